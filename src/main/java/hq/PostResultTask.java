/*
 * Runs on the main thread after a CompressTask finishes. It deletes the controller's raw camera
 * and gallery temp files, clears the capture URI and records the compressed file. It then, if a
 * callback is still attached, builds a content URI for that file with the controller's provider
 * authority and passes both to onPicReady.
 */
package hq;

import android.net.Uri;

import com.didi.sdk.keyreport.tools.CommonUtil;

import java.io.File;

public class PostResultTask implements Runnable {

        public final CompressTask compressTask;
        public final File file;

        public PostResultTask(CompressTask compressTask, File destFile) {
            this.compressTask = compressTask;
            this.file = destFile;
        }

        @Override
        public void run() {
            // Raw inputs are no longer needed once compressed output exists, so both temp files go
            // regardless of which one fed this task.
            if (PicSelectController.getTakePicFile(compressTask.controller) != null
                    && PicSelectController
                        .getTakePicFile(compressTask.controller).exists()) {
                PicSelectController.getTakePicFile(compressTask.controller).delete();
            }
            if (PicSelectController.getSelectPhotoFile(compressTask.controller) != null
                    && PicSelectController
                        .getSelectPhotoFile(compressTask.controller).exists()) {
                PicSelectController.getSelectPhotoFile(compressTask.controller).delete();
            }
            PicSelectController.setSelectImageUri(compressTask.controller, null);
            // Stored before the callback check, so getCompressedPath works even after detach.
            PicSelectController.setCompressedFile(compressTask.controller, file);
            if (PicSelectController.getCallback(compressTask.controller) != null) {
                Uri uri = null;
                // If building the URI throws, the error is logged and onPicReady is not called,
                // although the compressed file stays recorded.
                try {
                    uri = CommonUtil.getUriFromFile(compressTask.context,
                            PicSelectController.getAuthority(compressTask.controller),
                            file);
                    PicSelectController.logMessage(compressTask.controller,
                            "compressImageFile  uri: " + uri
                                    + ", file: " + file.getAbsolutePath());
                    PicSelectController.getCallback(compressTask.controller).onPicReady(file, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                    PicSelectController.logMessage(compressTask.controller,
                            "compressImageFile  getUriFromFile err: " + e);
                }
            }
        }
    }
