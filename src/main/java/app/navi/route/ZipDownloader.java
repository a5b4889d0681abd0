/*
 * Downloads a zip asynchronously, saves it under a zipPkg subfolder of the given directory and
 * unpacks it into a target directory, reporting each stage through ZipCallback. Maps keyed by URL
 * and by zip path stop the same download or unzip from running twice at once. Both maps are
 * guarded by locking on the class object, which every instance shares. Unzipping starts only after
 * onDownloadSucceeded.
 */
package app.navi.route;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.hawaii.utils.ZipUtil;

import java.io.File;
import java.util.HashMap;

public class ZipDownloader {
    public final String tag = "ZipDownLoader";
    public HashMap<String, Boolean> decompressingFiles = new HashMap();
    public HashMap<String, Boolean> downloadingFiles = new HashMap();

    public ZipDownloader() {
    }

    public interface ZipCallback {
        void onDownloadFailed();

        void onError(Exception e);

        void onDownloadSucceeded();

        void onUnzipped(String unZipPath);
    }

    public void download(String url, String zipDir, String unZipDir, ZipCallback callback) {
        // An entry left true means a request for this URL is in flight; the check and the put
        // share one lock, so two callers cannot both start it.
        synchronized (this.getClass()) {
            if (this.downloadingFiles.get(url) != null && (Boolean)this.downloadingFiles.get(url)) {
                HWLog.i("ZipDownLoader", "file is downloading");
                return;
            }

            this.downloadingFiles.put(url, true);
        }

        AsyncNetUtils.doGet(url, new AsyncNetUtils.Callback() {
            public void onSuccess(byte[] result) {
                synchronized (ZipDownloader.this.getClass()) {
                    // The URL is released as soon as the bytes arrive, so a new download of it may
                    // start while this one is still saving or unzipping.
                    downloadingFiles.remove(url);
                }

                File zipFile = saveZipFile(url, zipDir + File.separator + "zipPkg", result);
                if (zipFile == null) {
                    // A save failure goes through onFailed, which clears the URL again and reports
                    // onDownloadFailed rather than onError.
                    this.onFailed(0, new Exception("zip file is null !"));
                } else {
                    callback.onDownloadSucceeded();
                    decompressZip(zipFile.getAbsolutePath(), unZipDir, true, callback);
                }

            }

            public void onFailed(int statusCode, Exception e) {
                synchronized (ZipDownloader.this.getClass()) {
                    downloadingFiles.remove(url);
                }

                HWLog.i("ZipDownLoader", "download onFailed" + url + e);
                callback.onDownloadFailed();
            }
        });
    }

    /**
     * Deletes the whole zipFileDir first, so any earlier package there is lost, then writes the
     * bytes to a file named from the URL. Any failure, including null bytes or a zero-length
     * write, is logged and gives null.
     */
    public final File saveZipFile(String url, String zipFileDir, byte[] result) {
        File downloadFilePath = new File(zipFileDir);
        com.didi.hawaii.utils.FileUtil.deleteFile(downloadFilePath);
        File zipFile = new File(com.didi.hawaii.utils.FileUtil.joinPath(zipFileDir, com.didi.hawaii.utils.UrlUtil.toFileName(url)));

        try {
            if (result == null) {
                throw new Exception("download result is null");
            }

            if (!downloadFilePath.exists()) {
                boolean result1 = downloadFilePath.mkdirs();
                if (!result1) {
                    throw new Exception("create zipFileDir failed");
                }
            }

            int length = com.didi.hawaii.utils.BytesUtil.writeToFile(result, zipFile, false);
            if (length <= 0) {
                throw new Exception("zip file's length = " + length);
            }

            HWLog.i("ZipDownLoader", "download " + zipFile.getAbsolutePath() + ", length = " + length);
            return zipFile;
        } catch (Exception e) {
            HWLog.i("ZipDownLoader", "bytes2File(byte[] result) error = " + e.getMessage());
            return null;
        }
    }

    public boolean decompressZip(String zipFile, String unZipFileDir, boolean needDeleteSource, ZipCallback callback) {
        synchronized (this.getClass()) {
            if (this.decompressingFiles.get(zipFile) != null && (Boolean)this.decompressingFiles.get(zipFile)) {
                // A second unzip of the same path reports onError and returns false without
                // removing the busy entry, which still belongs to the first call.
                callback.onError(new Exception("decompressing"));
                HWLog.i("ZipDownLoader", "decompress is doing");
                return false;
            }

            this.decompressingFiles.put(zipFile, true);
        }

        // 解压前清理解压目录
        com.didi.hawaii.utils.FileUtil.deleteFile(new File(unZipFileDir));

        boolean result = false;
        File file = new File(zipFile);
        if (!file.exists()) {
            callback.onError(new Exception("zip file doesn't exist !"));
            // Every exit after the entry is set removes it; otherwise the path would stay marked
            // busy and every later unzip of it would fail.
            synchronized (this.getClass()) {
                this.decompressingFiles.remove(zipFile);
            }
            return false;
        } else {
            result = ZipUtil.unzipFile(zipFile, unZipFileDir + File.separator);
            if (result) {
                callback.onUnzipped(unZipFileDir);
            } else {
                // A failed unzip removes the source zip regardless of needDeleteSource.
                com.didi.hawaii.utils.FileUtil.deleteFile(new File(zipFile));
                callback.onError(new Exception("decompress zip file failed !"));
            }

            if (needDeleteSource) {
                file.delete();
            }

            synchronized (this.getClass()) {
                this.decompressingFiles.remove(zipFile);
            }

            return result;
        }
    }
}
