/*
 * Provides file helpers for speech resources: resolving a storage directory, copying bundled
 * assets out to disk, and deleting trees. getOrCreateDir prefers the app's external files
 * directory and falls back to internal storage, and joinPath and copyAssetDir build on it. Copy
 * failures are printed and swallowed, so callers learn of them only from missing files.
 */
package app.speech.resource;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {


    public static final String SPEECH_DIR = ".SPEECH";

    /**
     * Accepts null and prints close failures instead of throwing, so it can sit in finally blocks
     * without masking an earlier error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取指定目录下文件的路径，目录没有就创建
     *
     * @param context     上下文
     * @param insideDir   存储目录名
     * @param outsideFile 文件名
     * @return 文件路径
     */

    public static String joinPath(Context context, String insideDir, String outsideFile) {
        // Creates the directory as a side effect but not the file itself.
        return getOrCreateDir(context, insideDir) + File.separator + outsideFile;
    }

    /**
     * 获取指定的目录
     *
     * @param context   上下文
     * @param insideDir sdcard内部存储路径
     * @return 创建好的目录
     */
    public static String getOrCreateDir(Context context, String insideDir) {
        File dir = null;
        try {
            // getExternalFilesDir creates the directory when it can and returns null when external
            // storage is unavailable, which triggers the fallback below.
            dir = context.getExternalFilesDir(insideDir);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (dir == null) {
            // An empty name maps to the internal files directory itself; otherwise a subdirectory
            // of it is created with any missing parents.
            if (TextUtils.isEmpty(insideDir)) {
                dir = context.getFilesDir();
            } else {
                dir = new File(context.getFilesDir().getAbsolutePath() + File.separator + insideDir);
                dir.mkdirs();
            }
        }
        if (dir != null) {
            return dir.getAbsolutePath();
        }
        return "";
    }

    /**
     * 从assets目录中拷贝文件
     *
     * @param assetDir assets目录
     */
    public static String copyAssetDir(Context context, String assetDir) {
        AssetManager assetManager = context.getAssets();
        String[] files;
        String fileInfoDirPath = null;
        try {
            // Lists only the direct entries of assetDir; each one is copied as a single file.
            files = assetManager.list(assetDir);
            fileInfoDirPath = getOrCreateDir(context, assetDir);
            // Files are copied under the base directory that holds assetDir because copyAssetFile
            // appends the full asset path, which already starts with assetDir.
            String parent = fileInfoDirPath.substring(0, fileInfoDirPath.length() - new File(assetDir).getPath().length() - 1);
            for (String file : files) {
                String subAssetDir = assetDir + File.separator + file;
                copyAssetFile(context, subAssetDir, parent);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return fileInfoDirPath;
    }

    /**
     * 从assets目录中拷贝文件
     *
     * @param assetsFilePath assets文件路径
     * @throws IOException
     */
    public static void copyAssetFile(Context context, String assetsFilePath, String outSideDir) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getAssets().open(assetsFilePath);
            File file = new File(outSideDir + File.separator + assetsFilePath);
            if (!file.getParentFile().exists()) {
                // Creates only one missing level; a deeper missing parent makes the stream open
                // fail, and that failure is swallowed below.
                file.getParentFile().mkdir();
            }
            fos = new FileOutputStream(file);
            int len = -1;
            byte[] buffer = new byte[1024];
            // Copies in 1024-byte chunks and overwrites any existing file at the target.
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeQuietly(is);
            FileUtils.closeQuietly(fos);
        }
    }

    /**
     * Deletes children depth first so each directory is empty before its own delete. When
     * listFiles returns null, children are skipped and the directory delete is still attempted.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                File[] childs = file.listFiles();
                if (childs != null) {
                    for (File child : childs)
                        deleteRecursively(child);
                }
                file.delete();
            }
        }
    }
}
