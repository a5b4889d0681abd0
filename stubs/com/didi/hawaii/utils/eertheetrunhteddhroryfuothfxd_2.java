// Stand-in for the map SDK's folder helper under its obfuscated name (as the callers write it): deletes and copies folders.
package com.didi.hawaii.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class eertheetrunhteddhroryfuothfxd_2 {
    /** Deletes a file or folder with its contents. */
    public static boolean eertheetrunhteddhroryfrkjda(File file) {
        return FileUtil.deleteFile(file);
    }

    /** Copies the contents of folder src into folder dst; the third argument is the root the copy began at. */
    public static void eertheetrunhteddhroryfkzhchzea(String src, String dst, String root) throws IOException {
        File[] children = new File(src).listFiles();
        new File(dst).mkdirs();
        if (children == null) {
            return;
        }
        for (File child : children) {
            File target = new File(dst, child.getName());
            if (child.isDirectory()) {
                eertheetrunhteddhroryfkzhchzea(child.getPath(), target.getPath(), root);
            } else {
                try (InputStream in = new FileInputStream(child); OutputStream out = new FileOutputStream(target)) {
                    ZipUtil.copy(in, out);
                }
            }
        }
    }
}
