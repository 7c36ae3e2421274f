// Stand-in for the Play services marker that the fragment calls app.util.compat.Marker: a marker annotation.
package app.util.compat;

public @interface Marker {
}
