/*
 * Empty final class; PackageSignatureVerifier keeps one lazily created instance and locks on this
 * class.
 */
package playservices;

@androidx.annotation.VisibleForTesting
public final class VerifierHolder {
}
