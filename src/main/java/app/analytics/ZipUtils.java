package app.analytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtils {

    /**
     * Extracts every entry under targetDir, creating targetDir if needed. Returns false on any
     * exception, and entries already written stay on disk.
     */
    public static boolean unzip(String zipName, String targetDir) {
        String zipPath = zipName;

        File zipFile = new File(zipPath);

        File outFile = new File(targetDir);
        if (!outFile.exists()) {
            outFile.mkdirs();
        }
        ZipFile zfile = null;
        ZipEntry entry = null;
        InputStream is = null;
        OutputStream os = null;
        File file = null;
        String name = null;
        try {
            zfile = new ZipFile(zipFile);
            Enumeration zList = zfile.entries();
            byte[] buf = new byte[4096];
            while (zList.hasMoreElements()) {
                entry = (ZipEntry) zList.nextElement();
                name = entry.getName();
                // Skips entries whose name contains a forward-slash parent reference, which could
                // climb out of targetDir.
                if (name.contains("../")) {
                    continue;
                }
                is = zfile.getInputStream(entry);
                String entryPath = targetDir + "/" + name;
                entryPath = entryPath.replace("\\*", "/");
                // 47 is the '/' character. The text before the last slash is the entry's parent
                // directory, which is created before writing. For entry "a/b.txt" under "/out"
                // this is "/out/a".
                String entryDir = entryPath.substring(0, entryPath.lastIndexOf(47));
                file = new File(entryDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                file = new File(entryPath);
                // A path that already exists as a directory, such as one made for a directory
                // entry, is not written as a file.
                if (file.isDirectory()) {
                    continue;
                }
                os = new FileOutputStream(entryPath);
                int n;
                while ((n = is.read(buf)) >= 0) {
                    os.write(buf, 0, n);
                }
                is.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (zfile != null) {
                    zfile.close();
                }
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }
    }
}
