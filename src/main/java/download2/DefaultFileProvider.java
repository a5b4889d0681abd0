/*
 * Stores downloaded apk files in one directory, each named by its md5 plus a suffix. Data goes
 * into the temp file, and rename then moves it to the apk name, checks its md5 and makes it
 * readable by other processes. init must be called first to set the directory, and isReady stays
 * false until then. getInstance hands out one shared instance.
 */
package download2;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

import w40.FileUtils;
import w40.Logger;
import w40.StorageUtils;

public class DefaultFileProvider implements FileProvider2 {
  public static final String TAG = "UpgradeSDK_FileProvider";
  /**
   * Set only by init; stays null until init has run.
   */
  public File directory;
  public static DefaultFileProvider instance;

  public static DefaultFileProvider getInstance() {
    if (instance == null) {
      instance = new DefaultFileProvider();
    }
    return instance;
  }

  @Override public File findApkFile(String md5) {
    if (TextUtils.isEmpty(md5)) {
      return null;
    }
    // Only checks that the file exists, not its content; findVerifiedApkFile also compares the
    // md5.
    File file = new File(directory, md5 + FileProvider2.apkSuffix);
    if (!file.exists()) {
      return null;
    }
    return file;
  }

  @Override public File findVerifiedApkFile(String md5) {
    if (TextUtils.isEmpty(md5)) {
      return null;
    }
    if (directory == null) {
      return null;
    }
    File apkFile = new File(directory, md5 + FileProvider2.apkSuffix);
    if (!apkFile.exists()) {
      return null;
    }
    String providerMd5 = FileUtils.computeMd5(apkFile);
    // A file whose computed md5 differs from the one asked for is deleted and null is returned, so
    // it is not reused.
    if (md5.equals(providerMd5)) {
      Logger.debug(TAG, "provided md5 = " + md5 + "  old apk md5 = " + providerMd5);
      return apkFile;
    } else {
      apkFile.delete();
      return null;
    }
  }

  @Override public File createTempFile(String md5) throws IOException {
    // Runs the exists check and the creation under this instance's lock, so concurrent callers get
    // the same path without racing on creation.
    synchronized (this) {
      File tempFile = new File(directory, md5 + FileProvider2.tempSuffix);
      if (!tempFile.exists()) {
        tempFile.createNewFile();
      }
      return tempFile;
    }
  }

  @Override public File createApkFile(String md5) {
    File apkFile = new File(directory, md5 + FileProvider2.apkSuffix);

    if (!apkFile.exists()) {
      try {
        apkFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    return apkFile;
  }

  public void init(Context context) {
    directory = FileUtils.getDirectory(context);
  }

  @Override public boolean isReady() {
    return directory != null;
  }

  @Override public boolean hasEnoughSpace(long fileSize) {
    try {
      // Any exception thrown by the space check is reported as not enough space.
      return StorageUtils.checkSpace(fileSize);
    } catch (Exception e) {
      return false;
    }
  }

  @Override public File rename(String md5) throws IOException {
    // Returns the existing temp file, or creates an empty one first if it is missing.
    File tempFile = createTempFile(md5);
    File apkFile = new File(directory, md5 + FileProvider2.apkSuffix);
    tempFile.renameTo(apkFile);
    // A null or empty md5 skips verification, and the renamed file is returned unchecked.
    if (!TextUtils.isEmpty(md5)) {
      String fileMd5 = FileUtils.computeMd5(apkFile);
      if (!md5.equals(fileMd5)) {
        Logger.debug(TAG, "provided md5 = " + md5 + "  downloaded apk md5 = " + fileMd5);
        apkFile.delete();
        throw new IOException("md5 mismatch for downloaded apk");
      }
    }
    try {
      // Sets mode 644 so other processes can read the apk; if the chmod fails it is only logged,
      // and the file is still returned.
      Runtime.getRuntime()
          .exec(new String[] { "chmod", "644", apkFile.getAbsolutePath() })
          .waitFor();
    } catch (Exception e) {
      e.printStackTrace();
      Logger.debug(TAG, e.getMessage());
    }
    return apkFile;
  }
}
