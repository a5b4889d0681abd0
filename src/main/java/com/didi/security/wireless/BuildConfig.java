package com.didi.security.wireless;

final public class BuildConfig {

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE  = 117005;

    public static final String VERSION_NAME = "5.67.5";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR  = "bawanghua";

    public static final String APPLICATION_ID = "com.didi.security.wireless";

}
