// Stand-in for the speech SDK's file downloader: fetches the URL with OkHttp on the calling thread, checks the MD5 when one is given, and calls the listener once.
package downloader;

import android.content.Context;

import callback.DownloadListener;

import com.xiaoju.speech.download.DownloadError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    public FileDownloader(Context context) {
    }

    public void download(String url, String md5, String path, String size, DownloadListener listener) {
        File file = new File(path);
        MessageDigest digest;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                listener.onFailure(new IOException("HTTP " + response.code()), DownloadError.NETWORK_ERROR);
                return;
            }
            long total = response.body().contentLength();
            digest = MessageDigest.getInstance("MD5");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                    digest.update(buffer, 0, n);
                    listener.onProgress(done += n, total);
                }
            }
        } catch (Exception e) {
            listener.onFailure(e, DownloadError.NETWORK_ERROR);
            return;
        }
        String actual = String.format("%032x", new BigInteger(1, digest.digest()));
        if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(actual)) {
            file.delete();
            listener.onFailure(new IOException("md5 mismatch"), DownloadError.MD5_ERROR);
            return;
        }
        listener.onSuccess(file.getAbsolutePath(), url);
    }
}
