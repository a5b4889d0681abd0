package app.navi.sdk;

/**
 * Reports the SDK version as a fixed string literal, identical on every call.
 */
public class SdkVersion {
    public static String getVersion() {
        return "10.3.7";
    }
}
