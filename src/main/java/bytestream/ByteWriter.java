/*
 * Write-side contract for a byte sink with a position, skipping, capacity control and array
 * export.
 */
package bytestream;

import java.io.IOException;

public interface ByteWriter
{
    void writeByte(byte b);

    void close() throws IOException;

    void ensureCapacity(int capacity);

    void writeBytes(byte[] buf);

    int position();

    void skip(int n);

    byte[] toByteArray();
}
