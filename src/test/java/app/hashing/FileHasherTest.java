/*
 * Hashes a small temp file and a directory, then deletes the file.
 */
package app.hashing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/** A file's MD5 is its 32 hex digits, leading zeros included; a directory has none. */
@RunWith(RobolectricTestRunner.class)
public class FileHasherTest {
    @Test
    public void md5KeepsLeadingZeros() throws Exception {
        File file = File.createTempFile("hash", ".txt");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("line 206\n".getBytes(StandardCharsets.UTF_8));
        }

        // The expected digest starts with two zeros, so any formatting that dropped leading zeros
        // would give 30 digits and fail.
        assertEquals("008428a0d8b3085953f2c501017b99d1", FileHasher.computeMd5(file));
        // The temp file's parent is a directory, and a directory yields null.
        assertNull(FileHasher.computeMd5(file.getParentFile()));
        file.delete();
    }
}
