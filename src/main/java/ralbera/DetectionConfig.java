/*
 * Compile-time constants for this package: debugging is off, the build type is "release", and the
 * name, channel and package strings are fixed.
 */
package ralbera;

public final class DetectionConfig {

    public static final boolean DEBUG = false;

    public static final java.lang.String KF_NAME = "kf";

    public static final java.lang.String BUILD_TYPE = "release";

    public static final java.lang.String CHANNEL = "hh";

    public static final java.lang.String PACKAGE_NAME ="com.didi.sdk.business.core.ralbera.api";

}
