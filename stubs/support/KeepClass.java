// Stand-in for Play services' KeepForSdk (the fragment calls it support.KeepClass): a marker annotation.
package support;

public @interface KeepClass {
}
