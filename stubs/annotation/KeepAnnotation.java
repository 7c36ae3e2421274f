// Stand-in for Play services' KeepForSdk (the fragment calls it annotation.KeepAnnotation) (not in any served package): a marker annotation.
package annotation;

public @interface KeepAnnotation {
}
