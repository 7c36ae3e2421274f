/*
 * Read-side contract for a byte source that reports its read position, peeks, skips, rewinds with
 * reset, and exposes an InputStream.
 */
package bytestream;

import java.io.IOException;
import java.io.InputStream;

public interface SeekableStream
{
    int available() throws IOException;

    void close() throws IOException;

    byte peek() throws IOException;

    InputStream openStream() throws IOException;

    int position();

    int read(byte[] buf, int off, int len) throws IOException;

    void reset() throws IOException;

    long skip(long n) throws IOException;
}
