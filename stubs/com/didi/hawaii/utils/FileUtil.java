// Stand-in for the map SDK's file helper: recursive delete and path joining.
package com.didi.hawaii.utils;

import java.io.File;

public class FileUtil {
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }

    public static String joinPath(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
