package ta0;

import com.huaxiaozhu.bucket.animation.decode.FrameSeqDecoder;

import wa0.DataSource;

/** Makes a decoder for an animated image from the source it was given. */
public abstract class BaseDecoderFactory {
    protected final DataSource source;

    public BaseDecoderFactory(DataSource source) {
        this.source = source;
    }

    /**
     * Uses the source the factory was built with.
     */
    public FrameSeqDecoder createDecoder(FrameSeqDecoder.Listener listener) {
        return createDecoder(source, listener);
    }

    /**
     * Subclasses build the decoder for any given source.
     */
    public abstract FrameSeqDecoder createDecoder(DataSource reader, FrameSeqDecoder.Listener l);
}
