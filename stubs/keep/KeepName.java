// Stand-in for Play services' KeepName (the fragment calls it keep.KeepName) (not in any served package): a marker annotation.
package keep;

public @interface KeepName {
}
