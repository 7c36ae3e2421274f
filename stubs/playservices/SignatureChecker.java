// Stand-in for Play services' package signature checker (the fragment calls it SignatureChecker). It needs
// Google's certificate list, which ships with Play services and not with the stand-in: it is unavailable,
// and a check fails.
package playservices;

public final class SignatureChecker {
    public static boolean isAvailable() {
        return false;
    }

    public static CheckOutcome check(String packageName, boolean allowTestKeys, boolean ignoreTestKeysOverride, boolean isChimera) {
        return new CheckOutcome(false, 0, "no Google certificates to check " + packageName + " against", null);
    }
}
