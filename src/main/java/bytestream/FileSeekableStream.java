/*
 * Reads a file as a position-counting stream. reset closes the current FileInputStream and opens a
 * new one, so reading and position() restart at byte 0.
 */
package bytestream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileSeekableStream extends SeekableStreamWrapper
{
    public final File file;

    public FileSeekableStream(File file) throws IOException
    {
        super(new PositionTrackingInputStream(new FileInputStream(file)));
        this.file = file;
    }

    @Override
    public void reset() throws IOException
    {
        delegate.close();
        delegate = new PositionTrackingInputStream(new FileInputStream(file));
    }
}
