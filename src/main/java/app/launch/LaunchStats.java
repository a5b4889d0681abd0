/*
 * Thin static facade whose every method forwards straight to LaunchRecorder or LaunchReporter, so
 * callers depend on this class rather than on that library.
 */
package app.launch;

import com.didi.tools.performance.launch.LaunchRecorder;
import com.didi.tools.performance.launch.LaunchReporter;

import java.util.Map;

public class LaunchStats {

    public interface DataProvider {
        Map<String, Object> getData();
    }

    public static void recordTime(String stageName, long duration) {
        LaunchRecorder.recordTime(stageName, duration);
    }

    public static void enable() {
        // Sets a public static flag on the recorder directly; nothing here clears it again.
        LaunchRecorder.enabled = true;
    }

    public static void reportStats() {
        LaunchReporter.report();
    }

    public static void addCustoms(Map<String, Object> customsMap) {
        LaunchRecorder.addCustoms(customsMap);
    }

    public static void setDataProvider(DataProvider provider) {
        LaunchRecorder.setDataProvider(provider);
    }

    public static void uploadLaunch(Map<String, Object> callback) {
        LaunchRecorder.uploadLaunch(callback);
    }
}
