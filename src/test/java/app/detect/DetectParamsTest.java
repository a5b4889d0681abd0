/*
 * Builds detect parameters from valid settings and checks the derived sample width and minimum
 * size and the block size. It then shows that a frame skip of 0 makes the builder throw.
 */
package app.detect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The builder validates detect time, fps and frame skip and derives the sample sizes. */
public class DetectParamsTest {
    @Test
    public void buildsAndRejectsBadFrameSkip() {
        // Sample width 10 and minimum size 14 are the values derived from these six settings; the
        // block size of 16 passes through unchanged.
        DetectParams params = new DetectParams.Builder().withDetectTimeMs(2000).withFps(30).withFrameSkip(4)
                .withWidthScale(1.5f).withHeightScale(2f).withBlockSize(16).build();
        assertEquals(10, params.sampleWidth);
        assertEquals(14, params.minSize);
        assertEquals(16, params.blockSize);
        assertThrows(RuntimeException.class,
                () -> new DetectParams.Builder().withDetectTimeMs(2000).withFps(30).withFrameSkip(0).build());
    }
}
