// Stand-in for Play services' ShowFirstParty (the fragment calls it support.InternalApi): a marker annotation.
package support;

public @interface InternalApi {
}
