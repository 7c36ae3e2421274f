// Stand-in for Play services' signature check outcome (the fragment calls it CheckOutcome).
package playservices;

public final class CheckOutcome {
    public final boolean verified;
    public final int details;
    public final String errorMessage;
    public final Throwable cause;

    CheckOutcome(boolean verified, int details, String errorMessage, Throwable cause) {
        this.verified = verified;
        this.details = details;
        this.errorMessage = errorMessage;
        this.cause = cause;
    }
}
