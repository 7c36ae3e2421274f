// Stand-in for Play services' PackageVerificationResult (the fragment calls it VerificationResult).
package playservices;

public final class VerificationResult {
    private final String packageName;
    private final boolean verified;
    private final String error;
    private final Throwable cause;

    private VerificationResult(String packageName, boolean verified, String error, Throwable cause) {
        this.packageName = packageName;
        this.verified = verified;
        this.error = error;
        this.cause = cause;
    }

    public static VerificationResult success(String packageName, int details) {
        return new VerificationResult(packageName, true, null, null);
    }

    public static VerificationResult failure(String packageName, String error, Throwable cause) {
        return new VerificationResult(packageName, false, error, cause);
    }

    public boolean isVerified() {
        return verified;
    }

    public void throwIfFailed() {
        if (!verified) {
            SecurityException e = new SecurityException(packageName + ": " + error);
            if (cause != null) e.initCause(cause);
            throw e;
        }
    }
}
