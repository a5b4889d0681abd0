package tts;

/**
 * 合成器控制接口
 */
public interface SynthesizerControl {

    /**
     * 开始合成
     */
    void start();

    /**
     * 暂停合成及播放
     */
    void pause();

    /**
     * 停止合成
     */
    void stop();

}
