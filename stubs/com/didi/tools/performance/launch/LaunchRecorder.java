// Stand-in for the performance SDK's launch recorder: keeps stage times, custom values and extra info while enabled, for LaunchReporter.
package com.didi.tools.performance.launch;

import java.util.LinkedHashMap;
import java.util.Map;

import app.launch.LaunchStats;

public final class LaunchRecorder {
    public static volatile boolean enabled = false;
    public static final Map<String, Object> extraInfo = new LinkedHashMap<>();
    static final Map<String, Long> stages = new LinkedHashMap<>();
    static final Map<String, Object> customs = new LinkedHashMap<>();
    static volatile LaunchStats.DataProvider dataProvider;

    private LaunchRecorder() {
    }

    /** Records how long a launch stage took; ignored while not enabled. */
    public static void recordTime(String stageName, long duration) {
        if (!enabled || stageName == null) {
            return;
        }
        synchronized (stages) {
            stages.put(stageName, duration);
        }
    }

    public static void addCustoms(Map<String, Object> customsMap) {
        if (customsMap == null) {
            return;
        }
        synchronized (customs) {
            customs.putAll(customsMap);
        }
    }

    public static void setDataProvider(LaunchStats.DataProvider provider) {
        dataProvider = provider;
    }

    /** Adds the values to the launch record and reports it. */
    public static void uploadLaunch(Map<String, Object> values) {
        addCustoms(values);
        LaunchReporter.report();
    }
}
