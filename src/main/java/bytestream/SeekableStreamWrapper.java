/*
 * Forwards every SeekableStream call to a replaceable delegate, so subclasses such as
 * FileSeekableStream can swap the delegate to restart reading.
 */
package bytestream;

import java.io.IOException;
import java.io.InputStream;

public class SeekableStreamWrapper implements SeekableStream
{
    /**
     * Non-final so that reset overrides can install a fresh stream.
     */
    public SeekableStream delegate;

    public SeekableStreamWrapper(SeekableStream delegate)
    {
        this.delegate = delegate;
    }

    @Override
    public int available() throws IOException
    {
        return delegate.available();
    }

    @Override
    public void close() throws IOException
    {
        delegate.close();
    }

    @Override
    public byte peek() throws IOException
    {
        return delegate.peek();
    }

    @Override
    public InputStream openStream() throws IOException
    {
        // Resets first so the returned stream starts at the beginning; for FileSeekableStream this
        // reopens the file before the delegate's stream is handed out.
        reset();
        return delegate.openStream();
    }

    @Override
    public int position()
    {
        return delegate.position();
    }

    @Override
    public int read(byte[] buf, int off, int len) throws IOException
    {
        return delegate.read(buf, off, len);
    }

    @Override
    public void reset() throws IOException
    {
        delegate.reset();
    }

    @Override
    public long skip(long n) throws IOException
    {
        return delegate.skip(n);
    }
}
