/*
 * Builds the scan activity and drives its previewController by hand. Turning the preview and the
 * overlay on starts the delegate's animation, and drawing onto a 200 by 200 bitmap records the
 * frame rectangle. Stopping the preview clears the activity's torch flag and hides the delegate.
 * saveState carries the camera id into a new controller built from the bundle.
 */
package app.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The scan screen's preview host draws the scan frame while the preview runs, turns the torch off when it stops, and keeps the camera across recreation. */
@RunWith(RobolectricTestRunner.class)
public class CapturePreviewControllerTest {
    @Test
    public void overlayFollowsPreviewAndStateSurvives() {
        ActivityController<CaptureExtendActivity> screen = Robolectric.buildActivity(CaptureExtendActivity.class).setup();
        CapturePreviewController controller = screen.get().previewController;
        controller.onPreviewState(true, false);
        controller.setOverlayVisible(true);
        assertTrue(controller.getPreviewDelegate().animating);

        // The one-element array lets the anonymous Canvas hand out the rectangle it receives.
        RectF[] frame = new RectF[1];
        controller.drawOverlay(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawRect(RectF rect, Paint paint) {
                frame[0] = new RectF(rect);
            }
        });
        // The frame is centred and its side is half the canvas: 200 by 200 gives 50 to 150 on both
        // axes.
        assertEquals(new RectF(50, 50, 150, 150), frame[0]);

        // The torch is turned on in both the controller and the screen, so the stop below has
        // something to turn off.
        controller.torchEnabled = true;
        screen.get().setTorchEnabled(true);
        controller.onPreviewState(false, false);
        assertFalse(screen.get().torchEnabled);
        assertFalse(controller.getPreviewDelegate().visible);

        controller.setCameraId(1);
        Bundle state = new Bundle();
        controller.saveState(state);
        assertEquals(1, new CapturePreviewController(screen.get(), state).getCameraId());
        screen.pause().stop().destroy();
    }
}
