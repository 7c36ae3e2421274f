package playservices;

import java.util.Arrays;

public final class FixedLengthBytes extends ByteArrayWrapper {

    public final byte[] bytes;

    public FixedLengthBytes(byte[] bArr) {
        super(Arrays.copyOfRange(bArr, 0, 25));
        this.bytes = bArr;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
