/*
 * Adapts a capture activity to the camera preview interface. It holds the camera id, zoom factor
 * and focus distance that the camera code reads and writes, and passes overlay drawing and
 * animation calls to a CaptureOverlayDrawer built in the constructor. When the preview stops, it
 * turns the torch off. The three values are read from a Bundle in the constructor and written back
 * under the same keys by saveState, so the keys in both places must stay in step. Most of the
 * other callbacks return fixed values or do nothing.
 */
package app.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Pair;
import android.view.MotionEvent;

import app.capture.CaptureOverlayDrawer;
import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class CapturePreviewController implements com.didi.sdk.foundation.qrscan.camera3.preview.ApplicationInterface {
    public static final String TAG = "MyApplicationInterface";
    public final CaptureExtendActivity activity;
    public final CaptureOverlayDrawer previewDelegate;
    /**
     * onPreviewState reads this flag. It calls the activity to turn the torch off only while the
     * flag is true, then clears it.
     */
    public boolean torchEnabled;

    /**
     * These defaults match the fallback values used when a key is missing from the saved Bundle.
     */
    public int cameraId = 0;       //camera1，到底后面的还是前面的
    public int zoomFactor = 0;     //camera1相机缩放倍数
    public float focusDistance = 0.0f;     //camera1 对焦距离

    public CapturePreviewController(CaptureExtendActivity activityActivity, Bundle savedInstanceState) {
        this.activity = activityActivity;
        previewDelegate = new CaptureOverlayDrawer(activityActivity);
        // A null Bundle means a fresh start, so the field defaults stay. A Bundle that lacks a key
        // also falls back to 0 or 0.0f.
        if (savedInstanceState != null) {
            cameraId = savedInstanceState.getInt("cameraId", 0);
            zoomFactor = savedInstanceState.getInt("zoom_factor", 0);
            focusDistance = savedInstanceState.getFloat("focus_distance", 0.0f);
        }
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public int getCameraId() {
        return cameraId;
    }

    @Override
    public String getCameraIdString() {
        // Returns "0" whatever the cameraId field holds.
        return "0";
    }

    @Override
    public boolean isVideoMode() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    @Override
    public void onCameraChange(int in_zoom_factor) {
        // The zoom factor is recorded here, not in setZoomFactor. saveState stores this value
        // under zoom_factor.
        zoomFactor = in_zoom_factor;
    }

    @Override
    public void onTagChanged(String tag, boolean onSnapMode) {
        //不做处理
    }

    @Override
    public void onFlagChanged(boolean flag) {

    }

    @Override
    public void setOverlayVisible(boolean enabled) {
        // Passes the flag straight to startAnimation. Pause and stop only ever call stopAnimation.
        previewDelegate.startAnimation(enabled);
    }

    @Override
    public void onPreviewStarted() {

    }

    @Override
    public void onTouch(MotionEvent event) {

    }

    @Override
    public void drawOverlay(Canvas canvas) {
        previewDelegate.draw(canvas);
    }


    @Override
    public void onClose() {

    }

    @Override
    public void onPause() {
        previewDelegate.stopAnimation();
    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {
        previewDelegate.stopAnimation();
    }

    @Override
    public void onPreviewState(boolean previewState, boolean focusActive) {
        // The torch is switched off only when the preview has stopped and the torch flag is set.
        // The flag is then cleared, so a second stop does not call the activity again.
        if (!previewState && torchEnabled) {
            activity.setTorchEnabled(false);
            torchEnabled = false;
        }
        // The overlay's visibility follows previewState in every case, whatever the torch state.
        previewDelegate.updateVisibility(previewState);
    }

    public void releasePreview() {
        if (previewDelegate != null) {
            previewDelegate.onUpdate();
        }
    }

    @Override
    public boolean isRecording() {
        return false;
    }

    @Override
    public Pair<Integer, Integer> getPreviewSize() {
        // Returns null, so any caller must cope with having no preview size.
        return null;
    }

    @Override
    public float getFocusDistance() {
        return focusDistance;
    }

    @Override
    public void setFocusDistance(float focus) {
        this.focusDistance = focus;
    }

    @Override
    public void setZoomFactor(int factor) {
        // zoom is tracked through onCameraChange
    }

    @Override
    public void onReset() {

    }

    /** Should be called to save instance state.
     */
    public void saveState(Bundle bundle) {
        // These keys match the ones the constructor reads. For example, a zoomFactor of 3 saved
        // here comes back as 3 when the controller is rebuilt with this Bundle.
        bundle.putInt("cameraId", cameraId);
        bundle.putInt("zoom_factor", zoomFactor);
        bundle.putFloat("focus_distance", focusDistance);
    }

    @Override
    public String getLabel(boolean addIcons) {
        return "";
    }

    public CaptureOverlayDrawer getPreviewDelegate() {
        return previewDelegate;
    }
}
