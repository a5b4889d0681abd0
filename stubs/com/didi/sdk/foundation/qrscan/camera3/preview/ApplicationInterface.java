// Stand-in for the QR-scan module's preview callbacks, which the scan screen's host implements.
package com.didi.sdk.foundation.qrscan.camera3.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Pair;
import android.view.MotionEvent;

public interface ApplicationInterface {
    Context getContext();

    int getCameraId();

    String getCameraIdString();

    boolean isVideoMode();

    boolean isEnabled();

    void setCameraId(int cameraId);

    void onCameraChange(int zoomFactor);

    void onTagChanged(String tag, boolean onSnapMode);

    void onFlagChanged(boolean flag);

    void setOverlayVisible(boolean enabled);

    void onPreviewStarted();

    void onTouch(MotionEvent event);

    void drawOverlay(Canvas canvas);

    void onClose();

    void onPause();

    void onStart();

    void onStop();

    void onPreviewState(boolean previewState, boolean focusActive);

    boolean isRecording();

    Pair<Integer, Integer> getPreviewSize();

    float getFocusDistance();

    void setFocusDistance(float focus);

    void setZoomFactor(int factor);

    void onReset();

    String getLabel(boolean addIcons);
}
