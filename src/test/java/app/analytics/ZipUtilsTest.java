/*
 * Writes a zip with one normal entry and one entry whose name climbs into the parent folder,
 * unpacks it into a target folder and checks that only the normal entry arrives. Unpacking a
 * missing zip returns false, and at the end the target folder is deleted along with its contents.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** A resource pack is unpacked under the app's files folder, entries that climb out are skipped, and the folder is removed again. */
@RunWith(RobolectricTestRunner.class)
public class ZipUtilsTest {

    @Test
    public void unpacksInsideTheTargetAndDeletesRecursively() throws IOException {
        // The base folder is res under the app's files folder, and it holds both the zip and the
        // target.
        File base = new File(FileUtils.getFilesDirPath(RuntimeEnvironment.getApplication(), "res"));
        File zip = new File(base, "pack.zip");
        // Try-with-resources closes the stream, so the zip is complete before it is unpacked.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("voice/a.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
            // Resolved against the target folder, this name would land in the base folder as
            // escape.txt, which is where the check below looks.
            out.putNextEntry(new ZipEntry("../escape.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
        }
        File target = new File(base, "out");

        // The unpack still reports true although one entry was skipped.
        assertTrue(ZipUtils.unzip(zip.getPath(), target.getPath()));
        assertEquals("hello", new String(Files.readAllBytes(new File(target, "voice/a.txt").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(base, "escape.txt").exists());
        assertFalse(ZipUtils.unzip(new File(base, "missing.zip").getPath(), target.getPath()));

        // Deletes the target folder and everything in it; the check that follows expects it gone.
        FileUtils.deleteRecursive(target);
        assertFalse(target.exists());
    }
}
