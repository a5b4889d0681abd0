/*
 * Build constants for this module: package name, flavor, build type, a debug flag and a channel,
 * all compile-time values.
 */
package com.didi.sdk.business.core.home.api;

/**
 * API 配置常量。
 */
public final class HomeApiConfig {

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.home.api";

    public static final String FLAVOR = "kf";

    public static final String BUILD_TYPE = "release";

    /**
     * A compile-time constant false, so any branch guarded by it is dropped when compiled.
     */
    public static final boolean DEBUG = false;

    public static final String CHANNEL = "hh";
}
