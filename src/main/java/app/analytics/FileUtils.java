/*
 * Resolves an app storage directory path and deletes files or whole directory trees. deleteDir
 * turns a path string into a File and hands it to deleteRecursive, which removes children
 * depth-first before the directory itself.
 */
package app.analytics;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {
    /**
     * 递归删除文件夹里面的文件
     */
    public static void deleteRecursive(File fileOrDirectory) {
        if (null != fileOrDirectory && fileOrDirectory.exists()) {
            if (fileOrDirectory.isFile()) {
                fileOrDirectory.delete();
            } else {
                // listFiles can return null, for example on an I/O error; then the loop is skipped
                // and only the final delete is tried.
                File[] files = fileOrDirectory.listFiles();
                if (null != files) {
                    for (File child : files) {
                        deleteRecursive(child);
                    }
                }
                // The directory goes last because File.delete fails on a non-empty directory; its
                // boolean result is ignored.
                fileOrDirectory.delete();
            }
        }
    }

    public static String getFilesDirPath(Context context, String type) {
        File file = null;
        try {
            file = context.getExternalFilesDir(type);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Falls back to internal storage when external storage is unavailable or threw; a type
        // such as "logs" gives filesDir/logs, created if absent.
        if (file == null) {
            if (TextUtils.isEmpty(type)) {
                file = context.getFilesDir();
            } else {
                file = new File(context.getFilesDir().getAbsolutePath() + File.separator + type);
                file.mkdirs();
            }
        }
        return file == null ? "" : file.getAbsolutePath();
    }

    public static void deleteDir(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return;
        }

        File file = new File(dirPath);
        deleteRecursive(file);
    }
}
