/*
 * Checked exception that carries an integer error code in a public final field.
 */
package playservices;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }
}
