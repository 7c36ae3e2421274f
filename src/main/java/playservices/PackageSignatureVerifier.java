/*
 * Checks a package's signature through SignatureChecker and caches the latest successful result in
 * a static volatile field. The cache key is built from the package name and the debug-certificate
 * setting. verify calls verifyCached, and if that call or throwIfFailed throws a
 * SecurityException, it retries once. It returns the retry only when the retry verifies. Failures
 * are never cached, so a failing package is checked again on every call. verifyCached throws
 * CheckerUnavailableException when the checker is unavailable.
 */
package playservices;

import keep.KeepName;

import com.google.errorprone.annotations.CheckReturnValue;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.errorprone.annotations.RestrictedInheritance;

@RestrictedInheritance(link = "go/gmscore-restrictedinheritance", allowedOnPath = ".*javatests.*/com/google/android/gms/common/.*", explanation = "Sub classing of GMS Core's APIs are restricted to testing fakes.")
@KeepName
@support.KeepClass
@CheckReturnValue
public class PackageSignatureVerifier {

    @Nullable
    @androidx.annotation.VisibleForTesting
    public static volatile CachedResult cache;

    @Nullable
    public static VerifierHolder instance;

    /**
     * Locking on VerifierHolder.class makes the null test and the creation one step, so only one
     * instance is ever created.
     */
    public static VerifierHolder getInstance() {
        synchronized (VerifierHolder.class) {
            if (instance == null) {
                instance = new VerifierHolder();
            }
            return instance;
        }
    }

    @NonNull
    @KeepName
    @support.KeepClass
    public VerificationResult verify(@NonNull Context context, @NonNull String packageName) {
        VerificationResult result;
        try {
            result = verifyCached(context, packageName);
            result.throwIfFailed();
        } catch (SecurityException e) {
            // Second attempt: if it verifies, the first failure is logged as flaky and the retry's
            // result is returned.
            result = verifyCached(context, packageName);
            if (result.isVerified()) {
                Log.e("PkgSignatureVerifier", "Got flaky result during package signature verification", e);
                return result;
            }
            // If the retry also fails without throwing, the first exception is rethrown.
            throw e;
        }
        return result;
    }

    @NonNull
    @KeepName
    @support.KeepClass
    public VerificationResult verifyCached(@NonNull Context context, @NonNull String packageName) {
        boolean honorsDebugCertificates = com.google.android.gms.common.GooglePlayServicesUtilLight.honorsDebugCertificates(context);
        getInstance();
        if (SignatureChecker.isAvailable()) {
            // The cache key combines the package name with whether debug certificates are honoured.
            String key = packageName + (honorsDebugCertificates ? "-1" : "-0");
            CachedResult cached = cache;
            // A hit needs both parts of the key to match: a result cached under "pkg-1" misses for
            // the same package checked as "pkg-0".
            if (cached == null || !CachedResult.getKey(cached).equals(key)) {
                getInstance();
                CheckOutcome outcome = SignatureChecker.check(packageName, honorsDebugCertificates, false, false);
                if (outcome.verified) {
                    cached = new CachedResult(key, VerificationResult.success(packageName, outcome.details));
                    cache = cached;
                    return CachedResult.getResult(cached);
                }
                // A failed outcome must carry an error message before a failure result is built
                // from it.
                support.Preconditions.checkNotNull(outcome.errorMessage);
                return VerificationResult.failure(packageName, outcome.errorMessage, outcome.cause);
            }
            return CachedResult.getResult(cached);
        }
        throw new CheckerUnavailableException();
    }
}
