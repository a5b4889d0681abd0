package app.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

/**
 * Draws the capture overlay; visibility and animation state live in public fields that callers
 * read and change directly.
 */
public class CaptureOverlayDrawer {

    public static final float defaultScale = 0.5f;

    public final CaptureExtendActivity activity;
    public final Paint paint = new Paint();
    public final float density;
    public final float strokeWidth;
    public boolean visible;
    public boolean animating;
    public boolean pendingHighlight;
    public long animationStartTime;

    public CaptureOverlayDrawer(CaptureExtendActivity activity) {
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        density = getContext().getResources().getDisplayMetrics().density;
        // Stroke is one density-independent pixel, with 0.5 added before conversion to pixels,
        // e.g. density 3.0 gives 3.5.
        strokeWidth = 1.0f * density + 0.5f;
        paint.setStrokeWidth(strokeWidth);
    }

    public void draw(Canvas canvas) {
    }

    public final void drawFrame(Canvas canvas, long currentTime) {
    }

    public final Context getContext() {
        return activity;
    }

    public void updateVisibility(boolean visible) {
        // The overlay may only become visible while the capture controller is not blocked.
        if (visible && !activity.getCaptureController().isBlocked()) {
            this.visible = true;
        } else {
            this.visible = false;
            // Hiding always drops any pending highlight, so it cannot appear when the overlay is
            // shown again.
            pendingHighlight = false;
        }
    }

    public void startAnimation(boolean HasNewQRCode) {
        // A start while already animating is ignored, so the original start time is kept.
        if (HasNewQRCode && !animating) {
            animating = true;
            animationStartTime = System.currentTimeMillis();
        }
    }

    public void onUpdate() {
    }

    public void stopAnimation() {
        if (animating) {
            animating = false;
            // Zero marks that no animation is running.
            animationStartTime = 0;
        }
    }
}
