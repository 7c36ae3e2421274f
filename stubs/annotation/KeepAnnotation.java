// Stand-in for Play services' KeepForSdk (the fragment calls it annotation.KeepAnnotation): a marker annotation.
package annotation;

public @interface KeepAnnotation {
}
