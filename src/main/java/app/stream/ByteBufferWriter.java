package app.stream;

import java.nio.ByteBuffer;

/** Writes bytes into a ByteBuffer that grows as needed. */
public class ByteBufferWriter {
    public ByteBuffer buffer;

    /** Replaces the buffer with an empty one of the capacity, keeping what was written. */
    public void allocate(int capacity) {
        ByteBuffer next = ByteBuffer.allocate(capacity);
        if (buffer != null) {
            // flip makes the written bytes readable, so put copies only them into the larger
            // buffer.
            buffer.flip();
            next.put(buffer);
        }
        buffer = next;
    }

    public void writeByte(byte b) {
        if (buffer == null || !buffer.hasRemaining()) {
            // Starts at 16 bytes and doubles each time it is full: 16, 32, 64.
            allocate(buffer == null ? 16 : buffer.capacity() * 2);
        }
        buffer.put(b);
    }
}
