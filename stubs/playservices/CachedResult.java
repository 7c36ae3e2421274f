// Stand-in for Play services' cached verification (the fragment calls it CachedResult): a key and its result.
package playservices;

public final class CachedResult {
    private final String key;
    private final VerificationResult result;

    public CachedResult(String key, VerificationResult result) {
        this.key = key;
        this.result = result;
    }

    public static String getKey(CachedResult cached) {
        return cached.key;
    }

    public static VerificationResult getResult(CachedResult cached) {
        return cached.result;
    }
}
