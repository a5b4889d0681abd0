/*
 * Writes a minimal animated PNG to a temp file and checks that a decoder built from the file path
 * gives its frame count. The count is read both from getFrameCount and through the callback passed
 * to createDecoder.
 */
package app.caltavex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/** A decoder made from a file source reads the animation's frame count. */
@RunWith(RobolectricTestRunner.class)
public class AnimDecoderFactoryTest {
    @Test
    public void decodesFramesFromAFile() throws Exception {
        File file = File.createTempFile("anim", ".png");
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // The PNG signature, then an IHDR chunk: length 13, the type, 13 zero data bytes and 4
            // zero CRC bytes.
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
            out.writeInt(13);
            out.writeBytes("IHDR");
            out.write(new byte[13 + 4]);
            // An acTL chunk of length 8 that holds a frame count of 4 and a play count of 0. No
            // frame data follows, so the count comes from this header alone.
            out.writeInt(8);
            out.writeBytes("acTL");
            out.writeInt(4);
            out.writeInt(0);
        }
        int[] told = new int[1];
        int frames = AnimDecoderFactory.fromFile(file.getPath()).createDecoder(count -> told[0] = count).getFrameCount();
        assertEquals(4, frames);
        assertEquals(4, told[0]);
    }
}
