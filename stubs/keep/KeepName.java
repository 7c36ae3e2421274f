// Stand-in for Play services' KeepName (the fragment calls it keep.KeepName): a marker annotation.
package keep;

public @interface KeepName {
}
