/*
 * Turns each image row into black and white by locating luminance edges instead of applying a
 * threshold. Pixel differences of one sign are merged into runs, each with a net change and a
 * delta-weighted position. Weak runs are dropped, the rest are ranked by strength and cut, then
 * re-sorted by position and painted as spans between edges. getBlackMatrix calls getBlackRow once
 * per row, and every call overwrites the row, deltas and runs buffers owned by the instance.
 */
package barcode.binarize;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;

import java.util.Arrays;

public final class StripeBinarizer extends Binarizer {

    /**
     * Caps the runs stored per row; the runs array is created with this many slots.
     */
    public static final int MAX_RUNS = 300;
    public static final int BLOCK_MARGIN = 4;
    public static final int MIN_RUN_LENGTH = 4;
    public static final int MAX_LUMINANCE = 0xFF;
    public static final float ROUNDING_OFFSET = 0.5f;
    /**
     * When a row has more runs than this, at least this many of the strongest are kept.
     */
    public static final int INITIAL_SKIP = 40;
    public final int blockSize;

    public StripeBinarizer(LuminanceSource source) {
        super(source);
        int width = source.getWidth();
        this.row = new byte[width];
        this.deltas = new int[width];
        this.blockSize = 1;
        this.runs = new StripeRun[300];
    }

    @Override
    public Binarizer createBinarizer(LuminanceSource source) {
        return new StripeBinarizer(source);
    }

    public int getBlockSize() {
        return blockSize;
    }

    public final byte[] row;
    public final int[] deltas;
    public final StripeRun[] runs;

    @Override
    public BitMatrix getBlackMatrix() {
        int width = getWidth();
        int height = getHeight();
        BitMatrix matrix = new BitMatrix(width, height);

        BitArray rowArray = new BitArray(width);
        for (int y = 0; y < height; y++) {
            matrix.setRow(y, getBlackRow(y, rowArray));
        }

        return matrix;
    }

    @Override
    public BitArray getBlackRow(int y, BitArray result) {
        int length = getWidth();
        int blockSize = this.blockSize;
        int blockCount = length / blockSize;
        // A caller's array is reused only when it is large enough, and rows outside the image come
        // back all clear.
        if (result != null && result.getSize() >= length) {
            result.clear();
        } else {
            result = new BitArray(length);
        }
        if (y < 0 || y >= getHeight()) {
            return result;
        }

        byte[] array = row;
        LuminanceSource source = super.getLuminanceSource();
        source.getRow(y / blockSize, array);

        final int[] deltas = this.deltas;
        // deltas[0] is never written and stays zero; luminances 200, 190, 150 give deltas -10 and
        // -40.
        for (int i = 1; i < blockCount; i++) {
            deltas[i] = (array[i] & MAX_LUMINANCE) - (array[i - 1] & MAX_LUMINANCE);
        }

        // Group consecutive deltas of the same sign into runs.
        StripeRun[] runs = this.runs;
        int runCount = 0;
        int delta;
        float center;
        int width;
        boolean white;
        int sign;
        int lookAhead;
        for (int i = 0; i < blockCount; ) {
            delta = deltas[i];
            sign = delta >= 0 ? 1 : 0;
            width = delta;
            center = i++ * width;
            lookAhead = i;
            while (lookAhead < blockCount) {
                delta = deltas[lookAhead];
                // Zero deltas join any run, and a run that starts on a zero delta counts as
                // rising.
                if (delta == 0 || sign == (delta > 0 ? 1 : 0)) {
                    center += lookAhead * delta;
                    width += delta;
                    lookAhead += 1;
                } else {
                    break;
                }
            }
            i = lookAhead;
            // width is the net luminance change and center the index-weighted sum; deltas -10,
            // -20, -10 at indices 5 to 7 give width 40 with white false, and center -240 / -40 =
            // 6.
            if (width < 0) {
                width = -width;
                white = false;
            } else {
                white = true;
            }
            if (width < MIN_RUN_LENGTH || runCount >= MAX_RUNS) {
                continue;
            }
            StripeRun run = runs[runCount];
            if (run == null) {
                run = new StripeRun();
                runs[runCount] = run;
            }
            // Weighted by the signed delta sum.
            run.center = center / (white ? width : -width);
            run.width = width;
            run.white = white;
            runCount += 1;
        }

        final int size = runCount;
        if (size == 0) {
            return result;
        }

        Arrays.sort(runs, 0, size, BlackRunWidthComparator.INSTANCE);

        // Beyond the widest runs, cut at the largest jump in width.
        if (INITIAL_SKIP < size) {
            // shift starts at -1, so index 40 always sets runCount; widths 30, 28, 12, 11 from
            // index 39 give gaps 2, 16, 1, which keeps 41 runs.
            int shift = -1;
            int lastWidth = runs[INITIAL_SKIP - 1].width;
            for (int i = INITIAL_SKIP; i < size; i++) {
                width = runs[i].width;
                sign = Math.abs(width - lastWidth);
                if (sign > shift) {
                    shift = sign;
                    runCount = i;
                }
                lastWidth = width;
            }
            if (runCount > size) {
                runCount = size;
            }
        }

        if (runCount == 0) {
            return result;
        }

        Arrays.sort(runs, 0, runCount, BlackRunCenterComparator.INSTANCE);

        // Set bits mark black: while white is true, the span up to the next edge is set, and each
        // edge then picks the next state from its own direction.
        white = runs[0].white;
        sign = 0;
        for (int i = 0; i < runCount; i++) {
            // For a rising edge at 10 and a falling edge at 30, this blackens [0,10) and, after
            // the loop, [30,width).
            lookAhead = (int) (blockSize * runs[i].center + ROUNDING_OFFSET);
            if (white) {
                result.setRange(sign, lookAhead);
            }
            white = !runs[i].white;
            sign = lookAhead;
        }
        if (white) {
            result.setRange(sign, length);
        }

        return result;
    }
}
