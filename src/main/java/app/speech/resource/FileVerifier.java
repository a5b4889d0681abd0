package app.speech.resource;

import java.io.File;

import app.analytics.ZipUtils;

/**
 * Unpacks a downloaded resource archive into its folder's res_pack directory.
 */
public final class FileVerifier {
    private FileVerifier() {}

    /** True when the archive unpacked into dir/res_pack. */
    public static boolean verify(String zipPath, String dir) {
        File target = new File(dir, "res_pack");
        // Both must hold: the unzip reports success, and dir/res_pack is a directory afterwards.
        return ZipUtils.unzip(zipPath, target.getAbsolutePath()) && target.isDirectory();
    }
}
