// Stand-in for the QR-scan module's scan screen: no camera runs here, so the screen is the preview host and its overlay view; the torch state is only kept.
package com.didi.sdk.foundation.qrscan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import app.preview.CapturePreviewController;

public class CaptureExtendActivity extends Activity {
    private final CaptureController captureController = new CaptureController();
    public CapturePreviewController previewController;
    public boolean torchEnabled;

    /** The scan state: blocked while a result is being handled. */
    public static class CaptureController {
        public volatile boolean blocked;

        public boolean isBlocked() {
            return blocked;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        previewController = new CapturePreviewController(this, savedInstanceState);
        setContentView(new OverlayView(this));
    }

    @Override
    protected void onPause() {
        previewController.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        previewController.saveState(outState);
    }

    public CaptureController getCaptureController() {
        return captureController;
    }

    public void setTorchEnabled(boolean enabled) {
        torchEnabled = enabled;
    }

    private final class OverlayView extends View {
        OverlayView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            previewController.drawOverlay(canvas);
            if (previewController.getPreviewDelegate().animating) {
                postInvalidateOnAnimation();
            }
        }
    }
}
