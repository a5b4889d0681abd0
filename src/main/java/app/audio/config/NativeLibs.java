/*
 * Native library base names plus one sample rate, all implicitly public static final because they
 * are interface fields.
 */
package app.audio.config;

public interface NativeLibs {
    int SAMPLE_RATE = 32000;
    /**
     * 离线ASR动态库名
     */
    String OFFLINE_ASR_LIB = "DDLocalOfflineAsr";
    /**
     * 唤醒动态库名
     */
    String WAKE_LIB = "DDLocalWAKE";
    /**
     * ALG动态库名
     */
    String ALG_LIB = "DDLocalALG";
    /**
     * 压缩动态库名
     */
    String COMPRESSION_LIB = "DDLocalCompression";
    /**
     * Dnn模型VAD库名
     */
    String DNN_VAD_LIB = "DDLocalDnnVAD";
    /**
     * cpp动态库名
     */
    String CPP_SHARED_LIB = "c++_shared";
}
