/*
 * Wraps a byte array: the superclass gets a 25-byte copy, while getBytes returns the full original
 * array.
 */
package playservices;

import java.util.Arrays;

public final class FixedLengthBytes extends ByteArrayWrapper {

    public final byte[] bytes;

    public FixedLengthBytes(byte[] bytes) {
        // copyOfRange pads with zero bytes when the input is shorter than 25.
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
