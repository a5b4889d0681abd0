// Stand-in for the navigation SDK's remote-config reader for location switching: values are local settings; an unset count or timeout gives the caller's default.
package com.didi.hawiinav.common.utils;

public class ApolloConfig {
    public static Integer vdrCountThreshold;
    public static Integer vdrTimeoutSeconds;
    public static boolean bedouEnabled;
    public static int minAccuracy = 50;

    public static int getVdrCountThreshold(int defaultValue) {
        return vdrCountThreshold == null ? defaultValue : vdrCountThreshold;
    }

    public static int getVdrTimeoutSeconds(int defaultValue) {
        return vdrTimeoutSeconds == null ? defaultValue : vdrTimeoutSeconds;
    }

    public static boolean isBedouEnabled() {
        return bedouEnabled;
    }

    public static int getMinAccuracy() {
        return minAccuracy;
    }
}
