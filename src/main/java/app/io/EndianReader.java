/*
 * Reads big- and little-endian shorts and ints through the inherited read into a four-byte scratch
 * array that belongs to the calling thread, and checks four-character tags against the next
 * little-endian int.
 */
package app.io;

import android.text.TextUtils;

import java.io.IOException;

import app.stream.ByteSource;
import app.stream.ByteSourceReader;

public class EndianReader extends ByteSourceReader {
	public static ThreadLocal<byte[]> threadBuffer = new ThreadLocal<>();

	public EndianReader(ByteSource stream) {
		super(stream);
	}

	/**
	 * Creates one array per thread on first use. Every read overwrites it, so its contents must
	 * not be kept across calls.
	 */
	public static byte[] getScratchBuffer() {
		byte[] bits = threadBuffer.get();
		if(bits == null) {
			bits = new byte[4];
			threadBuffer.set(bits);
		}

		return bits;
	}

	public short readShortBigEndian() throws IOException {
		byte[] bits = getScratchBuffer();
		this.read(bits, 0, 2);
		// The bytes 0x12, 0x34 give 0x1234.
		return (short)((bits[0] & 255) << 8 | bits[1] & 255);
	}

	public int readIntLittleEndian() throws IOException {
		byte[] bits = getScratchBuffer();
		this.read(bits, 0, 4);
		// The bytes 01 02 03 04 give 0x04030201.
		return bits[0] & 255 | (bits[1] & 255) << 8 | (bits[2] & 255) << 16 | (bits[3] & 255) << 24;
	}

	public int readIntBigEndian() throws IOException {
		byte[] bits = getScratchBuffer();
		this.read(bits, 0, 4);
		return bits[3] & 255 | (bits[2] & 255) << 8 | (bits[1] & 255) << 16 | (bits[0] & 255) << 24;
	}

	// Reads a little-endian int and compares its bytes with the four characters of the tag.
	public boolean matchesTag(String tag) throws IOException {
		// A null, empty or non-four-character tag returns false without consuming any bytes;
		// otherwise four bytes are consumed whether or not they match.
		if(!TextUtils.isEmpty(tag) && tag.length() == 4) {
			int value = this.readIntLittleEndian();

			for(int i = 0; i < 4; ++i) {
				// Byte i of the stream is bits 8i to 8i+7 of the value, so tag "abcd" matches the
				// bytes 'a','b','c','d' in stream order.
				if((value >> i * 8 & 255) != tag.charAt(i)) {
					return false;
				}
			}

			return true;
		} else {
			return false;
		}
	}
}
