/*
 * Names the file operations a download needs: finding apk files by md5, checking space, creating
 * the temp and apk files, and renaming.
 */
package download2;

import java.io.File;
import java.io.IOException;

public interface FileProvider2 {
  String tempSuffix = ".temp";
  String apkSuffix = ".apk";

  File findApkFile(String md5);

  File findVerifiedApkFile(String md5);

  boolean hasEnoughSpace(long fileSize);

  File createTempFile(String md5) throws IOException;

  File createApkFile(String md5);

  boolean isReady();

  File rename(String md5) throws IOException;
}
