/*
 * Declares a frame byte size and listener contracts for audio frames and errors. FrameChannel
 * combines feeding frames in with setting and removing a FrameListener.
 */
package app.audio.config;

public interface FrameApi {
    /**
     * 帧字节数
     */
    int FRAME_SIZE = 320;

    interface FrameListener {
        void onFrame(byte[] frame, int length);
    }

    interface ErrorListener {
        void onError(int errorCode, String message);
    }

    interface ErrorListenerSetter {
        void setErrorListener(ErrorListener errorListener);
    }

    interface FrameChannel {
        /**
         * As interface fields these are static final, so each is one FRAME_SIZE array shared by
         * every implementer, and only the reference is fixed.
         */
        byte[] INPUT_BUFFER = new byte[FRAME_SIZE];
        byte[] OUTPUT_BUFFER = new byte[FRAME_SIZE];

        void setFrameListener(FrameListener frameListener);

        void feedFrame(byte[] frame, int length);

        void removeFrameListener(FrameListener frameListener);
    }
}
