/*
 * Writes three ints with EndianWriter, copies out only the bytes written, and reads them back
 * through an EndianReader fed one byte at a time by a ByteArrayInputStream. After the 12 bytes are
 * consumed, a short read must throw EOFException.
 */
package app.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.util.Arrays;

/** Ints written in either byte order read back the same; a source that ends early fails the read. */
public class EndianReaderTest {
    @Test
    public void roundTripsBothOrders() throws Exception {
        EndianWriter writer = new EndianWriter();
        writer.writeIntLittleEndian(0x11223344);
        writer.writeIntBigEndian(0x11223344);
        // Shift binds tighter than bitwise or, so 'R' lands in the lowest byte. Written
        // little-endian, the bytes come out as R, I, F, F, the order that matchesTag compares.
        writer.writeIntLittleEndian('R' | 'I' << 8 | 'F' << 16 | 'F' << 24);
        // position counts the bytes written. The backing array may be longer, so it is cut at that
        // point.
        byte[] bytes = Arrays.copyOf(writer.buffer.array(), writer.buffer.position());
        // Three ints of 4 bytes each make 12 bytes.
        assertEquals(12, bytes.length);

        ByteArrayInputStream in = new ByteArrayInputStream(bytes);
        EndianReader reader = new EndianReader(in::read);
        assertEquals(0x11223344, reader.readIntLittleEndian());
        assertEquals(0x11223344, reader.readIntBigEndian());
        assertTrue(reader.matchesTag("RIFF"));
        // All 12 bytes are already consumed, so the two bytes of a short are not there.
        try {
            reader.readShortBigEndian();
            fail();
        } catch (EOFException expected) {
        }
    }
}
