package app.watermark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** init copies the model from the assets and starts the engine; the image bytes come back marked; release stops it. */
@RunWith(RobolectricTestRunner.class)
public class WaterMarkManagerTest {
    @Test
    public void marksImageOnlyWhileInitialised() {
        WaterMarkManager manager = new WaterMarkManager();
        assertTrue(manager.init(RuntimeEnvironment.getApplication()));
        assertTrue(manager.initialized);

        byte[] image = new byte[16];
        // With one mark byte over a 4 by 4 image the call reports 8, and the first and eighth
        // image bytes are expected to become 1.
        assertEquals(8, manager.addWaterMark(image, 4, 4, new byte[]{(byte) 0x81}, 1));
        assertEquals(1, image[0]);
        assertEquals(1, image[7]);

        manager.release();
        // After release the same call returns 0 and marks nothing.
        assertEquals(0, manager.addWaterMark(new byte[16], 4, 4, new byte[]{1}, 1));
    }
}
