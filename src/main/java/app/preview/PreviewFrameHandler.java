/*
 * Passes a single camera preview frame to a Handler. setHandler arms it with a target and a
 * message code. The next onPreviewFrame sends the frame bytes as the message object and then
 * disarms it. Frames that arrive before setHandler is called again are dropped.
 */
package app.preview;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;

/**
 * * 非回调 只做单次处理
 */
public final class PreviewFrameHandler implements Camera.PreviewCallback{
    public static final String TAG = "eertheetrunhteddhroryfyzeltqiq";

    public Handler handler;
    public int what;
    /** Number of CPUs in the system.
     */
    public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    public void setHandler(Handler handler, int what) {
        this.handler = handler;
        this.what = what;
    }

    public long lastFrameTime;
    public int frameCount;
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Handler dispatchedHandler = handler;
        // Clearing the field before sending makes each setHandler call yield at most one message.
        // The local copy keeps the target for the current frame.
        handler = null;
        if (dispatchedHandler != null) {
            Message message = dispatchedHandler.obtainMessage(what, data);
            message.sendToTarget();
        }

    }
}
