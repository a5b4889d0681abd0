/*
 * Holds compile-time constants for the speech module: build type, package names, model and scene
 * identifiers, version and mode numbers, and the log level that SpeechLog starts from.
 */
package app.speech2;

public final class SpeechConfig {
    public static final String buildType = "release";
    @Deprecated
    public static final String legacyPackageName = "com.xiaoju.didispeech";
    /**
     * At 3, info, verbose, debug and trace all pass SpeechLog's checks.
     */
    public static final int logLevel = 3;
    public static final String modelId = "cn_s_01";
    public static final boolean opusExperimentEnabled = false;
    public static final String packageName = "com.xiaoju.didispeech";
    public static final String scene = "assistantDriver";
    public static final String versionName = "0.1.24.20";
    public static final int versionCode = 1;
    public static final boolean debugEnabled = false;
    public static final int modeId = 1;
}
