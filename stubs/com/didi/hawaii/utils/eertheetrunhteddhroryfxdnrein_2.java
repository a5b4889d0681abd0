// Stand-in for the map SDK's file writer under its obfuscated name (as the callers write it): writes bytes to a path.
package com.didi.hawaii.utils;

import java.io.File;

public class eertheetrunhteddhroryfxdnrein_2 {
    /** Writes the bytes to the path; returns the length written, or -1 when it fails. */
    public static int eertheetrunhteddhroryfmltyeoz(byte[] data, String path, boolean append) {
        try {
            File file = new File(path);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            return BytesUtil.writeToFile(data, file, append);
        } catch (Exception e) {
            return -1;
        }
    }
}
