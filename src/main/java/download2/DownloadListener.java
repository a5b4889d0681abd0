package download2;

import java.io.File;

/** Hears how an APK download goes; every call comes on the main thread. */
public interface DownloadListener {
  void onCancel();

  void onError(Throwable throwable, int code);

  void onProgress(int progress);

  void onFinish(File file);
}
