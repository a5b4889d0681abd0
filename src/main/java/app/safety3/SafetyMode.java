/*
 * Keeps speed-feature flags and a network config string across launches. In the main process only,
 * init loads the values saved by an earlier run into static fields, records how the app was
 * launched, starts the runtime monitor and commits preferences. Ten seconds later it writes the
 * current remote-config values back to preferences. Because saveConfig never touches the static
 * fields, values fetched now only take effect when a later launch calls loadConfig.
 */
package app.safety3;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.launch.LaunchConstants;

import com.peltelin.driver.util.SystemServiceUtil;

import config.ProcessUtils;
import config.RemoteConfig;
import config.SharedPreferencesFactory;

import logging.RuntimeLogger;

import monitor.RuntimeMonitor;

import java.util.List;
import java.util.Objects;

import common.ProcessInfo;

public class SafetyMode {
    /**
     * Set only by init, and only in the main process; every preference method reads it.
     */
    public Context context;
    /**
     * These statics hold what an earlier saveConfig stored, not the current remote values; false,
     * false and an empty string are the defaults when nothing was saved.
     */
    public static boolean pageSpeedEnable = false;
    public static boolean launchSpeedEnable = false;
    public static String netConfig;

    /**
     * Writes the current remote flags and net config under the same keys loadConfig reads; init
     * schedules it after a delay, and it leaves the static fields unchanged.
     */
    public final void saveConfig() {
        SharedPreferencesFactory sharedPreferencesFactory = SharedPreferencesFactory.get(
                this.context
        );
        boolean pageSpeed = RemoteConfig.isPageSpeedEnabled();
        sharedPreferencesFactory.putBoolean(
                "page_speed_enable",
                pageSpeed
        );
        SharedPreferencesFactory sharedPreferencesFactory2 = SharedPreferencesFactory.get(
                this.context
        );
        boolean launchSpeed = RemoteConfig.isLaunchSpeedEnabled();
        sharedPreferencesFactory2.putBoolean(
                "launch_speed_enable",
                launchSpeed
        );
        SharedPreferencesFactory.get(
                this.context
        ).putString(
                "net_config",
                RemoteConfig.getNetConfig()
        );
    }

    /**
     * Returns the single instance created by Holder; the JVM initializes Holder on first access,
     * so creation is lazy and happens once even with concurrent callers.
     */
    public static SafetyMode getInstance() {
        return Holder.getInstance();
    }

    public static class Holder {
        public static final SafetyMode instance = new SafetyMode();

        public static SafetyMode getInstance() {
            return instance;
        }
    }

    public SafetyMode() {
    }

    public void init(final Context context) {
        String processName = ProcessUtils.getCurrentProcessName(context);
        RuntimeLogger.getInstance().info("runtime-page ", "SafetyMode initialize currentProcessName " + processName);
        // Any other process returns here without storing context or loading anything.
        if (!processName.equals(ProcessInfo.getMainProcessName(context))) {
            return;
        }
        this.context = context;
        loadConfig();
        RuntimeMonitor.getInstance().init(this.context);
        commitConfig();
        // 10000 ms delay on the main looper, so fresh values are written only after this launch
        // has already read the old ones.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                SafetyMode.this.saveConfig();
            }
        }, 10000L);
    }

    public final void loadConfig() {
        pageSpeedEnable = SharedPreferencesFactory.get(this.context).getBoolean("page_speed_enable", false);
        launchSpeedEnable = SharedPreferencesFactory.get(this.context).getBoolean("launch_speed_enable", false);
        netConfig = SharedPreferencesFactory.get(this.context).getString("net_config", "");
        RuntimeLogger.getInstance().info("runtime-page ", "SafetyMode initialize pageSpeedEnable " + pageSpeedEnable);
        RuntimeLogger.getInstance().info("runtime-page ", "SafetyMode initialize launchSpeedEnable " + launchSpeedEnable);
        RuntimeLogger.getInstance().info("runtime-page ", "SafetyMode initialize netConfig " + netConfig);
        recordLaunchMode();
    }

    /**
     * Flushes pending preference edits through the factory; init calls it after loading and
     * monitor setup.
     */
    public final void commitConfig() {
        SharedPreferencesFactory.get(this.context).commit();
    }

    public final void recordLaunchMode() {
        String action;
        // 0: unknown, 1: started via MAIN action, 2: other action, 3: no app task
        int mode = 0;
        // i is the value reported; it is only updated after the task lookup completes, so an
        // exception leaves it at 0.
        int i = 0;
        try {
            List<ActivityManager.AppTask> appTasks = ((ActivityManager) SystemServiceUtil.getSystemService(this.context, "activity")).getAppTasks();
            if (appTasks != null && !appTasks.isEmpty()) {
                ActivityManager.RecentTaskInfo taskInfo = appTasks.get(0).getTaskInfo();
                if (taskInfo == null) {
                    mode = 0;
                } else {
                    action = taskInfo.baseIntent.getAction();
                    RuntimeLogger.getInstance().info("runtime-page ", "SafetyMode initialize action " + action);
                    // A null action compares unequal, so it yields 2 like any non-MAIN action.
                    mode = Objects.equals(action, "android.intent.action.MAIN") ? 1 : 2;
                }
            } else {
                mode = 3;
            }
            i = mode;
        } catch (Exception e) {
            RuntimeLogger.getInstance().error("runtime-page ", "SafetyMode initialize boosterMode error " + e.getMessage());
        }
        // importance is always reported as -1; launchMode and its name both use i, e.g. an empty
        // task list reports 3.
        com.didi.tools.performance.launch.LaunchRecorder.extraInfo.put("importance", -1);
        com.didi.tools.performance.launch.LaunchRecorder.extraInfo.put("launchMode", i);
        com.didi.tools.performance.launch.LaunchRecorder.extraInfo.put("launchModeName", LaunchConstants.getLaunchModeName(i));
        RuntimeLogger.getInstance().info("runtime-page ", "SafetyMode initialize 启动模式 " + LaunchConstants.getLaunchModeName(i));
    }
}
