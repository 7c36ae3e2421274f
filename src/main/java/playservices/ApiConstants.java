/*
 * Empty final class with no fields, methods or constants.
 */
package playservices;

public final class ApiConstants {
}
