// Stand-in for the maker's foundation FileUtils (com.didichuxing.foundation.util): file-system helpers on java.io.
package com.didichuxing.foundation.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Makes sure the folder that will hold the file at {@code filePath} exists, so the file can
     * be created next. True when the folder exists afterwards.
     */
    public static boolean ensureDir(String filePath) {
        File parent = new File(filePath).getAbsoluteFile().getParentFile();
        return parent != null && (parent.isDirectory() || parent.mkdirs());
    }
}
