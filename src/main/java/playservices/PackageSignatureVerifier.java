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

    public static VerifierHolder getInstance() {
        VerifierHolder instance2;
        synchronized (VerifierHolder.class) {
            if (instance == null) {
                instance = new VerifierHolder();
            }
            instance2 = instance;
        }
        return instance2;
    }

    @NonNull
    @KeepName
    @support.KeepClass
    public VerificationResult verify(@NonNull Context context, @NonNull String str) {
        VerificationResult result;
        try {
            result = verifyCached(context, str);
            result.throwIfFailed();
        } catch (SecurityException e) {
            result = verifyCached(context, str);
            if (result.isVerified()) {
                Log.e("PkgSignatureVerifier", "Got flaky result during package signature verification", e);
                return result;
            }
            throw e;
        }
        return result;
    }

    @NonNull
    @KeepName
    @support.KeepClass
    public VerificationResult verifyCached(@NonNull Context context, @NonNull String str) {
        boolean flag = com.google.android.gms.common.GooglePlayServicesUtilLight.honorsDebugCertificates(context);
        getInstance();
        if (SignatureChecker.isAvailable()) {
            // The cache key combines the package name with the flag.
            String str2 = true != flag ? "-0" : "-1";
            String valueOf = String.valueOf(str);
            String concat = valueOf.concat(str2);
            CachedResult cached = cache;
            if (cached == null || !CachedResult.getKey(cached).equals(concat)) {
                getInstance();
                CheckOutcome outcome = SignatureChecker.check(str, flag, false, false);
                if (outcome.verified) {
                    cached = new CachedResult(concat, VerificationResult.success(str, outcome.details));
                    cache = cached;
                    return CachedResult.getResult(cached);
                }
                support.Preconditions.checkNotNull(outcome.errorMessage);
                return VerificationResult.failure(str, outcome.errorMessage, outcome.cause);
            }
            return CachedResult.getResult(cached);
        }
        throw new CheckerUnavailableException();
    }
}
