// Stand-in for Play services' certificate bytes base (the fragment calls it ByteArrayWrapper): two
// certificates are equal when their bytes are.
package playservices;

import java.util.Arrays;

public abstract class ByteArrayWrapper {
    private final int hash;

    protected ByteArrayWrapper(byte[] identity) {
        hash = Arrays.hashCode(identity);
    }

    public abstract byte[] getBytes();

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteArrayWrapper && Arrays.equals(getBytes(), ((ByteArrayWrapper) other).getBytes());
    }
}
