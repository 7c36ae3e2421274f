/*
 * Wraps an InputStream and counts consumed bytes in bytesRead, which position() reports.
 * FilterInputStream supplies available and close.
 */
package bytestream;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class PositionTrackingInputStream extends FilterInputStream implements SeekableStream
{
    public int bytesRead;

    public PositionTrackingInputStream(InputStream in)
    {
        super(in);

        // Tries to rewind to a mark; streams without mark support throw IOException, which is
        // ignored here.
        try { in.reset(); } catch (IOException ignored) { }
    }

    @Override
    public byte peek() throws IOException
    {
        // Single-byte read() is not overridden, so the count is raised here; at end of stream, -1
        // becomes byte -1 and still counts.
        byte out = (byte) read();
        ++bytesRead;
        return out;
    }

    @Override
    public InputStream openStream() throws IOException
    {
        return this;
    }

    @Override
    public int position()
    {
        return bytesRead;
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException
    {
        int result = super.read(b, off, len);
        // max keeps an end-of-stream -1 from lowering the count.
        bytesRead += Math.max(0, result);
        return result;
    }

    @Override
    public synchronized void reset() throws IOException
    {
        super.reset();
        bytesRead = 0;
    }

    @Override
    public long skip(long n) throws IOException
    {
        long result = super.skip(n);
        bytesRead += result;
        return result;
    }
}
