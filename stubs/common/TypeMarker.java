// Stand-in for Play services' ShowFirstParty (the fragment calls it common.TypeMarker): a marker annotation.
package common;

public @interface TypeMarker {
}
