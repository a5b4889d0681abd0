/*
 * Holds build constants for the speech detection module; as static final primitives and strings
 * they are inlined into callers at compile time, so changing one needs those callers recompiled.
 */
package speech.detect;

public final class SpeechBuildConfig {
    public static final String APPLICATION_ID = "com.xiaoju.speechdetect";
    public static final String BUILD_TYPE = "release";
    public static final String DETECT_TYPE = "word";
    public static final boolean ENABLE_LOG = true;
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_TEST = false;
    public static final boolean IS_PROFILING = false;

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.4.1.6.3";
}
