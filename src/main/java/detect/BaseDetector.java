/*
 * Gives detectors a base that forwards recognition results to a shared detect engine and picks a
 * preview size from that engine's card orientation. setEngine must be called before onRecognized,
 * getPreviewSize or getEngine, since each reads the engine field. The other hooks return empty
 * defaults for subclasses to override.
 */
package detect;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.alphaonesdk.databean.DetectModel;
import com.didichuxing.alphaonesdk.databean.DetectResultBean;

import org.json.JSONObject;

public abstract class BaseDetector {
    public com.didi.safety.onesdk.business.DetectEngine engine;

    /**
     * Returned as-is by getPreviewSize, so a caller that writes into the array changes it for this
     * detector.
     */
    public int[] portraitSize = {640, 480};
    public int[] landscapeSize = {1280, 720};

    public boolean isEnabled() {
        return false;
    }

    public abstract void start();

    public abstract void stop();

    public float getScale() {
        return 0;
    }

    public boolean isStartable() {
        return true;
    }

    public void setEngine(com.didi.safety.onesdk.business.DetectEngine engine) {
        this.engine = engine;
    }

    /**
     * Hands the status and extra JSON straight to the engine's onDetectStatus with no filtering.
     */
    public void onRecognized(status.DetectStatus result, JSONObject extra) {
        engine.onDetectStatus(result, extra);
    }

    public void onPreviewStart() {
        return;
    }

    public Bitmap getFrame() {
        return null;
    }

    public void onStop() {
        return;
    }

    public DetectModel[] getModels() {
        return null;
    }

    /**
     * Returns -1 for every side unless overridden.
     */
    public int getCardIndex(GuideResponseResult.Card side) {
        return -1;
    }

    public boolean isLiveness() {
        return false;
    }

    public boolean hasFace() {
        return false;
    }

    public void onFrame(@NonNull DetectResultBean detectResultBean, byte[] data, int width, int degree) {
        return;
    }

    public boolean isSilent() {
        return false;
    }

    public boolean isPaused() {
        return false;
    }

    public int getState() {
        return 0;
    }

    public Bitmap getOverlay() {
        return null;
    }

    public void setOverlay(Bitmap overlay) {
        return;
    }

    /**
     * A vertical card config selects {640, 480}; any other config selects {1280, 720}.
     */
    public int[] getPreviewSize() {
        if (engine.getCardConfig().isVertical()){
            return this.portraitSize;
        } else {
            return this.landscapeSize;
        }
    }

    public com.didi.safety.onesdk.business.DetectEngine getEngine() {
        return this.engine;
    }

    public int getFps() {
        return 0;
    }
}
