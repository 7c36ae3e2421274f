// Stand-in for Play services' ShowFirstParty (the fragment calls it support.InternalApi) (not in any served package): a marker annotation.
package support;

public @interface InternalApi {
}
