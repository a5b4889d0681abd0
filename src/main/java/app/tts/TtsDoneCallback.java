package app.tts;

/**
 * 使用 TtsBroadcastProvider 播放语音支持回调
 */
public interface TtsDoneCallback {
    /**
     * Called once speech started through the provider has finished.
     */
    public void onDone();
}
