// Stand-in for the native watermark engine: no native model runs; the mark is written into the low bit of the image bytes, and init only checks that the model file is there.
package com.didichuxing.alphaonesdk;

import java.io.File;

public class AlphaOnesdkNative {
    private boolean ready;

    /** Writes each bit of the first markLength mark bytes into the low bit of successive image bytes; returns the marked byte count, 0 when not initialised or the image is too small. */
    public int addWaterMark(byte[] image, int width, int height, byte[] mark, int markLength) {
        int bits = markLength * 8;
        if (!ready || image == null || mark == null || markLength > mark.length || bits > image.length) {
            return 0;
        }
        for (int i = 0; i < bits; i++) {
            int bit = (mark[i / 8] >> (7 - i % 8)) & 1;
            image[i] = (byte) ((image[i] & ~1) | bit);
        }
        return bits;
    }

    public boolean initWaterMark(String modelPath) {
        File model = new File(modelPath);
        ready = model.isFile() && model.length() > 0;
        return ready;
    }

    public void unInitWaterMark() {
        ready = false;
    }
}
