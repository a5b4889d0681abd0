// Stand-in for the speech SDK downloader's listener: progress, then one success or one failure.
package callback;

import com.xiaoju.speech.download.DownloadError;

public interface DownloadListener {
    void onProgress(long currentSize, long total);

    void onSuccess(String filePathName, String tag);

    void onFailure(Exception exception, DownloadError error);
}
