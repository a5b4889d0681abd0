package tts;

/**
 * 声音合成监听器
 */
public interface SynthesizerListener {

    /**
     * 定义合成器开始合成事件
     * 
     * @param synthesizer
     *            触发事件的合成器
     */
    void onStart(AbstractSynthesizer synthesizer);

    /**
     * 定义声音合成事件
     * 
     * @param synthesizer
     *            触发事件的合成器
     * @param buffer
     *            合成的声音数据
     * @param length
     *            合成的声音数据长度
     */
    void onData(AbstractSynthesizer synthesizer, byte[] buffer, int length);

    /**
     * 定义进度事件
     * 
     * @param synthesizer
     *            触发事件的合成器
     * @param progress
     *            当前合成的进度
     */
    void onProgress(AbstractSynthesizer synthesizer, int progress);

    /**
     * 定义声音合成完毕事件
     * 
     * @param synthesizer
     *            触发事件的合成器
     */
    void onComplete(AbstractSynthesizer synthesizer);

    /**
     * 定义合成暂停事件
     * 
     * @param synthesizer
     *            触发事件的合成器
     */
    void onPause(AbstractSynthesizer synthesizer);

    /**
     * 定义合成恢复事件
     * 
     * @param synthesizer
     *            触发事件的合成器
     */
    void onResume(AbstractSynthesizer synthesizer);

}
