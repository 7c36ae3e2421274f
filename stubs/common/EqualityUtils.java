// Stand-in for Play services' Objects helper (the fragment calls it common.EqualityUtils).
package common;

public final class EqualityUtils {
    public static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
