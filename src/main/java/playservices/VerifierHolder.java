package playservices;

@testing.VisibleForTesting
public final class VerifierHolder {
}
