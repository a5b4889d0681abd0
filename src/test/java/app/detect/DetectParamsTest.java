package app.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** SEC-10: face-detect parameters are checked and the sample sizes derived from fps and frame skip. */
@RunWith(RobolectricTestRunner.class)
public class DetectParamsTest {

    @Test
    public void buildDerivesSampleSizesFromProcessedFramesPerSecond() {
        DetectParams params = new DetectParams.Builder()
                .withDetectTimeMs(3000).withFps(30).withFrameSkip(4)
                .withWidthScale(1.5f).withHeightScale(2f).build();
        assertEquals(10, params.sampleWidth);
        assertEquals(14, params.minSize);
    }

    @Test
    public void buildRejectsShortDetectTimeBadFpsAndTooLargeFrameSkip() {
        assertThrows(RuntimeException.class, () -> new DetectParams.Builder().withDetectTimeMs(999).withFps(30).withFrameSkip(1).build());
        assertThrows(RuntimeException.class, () -> new DetectParams.Builder().withDetectTimeMs(1000).withFps(0).build());
        assertThrows(RuntimeException.class, () -> new DetectParams.Builder().withDetectTimeMs(1000).withFps(10).withFrameSkip(11).build());
    }
}
