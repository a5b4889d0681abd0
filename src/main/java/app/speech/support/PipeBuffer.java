/*
 * Byte pipe over a fixed ring array: data goes in through write or the OutputStream view and comes
 * out through read or the InputStream view. writeCount and readMark are running totals rather than
 * indexes; the array slot is the total modulo the length, and writeCount - readMark is the unread
 * amount. When the writer gets more than a buffer ahead, old bytes are overwritten and the reader
 * skips forward, so read never waits. Closing the output view makes the input view report end of
 * stream once drained.
 */
package app.speech.support;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * 输入流缓冲区
 */

public class PipeBuffer {

    public byte[] buffer;
    public volatile int writeCount;
    public volatile int readMark;
    public volatile boolean closed;
    public volatile int readPos;
    public OutputStream outputStream;
    public InputStream inputStream;


    public PipeBuffer(int size) {
        this.buffer = new byte[size];
    }

    /**
     * 重置缓冲区
     */
    public void reset() {
        Arrays.fill(buffer, (byte) (0));
        writeCount = 0;
        readMark = 0;
        readPos = 0;
        closed = false;
    }

    public final int read(byte[] buff, int offset, int len) {
        int l = 0;
        synchronized (this) {
            // When the writer has lapped the reader, skip to the oldest byte still held, e.g.
            // size 100 and 250 written start at 150.
            if (writeCount - readMark > buffer.length) {
                readPos = writeCount - buffer.length;
                readMark = readPos;
            }
            if (writeCount < readMark) {
                return l;
            }
            // Returns at most len bytes and 0, not -1, when nothing is unread; readPos advances
            // per byte and readMark catches up afterwards.
            int available = Math.min(len, writeCount - readMark);
            for (int i = 0; i < available; i++) {
                buff[offset + i] = buffer[((readPos++) % buffer.length)];
                l++;
            }
            readMark = readPos;
        }
        if (l <= 0) {
            l = 0;
        }
        return l;
    }

    public InputStream getInputStream() {
        synchronized (this) {
            if (inputStream == null) {
                inputStream = new InputStream() {
                    @Override
                    public int read() throws IOException {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {

                        //if buffer is empty.& stream is closed. it means input stream is reached end.
                        //so return end of stream flag -1
                        boolean wasClosed = PipeBuffer.this.closed;
                        // closed is sampled before reading because writes are ignored once closed:
                        // if it was already set, an empty read really is the end, whereas checking
                        // afterwards could return -1 while bytes written just before the close are
                        // still unread.
                        int byteCount = PipeBuffer.this.read(b, off, len);
                        if (wasClosed && byteCount == 0) {
                            return -1;
                        }
                        return byteCount;
                    }
                };
            }
            return inputStream;
        }
    }

    public OutputStream getOutputStream() {
        synchronized (this) {
            if (outputStream == null) {
                outputStream = new OutputStream() {
                    @Override
                    public void close() throws IOException {
                        super.close();
                        PipeBuffer.this.closed = true;
                    }

                    @Override
                    public void write(int b) throws IOException {
                        throw new UnsupportedOperationException();
                    }

                    @Override
                    public void write(byte[] buffer, int offset, int count) {
                        // After close, writes are silently dropped until reset clears the flag.
                        if (PipeBuffer.this.closed) {
                            return;
                        }
                        PipeBuffer.this.write(buffer, offset, count);
                    }
                };
            }
            return outputStream;
        }
    }

    public void resetStreams() {
        outputStream = null;
        inputStream = null;
    }

    public final void write(byte[] buff, int offset, int le) {

        synchronized (this) {

            // The first copy fills from the current slot up to the array end; e.g. size 100,
            // writeCount 90, writing 30 puts 10 bytes at 90..99 and the other 20 at 0..19, leaving
            // writeCount 120.
            int skip = Math.min(le, buffer.length - writeCount % buffer.length);
            int rest = le - skip;

            if (skip > 0) {
                System.arraycopy(buff, offset, buffer, writeCount % buffer.length,
                        skip);
                writeCount += skip;
            }


            // The remainder is written from index 0, at most one buffer length at a time.
            while (rest > 0) {
                int part = Math.min(rest, buffer.length);
                System.arraycopy(buff, offset + le - rest, buffer, 0, part);
                writeCount += part;
                rest -= part;
            }

            // never write total count exceed INT MAX
            if (writeCount > Integer.MAX_VALUE - le) {

                int unread = Math.min(writeCount - readMark, buffer.length);
                this.writeCount = writeCount % buffer.length + buffer.length;
                this.readMark = writeCount - unread;
                this.readPos = readMark;
            }
        }
    }
}
