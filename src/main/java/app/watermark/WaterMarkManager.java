/*
 * Wraps a native watermark engine whose model file must match a fixed MD5 before use. init picks
 * either the app's private model directory or a custom one from ModelSettings. It copies the
 * bundled asset over the file when the file is missing or its hash differs, and only then asks the
 * native side to load it. The initialized flag makes repeated init calls return early, and release
 * clears it so a later init loads again.
 */
package app.watermark;

import android.content.Context;

import com.didichuxing.alphaonesdk.AlphaOnesdkNative;

import app.download.IoUtils;
import app.hashing.FileHasher;
import sdkutil.LogHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class WaterMarkManager {
    public static volatile WaterMarkManager sManager;
    public boolean initialized;
    public final String modelFileName = "didimark.bin";
    public final String modelMd5 = "e29e1b7989cddc7ea867b5c7261d67d7";
    public AlphaOnesdkNative sdk = new AlphaOnesdkNative();

    public WaterMarkManager() {
    }

    /**
     * Returns the native result; a caught Throwable also yields 0, so callers cannot tell it from
     * a native 0.
     */
    public int addWaterMark(byte[] image, int width, int height, byte[] mark, int markLength) {
        try {
            return this.sdk.addWaterMark(image, width, height, mark, markLength);
        } catch (Throwable th) {
            th.printStackTrace();
            return 0;
        }
    }

    /**
     * True when the file is missing or its MD5 differs from expectedMd5; the hash is computed
     * twice, once for the log line and once for the comparison.
     */
    public final boolean isModelOutdated(File file, String expectedMd5) throws Exception {
        LogHelper.info("robin", "model  MD5 " + FileHasher.computeMd5(file));
        return !file.exists() || !expectedMd5.equals(FileHasher.computeMd5(file));
    }

    /**
     * Unloads the native engine and resets the flag, so the next init repeats the check, the copy
     * and the load.
     */
    public void release() {
        this.sdk.unInitWaterMark();
        this.initialized = false;
    }

    /**
     * Returns false when a needed copy or the native init fails; an exception is logged.
     */
    public boolean init(Context context) {
        // A custom model directory skips the private directory entirely; initDirect follows the
        // same steps with that path.
        if (ModelSettings.getInstance().isCustomModelDir()) {
            return initDirect(context);
        }
        // When already initialized, nothing is checked again and true is returned.
        if (!this.initialized) {
            try {
                // getDir with mode 0 (private) creates the directory if it does not exist.
                File dir = context.getDir("dfalpha_models", 0);
                // The copy runs only when the model is outdated; a failed copy ends init with
                // false before any native load.
                if (isModelOutdated(new File(dir, this.modelFileName), this.modelMd5) && !copyModelFromAssets(context, dir, this.modelFileName)) {
                    return false;
                }
                LogHelper.info("robin", dir.getPath());
                if (this.sdk.initWaterMark(new File(dir, this.modelFileName).getPath())) {
                    this.initialized = true;
                    return true;
                }
                // A false native load falls through to return initialized, which is still false.
                LogHelper.error("robin", "init water mark fail");
            } catch (Exception e) {
                LogHelper.error("robin", "init water mark fail: " + e);
            }
        }
        return this.initialized;
    }

    public final boolean initDirect(Context context) {
        if (!this.initialized) {
            try {
                if (isModelOutdated(new File(ModelSettings.getInstance().getModelDir(), this.modelFileName), this.modelMd5) && !copyModelFromAssets(context, new File(ModelSettings.getInstance().getModelDir()), this.modelFileName)) {
                    return false;
                }
                if (this.sdk.initWaterMark(new File(ModelSettings.getInstance().getModelDir(), this.modelFileName).getPath())) {
                    this.initialized = true;
                    return true;
                }
                LogHelper.error("robin", "init water mark fail");
            } catch (Exception e) {
                LogHelper.error("robin", "init water mark fail: " + e);
            }
        }
        return this.initialized;
    }

    /**
     * Replaces the target with the bundled asset of the same name; an existing file must be
     * deleted and a new empty one created, otherwise false. Success means the copied file is
     * non-empty, while a failed open or copy is logged, leaves an empty or partial file and
     * returns false.
     */
    public final boolean copyModelFromAssets(Context context, File dir, String assetName) throws Exception {
        boolean copied = false;
        File target = new File(dir, assetName);
        if (target.exists() && !target.delete()) {
            return false;
        }
        if (!target.createNewFile()) {
            return false;
        }
        InputStream input = null;
        FileOutputStream fileOutputStream = null;
        try {
            input = context.getAssets().open(assetName);
            fileOutputStream = new FileOutputStream(target);
            IoUtils.INSTANCE.copyTo(input, fileOutputStream);
            copied = target.length() > 0;
        } catch (Exception e) {
            LogHelper.errorMessage("copy from assets error, msg=" + e.getMessage());
        } finally {
            // Both streams are closed whether or not the copy threw; either may still be null
            // here.
            IoUtils.INSTANCE.closeQuietly(input);
            IoUtils.INSTANCE.closeQuietly(fileOutputStream);
        }
        return copied;
    }
}
