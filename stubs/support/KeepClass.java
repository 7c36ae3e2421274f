// Stand-in for Play services' KeepForSdk (the fragment calls it support.KeepClass) (not in any served package): a marker annotation.
package support;

public @interface KeepClass {
}
