/*
 * Build constants, all compile-time values inlined into callers, describing a release, non-debug
 * build with version code 1.
 */
package app.speech;

public final class SpeechConfig {
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.2.1";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String APPLICATION_ID = "com.example.speechalg";
}
