/*
 * Compresses one picked or captured image on the controller's background executor, reading the
 * controller's source id and size bounds at run time, writing into a fresh temp file, then posting
 * a PostResultTask to the main thread to publish it. Any failure is logged and nothing is posted,
 * so the callback never fires for that image.
 */
package hq;

import android.content.Context;

import com.didi.sdk.keyreport.tools.CommonUtil;

import java.io.File;

public class CompressTask implements Runnable {
        public final PicSelectController controller;
        public final String path;
        public final Context context;

        public CompressTask(final PicSelectController controller,
                            final String path,
                            final Context context) {
            this.controller = controller;
            this.path = path;
            this.context = context;
        }

        @Override
        public void run() {
            try {
                File dest = PicSelectController.getFile(controller, "compress");
                CommonUtil.compressPicture(path,
                        PicSelectController.getSourceId(controller),
                        PicSelectController.getMaxWidth(controller),
                        PicSelectController.getMaxHeight(controller),
                        dest);
                // The result is posted rather than handled here so that PostResultTask touches the
                // controller's files and callback on the main thread, not the executor thread.
                PicSelectController.getMainHandler(controller).post(new PostResultTask(this, dest));
            } catch (Exception e) {
                e.printStackTrace();
                PicSelectController.logMessage(controller, "compressImageFile  err: " + e);
            }
        }
    }
