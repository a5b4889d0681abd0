/*
 * Keeps a downloaded detection resource pack up to date and tells callers where it lives.
 * resolveResPath reads the last installed path from shared preferences, then runs downloadRes on a
 * background thread. It blocks for up to the configured timeout on a latch that downloadRes or its
 * download callbacks count down. A downloaded file is checked by FileVerifier against a
 * per-version directory. On success the new path, the previous path and the version are saved, so
 * a later run can delete the previous pack. The static resPath is shared by these steps.
 */
package app.speech.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.xiaoju.speech.download.DownloadError;
import com.xiaoju.speechdetect.framework.utils.SpeechLogger;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import callback.DownloadListener;
import downloader.FileDownloader;

/**
 * 下载和检验资源
 */
public class ResManager {

    public static final String NEW_FILE_NAME_KEY = "detect_new_file_name_new";
    public static final String OLD_FILE_NAME_KEY = "detect_old_file_name_new";
    public static final String RES_VERSION_KEY = "detect_res_version_new";
    public static final String PREFS_NAME = "detect_file_sp_new";

    /**
     * Written by resolveResPath from preferences and by verifyAndInstall after a successful check,
     * possibly on the worker thread after the caller has stopped waiting.
     */
    public static String resPath;

    public static void installDownloadedRes(final Context context, final String filePathName, final int version) {
        verifyAndInstall(context, filePathName, version);
    }

    public static void verifyAndInstall(Context context, String filePathName, int version) {

        // Example: version 3 gives a res_pack_3 directory, and on success resPath becomes
        // ".../res_pack_3/res_pack".
        String unZipDir = FileUtils.getOrCreateDir(context, "res_pack_" + version);

        if (FileVerifier.verify(filePathName, unZipDir)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            resPath = unZipDir + File.separator + "res_pack";
            // The previous current path becomes the old path, so a later resolveResPath run
            // deletes it.
            String oldFileName = sharedPreferences.getString(NEW_FILE_NAME_KEY, "");
            saveResInfo(sharedPreferences, resPath, oldFileName, version);
            // The downloaded file is removed only after a successful check; on failure it stays in
            // place.
            File versionDir = new File(filePathName);
            versionDir.delete();

            OmegaReporter.getInstance().reportUpdateSuccess(version);
        } else {
            OmegaReporter.getInstance().reportUpdateFailed(DownloadError.COMPRESS_ERROR.getCode(), version);
        }
    }

    /**
     * 下载结果通过 latch 通知，返回值固定为 false
     */
    public static boolean downloadRes(final Context context, final boolean used, final CountDownLatch latch) {
        // Downloads when there is no usable local pack, whatever the toggle says, or when the
        // remote version is newer than the stored one.
        if (!used || needsUpdate(context)) {
            // The empty default makes the JSONObject constructor throw, which takes the catch
            // branch that releases the latch.
            final String configStr = ApolloConfig.getConfig(ApolloConfig.DETECT_RES_DOWNLOAD_CONFIG, ApolloConfig.RES_CONFIG_KEY, "");
            JSONObject config;
            try {
                config = new JSONObject(configStr);
                String url = config.getString("download_url");
                String md5 = config.getString("md5");
                String fileSize = config.getString("file_size");
                // version is optional and defaults to 0, while getString throws JSONException when
                // any of the other three fields is missing.
                final int version = config.optInt("version", 0);
                // Downloads to SensitiveFile/res_<version>, so version 5 writes res_5.
                File sensitiveFile = new File(FileUtils.getOrCreateDir(context, "SensitiveFile"), "res_" + version);

                new FileDownloader(context).download(url, md5, sensitiveFile.getAbsolutePath(), fileSize, new DownloadListener() {
                    @Override
                    public void onProgress(long currentSize, long total) {
                    }

                    @Override
                    public void onSuccess(String filePathName, String tag) {
                        SpeechLogger.logV("onSuccess===filePathName==" + filePathName + "===" + tag);
                        // Installs before counting down, so a caller still waiting reads the
                        // updated resPath.
                        installDownloadedRes(context, filePathName, version);
                        latch.countDown();
                    }

                    @Override
                    public void onFailure(Exception exception, DownloadError error) {
                        OmegaReporter.getInstance().reportUpdateFailed(error.getCode(), version);
                        SpeechLogger.logE("onFailure===" + exception.getMessage());
                        // Each branch in this method counts the latch down once, letting
                        // resolveResPath return before its timeout.
                        latch.countDown();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
                latch.countDown();
            }
        } else {
            latch.countDown();
        }
        return false;
    }

    /**
     * Returns true only when the toggle is on and the remote version is strictly greater than the
     * stored one, which defaults to 0. For example, stored 2 and remote 3 gives true, and equal
     * versions give false. A parse failure or a missing version gives false.
     */
    public static boolean needsUpdate(Context context) {
        if (ApolloConfig.isToggleOn(ApolloConfig.DETECT_RES_DOWNLOAD_CONFIG)) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            int version = sharedPreferences.getInt(RES_VERSION_KEY, 0);
            String configStr = ApolloConfig.getConfig(ApolloConfig.DETECT_RES_DOWNLOAD_CONFIG, ApolloConfig.RES_CONFIG_KEY, "");
            JSONObject config;
            try {
                config = new JSONObject(configStr);
                int newVersion = config.getInt("version");
                return newVersion > version;
            } catch (JSONException ignored) {
                return false;
            }
        }
        return false;
    }

    /**
     * 保存新旧资源路径和版本，路径未变时不保存
     */
    public static void saveResInfo(SharedPreferences preferences, String newFileName, String oldFileName, int version) {
        // When the path is unchanged, the version is not rewritten either.
        if (newFileName.equals(oldFileName)) {
            return;
        }
        // Three separate edits, each applied asynchronously.
        preferences.edit().putString(NEW_FILE_NAME_KEY, newFileName).apply();
        preferences.edit().putString(OLD_FILE_NAME_KEY, oldFileName).apply();
        preferences.edit().putInt(RES_VERSION_KEY, version).apply();
    }

    public static String resolveResPath(final Context context) {
        long stmp = System.currentTimeMillis();
        final SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        //默认为空
        resPath = sharedPreferences.getString(NEW_FILE_NAME_KEY, "");
        // An existing pack counts as usable, so downloadRes then downloads only when needsUpdate
        // is true.
        final boolean resExists = !TextUtils.isEmpty(resPath) && new File(resPath).exists();
        SpeechLogger.logD("res exists:" + resExists);
        final CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                downloadRes(context, resExists, latch);
                //删除老模型
                String oldFileName = sharedPreferences.getString(OLD_FILE_NAME_KEY, "");
                if (!TextUtils.isEmpty(oldFileName)) {
                    FileUtils.deleteRecursively(new File(oldFileName));
                }
            }
        });
        // The value is read in seconds and defaults to 30.
        long timeout = ApolloConfig.getConfig(ApolloConfig.DETECT_RES_DOWNLOAD_CONFIG, ApolloConfig.RES_TIMEOUT_KEY, 30L);
        try {
            // A false result means the timeout passed; the path returned is whatever resPath holds
            // at that moment.
            boolean success = latch.await(timeout, TimeUnit.SECONDS);
            SpeechLogger.logD("res update finish:" + success);
        } catch (InterruptedException e) {
            SpeechLogger.logE("wait interrupt:" + Log.getStackTraceString(e));
        }
        String path = resPath;
        long diff = System.currentTimeMillis() - stmp;
        SpeechLogger.logD("res update cost:" + diff);
        return path;
    }
}
