/*
 * Holds detection settings as public mutable fields, reached directly or through static get and
 * set helpers that take the target object. Builder writes into one DetectParams through those
 * setters. Its build method then checks detectTimeMs, fps and frameSkip in that order and fills
 * sampleWidth and minSize from fps, frameSkip and the two scale factors. Unset numeric fields stay
 * at zero, so the time and fps values must be set before build or the first checks fail.
 */
package app.detect;

import java.util.concurrent.atomic.AtomicInteger;

public class DetectParams {

    public float widthScale;
    public float heightScale;
    public int threadCount;
    public double minConfidence;
    public int cacheSize;
    public int lookahead;
    public int reserved;
    public long startTime;
    public AtomicInteger frameCounter;
    public int frameSkip;
    public int sampleWidth;
    public int sampleLimit;
    public float gain;
    public boolean enabled;
    public double confidence;
    public int blockSize;
    public int minSize;
    public int retryCount;
    public long detectTimeMs;
    public int fps;
    public int sampleHeight;

    public int maxFaces;

    public static float getHeightScale(DetectParams obj) {
        return obj.heightScale;
    }

    /**
     * Each setter returns the value it stored, so a call can also serve as an expression; a null
     * object throws NullPointerException.
     */
    public static int setMinSize(DetectParams obj, int val) {
        obj.minSize = val;
        return val;
    }

    public static double setMinConfidence(DetectParams obj, double val) {
        obj.minConfidence = val;
        return val;
    }

    public static int setCacheSize(DetectParams obj, int val) {
        obj.cacheSize = val;
        return val;
    }

    public static float setGain(DetectParams obj, float val) {
        obj.gain = val;
        return val;
    }

    public static int setThreadCount(DetectParams obj, int val) {
        obj.threadCount = val;
        return val;
    }

    public static double setConfidence(DetectParams obj, double val) {
        obj.confidence = val;
        return val;
    }

    public static int setFps(DetectParams obj, int val) {
        obj.fps = val;
        return val;
    }

    public static int getFps(DetectParams obj) {
        return obj.fps;
    }

    public static int getFrameSkip(DetectParams obj) {
        return obj.frameSkip;
    }

    public static boolean setEnabled(DetectParams obj, boolean val) {
        obj.enabled = val;
        return val;
    }

    public static int setFrameSkip(DetectParams obj, int val) {
        obj.frameSkip = val;
        return val;
    }

    public static long setDetectTimeMs(DetectParams obj, long val) {
        obj.detectTimeMs = val;
        return val;
    }

    public static int setMaxFaces(DetectParams obj, int val) {
        obj.maxFaces = val;
        return val;
    }

    public static int setSampleWidth(DetectParams obj, int val) {
        obj.sampleWidth = val;
        return val;
    }

    public static int setSampleHeight(DetectParams obj, int val) {
        obj.sampleHeight = val;
        return val;
    }

    public static float getWidthScale(DetectParams obj) {
        return obj.widthScale;
    }

    public static float setWidthScale(DetectParams obj, float val) {
        obj.widthScale = val;
        return val;
    }

    public static int setBlockSize(DetectParams obj, int val) {
        obj.blockSize = val;
        return val;
    }

    public static long getDetectTimeMs(DetectParams obj) {
        return obj.detectTimeMs;
    }

    public static float setHeightScale(DetectParams obj, float val) {
        obj.heightScale = val;
        return val;
    }

    public static class Builder {

        /**
         * This is the single instance every with-method writes into; build returns this same
         * object, not a copy, so later with-calls still change a DetectParams already returned.
         */
        public DetectParams params = new DetectParams();

        public Builder() {}

        public DetectParams build() {
            // The default detectTimeMs is zero, so leaving out withDetectTimeMs always fails here;
            // 999 fails and 1000 passes.
            if (getDetectTimeMs(params) < 1000L) {
                throw new RuntimeException("detect time less than 1000ms");
            }

            // This runs after the time check, so when both values are missing only the detect-time
            // message is reported.
            if (getFps(params) <= 0) {
                throw new RuntimeException("fps is 0 or less than 0");
            }

            // frameSkip must lie in 1..fps; 0 would divide by zero below.
            if (getFrameSkip(params) <= 0) {
                throw new RuntimeException("frameSkip is 0 or less than 0");
            }
            // For example, fps 30 with frameSkip 31 stops here, while frameSkip 30 passes and
            // yields a processed rate of one.
            if (getFrameSkip(params) > getFps(params)) {
                throw new RuntimeException("frameSkip is larger than fps");
            }

            // Derived sizes: processed frames per second scaled by the width and height factors
            DetectParams tmp = params;
            // fps / frameSkip is integer division and is truncated before scaling; multiplying by
            // the float widens the product, which the cast then cuts back to int. For example, fps
            // 30 and frameSkip 4 give 7, and times widthScale 1.5 that is 10.5, stored as 10.
            setSampleWidth(tmp, (int) ((long) (getFps(tmp) / getFrameSkip(params)) * getWidthScale(params)));
            DetectParams tmpMinSize = params;
            // The same derivation uses heightScale and stores the result in minSize; for example,
            // fps 25, frameSkip 5 and heightScale 2 give 5 * 2 = 10, and an unset heightScale
            // gives 0.
            setMinSize(tmpMinSize, (int) ((long) (getFps(tmpMinSize) / getFrameSkip(params)) * getHeightScale(params)));
            return params;
        }

        public Builder withWidthScale(float scale) {
            setWidthScale(params, scale);
            return this;
        }

        public Builder withHeightScale(float scale) {
            setHeightScale(params, scale);
            return this;
        }

        /**
         * The int argument is widened to long, so a time above Integer.MAX_VALUE milliseconds can
         * only be set through setDetectTimeMs directly.
         */
        public Builder withDetectTimeMs(int timeMs) {
            setDetectTimeMs(params, timeMs);
            return this;
        }

        public Builder withFps(int fps) {
            setFps(params, fps);
            return this;
        }

        public Builder withFrameSkip(int frameSkip) {
            setFrameSkip(params, frameSkip);
            return this;
        }

        /**
         * maxFaces, enabled, blockSize, cacheSize, gain, threadCount and both confidence values
         * are stored as given, because build validates only the detect time, fps and frameSkip.
         */
        public Builder withMaxFaces(int maxFaces) {
            setMaxFaces(params, maxFaces);
            return this;
        }

        public Builder withEnabled(boolean enabled) {
            setEnabled(params, enabled);
            return this;
        }

        public Builder withBlockSize(int size) {
            setBlockSize(params, size);
            return this;
        }

        /**
         * This writes blockSize, the same field withBlockSize sets, so whichever of the two runs
         * last decides the value.
         */
        public Builder withPadding(int padding) {
            setBlockSize(params, padding);
            return this;
        }

        public Builder withCacheSize(int size) {
            setCacheSize(params, size);
            return this;
        }

        public Builder withGain(float gain) {
            setGain(params, gain);
            return this;
        }

        /**
         * minConfidence is a field separate from the confidence set by withConfidence, and neither
         * one is read by build.
         */
        public Builder withMinConfidence(double minConfidence) {
            setMinConfidence(params, minConfidence);
            return this;
        }

        public Builder withConfidence(double confidence) {
            setConfidence(params, confidence);
            return this;
        }

        public Builder withThreadCount(int threadCount) {
            setThreadCount(params, threadCount);
            return this;
        }
    }
}
