/*
 * Reads an in-memory ByteBuffer through SeekableStream, using the buffer's own position as the
 * read cursor. Every read, peek and skip moves that position, and reset returns it to zero.
 */
package bytestream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferSeekableStream implements SeekableStream
{
    public final ByteBuffer buffer;

    public ByteBufferSeekableStream(ByteBuffer buffer)
    {
        this.buffer = buffer;
        ((Buffer) buffer).position(0);
    }

    @Override
    public int available() throws IOException
    {
        return buffer.limit() - buffer.position();
    }

    @Override
    public void close() throws IOException { }

    @Override
    public byte peek() throws IOException
    {
        // get() advances the position, so peek consumes the byte it returns.
        return buffer.get();
    }

    @Override
    public InputStream openStream() throws IOException
    {
        // Streams the whole backing array from index 0, whatever the current position; array()
        // requires an array-backed buffer.
        return new ByteArrayInputStream(buffer.array());
    }

    @Override
    public int position()
    {
        return buffer.position();
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException
    {
        // Throws BufferUnderflowException if fewer than len bytes remain, so any return is len.
        buffer.get(buf, off, len);
        return len;
    }

    @Override
    public void reset() throws IOException
    {
        ((Buffer) buffer).position(0);
    }

    @Override
    public long skip(long n) throws IOException
    {
        ((Buffer) buffer).position((int) (buffer.position() + n));
        return n;
    }
}
