package app.media.encoder;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import camera.CameraInfo;

/** The encoder scales the frame by the camera's scale to even sizes and sets the bitrate from them. */
@RunWith(RobolectricTestRunner.class)
public class VideoEncoderTest {

    @Test
    public void scaledSizeIsEvenAndSetsBitrate() {
        CameraInfo camera = new CameraInfo() {
            @Override public float getScale() { return 0.5f; }
            @Override public boolean isFrontFacing() { return true; }
            @Override public int getRotation() { return 1; }
        };
        // 1282 x 722 at scale 0.5 gives 641 x 361, both odd; each is rounded down to an even size,
        // 640 x 360.
        VideoEncoder encoder = new VideoEncoder(new VideoEncoder.VideoSize(1282, 722), () -> { }, camera, (key, value) -> { });
        assertEquals(640, encoder.scaledWidth);
        assertEquals(360, encoder.scaledHeight);
        // 806400 is 3.5 times the 230400 pixels of the 640 x 360 frame.
        assertEquals(806400, encoder.computeBitrate());
    }
}
