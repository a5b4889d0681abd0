/*
 * Writes ints one byte at a time in the chosen order through writeByte, and sets big-endian order
 * on the inherited buffer whenever allocate runs.
 */
package app.io;

import java.nio.ByteOrder;

import app.stream.ByteBufferWriter;

public class EndianWriter extends ByteBufferWriter {
	public EndianWriter() {
	}

	public void writeIntLittleEndian(int v) {
		this.writeByte((byte)(v & 255));
		this.writeByte((byte)(v >> 8 & 255));
		this.writeByte((byte)(v >> 16 & 255));
		this.writeByte((byte)(v >> 24 & 255));
	}

	public void writeIntBigEndian(int v) {
		this.writeByte((byte)(v >> 24 & 255));
		this.writeByte((byte)(v >> 16 & 255));
		this.writeByte((byte)(v >> 8 & 255));
		this.writeByte((byte)(v & 255));
	}

	@Override
	public void allocate(int capacity) {
		super.allocate(capacity);
		// Multi-byte puts on the buffer then use big-endian order. The int writers above are not
		// affected because they write single bytes.
		this.buffer.order(ByteOrder.BIG_ENDIAN);
	}
}
