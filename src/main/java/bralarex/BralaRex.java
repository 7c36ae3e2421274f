/*
 * Declares an empty final class that has no fields or methods.
 */
package bralarex;

public final class BralaRex {}
