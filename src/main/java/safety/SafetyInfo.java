/*
 * Holds fixed build constants for the safety module: its package names, release flags, an empty
 * version name with a separate SDK version, a negative minimum version code and an empty suffix.
 */
package safety;

public final class SafetyInfo {
    public static final String packageName = "com.didi.safety.god.business_protocol";
    @Deprecated
    public static final String legacyPackageName = "com.didi.safety.god.business_protocol";

    public static final String buildType = "release";

    public static final boolean isDebug = false;

    public static final String versionName = "";
    public static final String sdkVersion ="2.0.8.39";
    public static final int minVersionCode = -1;
    public static final String suffix = "";


}
