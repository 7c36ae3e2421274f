/*
 * Writes bytes into a fixed-size little-endian heap ByteBuffer that starts at 10240 bytes. It
 * never grows on its own, so writing past capacity throws BufferOverflowException.
 */
package bytestream;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ByteBufferWriter implements ByteWriter
{
    public ByteBuffer buffer;

    public ByteBufferWriter()
    {
        ensureCapacity(10240);
    }

    @Override
    public void writeByte(byte b)
    {
        buffer.put(b);
    }

    @Override
    public void close() { }

    @Override
    public void ensureCapacity(int capacity)
    {
        // Reallocates only for a larger capacity, which drops old contents; clear always resets
        // the position to 0.
        if (buffer == null || capacity > buffer.capacity())
        {
            buffer = ByteBuffer.allocate(capacity);
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }

        ((Buffer) buffer).clear();
    }

    @Override
    public void writeBytes(byte[] buf)
    {
        buffer.put(buf);
    }

    @Override
    public int position()
    {
        return buffer.position();
    }

    @Override
    public void skip(int n)
    {
        ((Buffer) buffer).position(position() + n);
    }

    @Override
    public byte[] toByteArray()
    {
        // Returns the whole backing array, unwritten tail included: after 3 writes its length is
        // still 10240.
        return buffer.array();
    }
}
