// Stand-in for Play services' "signature checker unavailable" error (the fragment calls it CheckerUnavailableException).
package playservices;

public class CheckerUnavailableException extends IllegalStateException {
}
