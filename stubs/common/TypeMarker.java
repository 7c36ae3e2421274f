// Stand-in for Play services' ShowFirstParty (the fragment calls it common.TypeMarker) (not in any served package): a marker annotation.
package common;

public @interface TypeMarker {
}
