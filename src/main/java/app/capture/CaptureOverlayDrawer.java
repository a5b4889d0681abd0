/*
 * Draws a scanning overlay: a centred square frame and, while animating, a horizontal line
 * sweeping down it. The owner sets state through updateVisibility, startAnimation and
 * stopAnimation, and draw reads those flags on each pass. One Paint is shared by frame and line,
 * and its colour is set before each shape. Each pass draws one line position from the wall clock,
 * so the sweep moves only through repeated draw calls.
 */
package app.capture;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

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
        // One dp plus half a pixel; at density 3 the stroke is 3.5 px.
        strokeWidth = 1.0f * density + 0.5f;
        paint.setStrokeWidth(strokeWidth);
    }

    /** The scan frame (a square of defaultScale of the shorter side, centred) and, while animating, its scan line. */
    public void draw(Canvas canvas) {
        if (!visible) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        // The colour is set again on every pass because drawFrame leaves the shared paint green.
        paint.setColor(pendingHighlight ? Color.GREEN : Color.WHITE);
        canvas.drawRect(frameRect(canvas), paint);
        if (animating) {
            drawFrame(canvas, System.currentTimeMillis());
        }
    }

    /** The scan line, sweeping the frame from top to bottom once every 2 s since the animation started. */
    public final void drawFrame(Canvas canvas, long currentTime) {
        RectF frame = frameRect(canvas);
        // Elapsed time wraps every 2000 ms into a 0 to 1 fraction; 4500 ms elapsed gives 500 /
        // 2000 = 0.25.
        float progress = ((currentTime - animationStartTime) % 2000L) / 2000f;
        float y = frame.top + frame.height() * progress;
        paint.setColor(Color.GREEN);
        canvas.drawLine(frame.left, y, frame.right, y, paint);
    }

    private RectF frameRect(Canvas canvas) {
        // On a 1080x1920 canvas the side is 540, giving the rect (270, 690, 810, 1230); at
        // progress 0.25 the scan line sits at y 825.
        float side = Math.min(canvas.getWidth(), canvas.getHeight()) * defaultScale;
        float left = (canvas.getWidth() - side) / 2f;
        float top = (canvas.getHeight() - side) / 2f;
        return new RectF(left, top, left + side, top + side);
    }

    public final Context getContext() {
        return activity;
    }

    public void updateVisibility(boolean visible) {
        // A request to show is refused while the capture controller reports blocked; hiding also
        // clears pendingHighlight, so the frame is white when shown again.
        if (visible && !activity.getCaptureController().isBlocked()) {
            this.visible = true;
        } else {
            this.visible = false;
            pendingHighlight = false;
        }
    }

    public void startAnimation(boolean HasNewQRCode) {
        // A start while already running is ignored, so the sweep keeps its phase.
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
            animationStartTime = 0;
        }
    }
}
