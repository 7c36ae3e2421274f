// Stand-in for Play services' Preconditions (the fragment calls it support.Preconditions).
package support;

public final class Preconditions {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
}
