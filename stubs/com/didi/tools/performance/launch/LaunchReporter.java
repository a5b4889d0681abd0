// Stand-in for the performance SDK's launch reporter: writes the recorded launch to logcat (no analytics backend).
package com.didi.tools.performance.launch;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

import app.launch.LaunchStats;

public final class LaunchReporter {
    private LaunchReporter() {
    }

    /** The stages, custom values, extra info and provider data recorded so far, in one map. */
    public static Map<String, Object> report() {
        Map<String, Object> report = new LinkedHashMap<>();
        synchronized (LaunchRecorder.stages) {
            report.putAll(LaunchRecorder.stages);
        }
        synchronized (LaunchRecorder.customs) {
            report.putAll(LaunchRecorder.customs);
        }
        synchronized (LaunchRecorder.extraInfo) {
            report.putAll(LaunchRecorder.extraInfo);
        }
        LaunchStats.DataProvider provider = LaunchRecorder.dataProvider;
        if (provider != null && provider.getData() != null) {
            report.putAll(provider.getData());
        }
        Log.i("LaunchReporter", "launch " + report);
        return report;
    }
}
