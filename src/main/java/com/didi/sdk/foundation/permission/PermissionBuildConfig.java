/*
 * Fixed build constants for the permission library: release build type, with flavor and channel
 * values set at build time.
 */
package com.didi.sdk.foundation.permission;

public final class PermissionBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.didi.sdk.foundation.permission";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "kf";
    public static final String CHANNEL = "hh";
}
