// Stand-in for the animation library's frame-sequence decoder: the frames of an animated image read from a data source; nothing is drawn.
package com.huaxiaozhu.bucket.animation.decode;

import wa0.DataSource;

public abstract class FrameSeqDecoder {
    protected final DataSource source;
    protected final Listener listener;

    public interface Listener {
        void onFrameCount(int count);
    }

    protected FrameSeqDecoder(DataSource source, Listener listener) {
        this.source = source;
        this.listener = listener;
    }

    /** The number of frames in the image, or 0 when it cannot be read. */
    public abstract int getFrameCount();
}
