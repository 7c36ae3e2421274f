/*
 * Maps an index from 0 to 2 to the value one above it; any other index gives 1.
 */
package playservices;

@support.KeepClass
public final class ArrayLookup {
    public static int findMatch(int index) {
        int[] values = {1, 2, 3};
        for (int i = 0; i < 3; i++) {
            int value = values[i];
            if (value == 0) {
                throw null;
            }
            if (value - 1 == index) {
                return value;
            }
        }
        // Reached when no value matches, e.g. index 5 or -1, which gives the same result as index
        // 0.
        return 1;
    }
}
