/*
 * Sends static logging calls to one shared Logger2 delegate, but only when LogSwitch.isEnabled()
 * is true and a delegate has been set. init is what installs a TrackLogger, so until it succeeds
 * every facade call is silently dropped. The delegate is a public static field, so it is shared by
 * all callers and can be reassigned from outside.
 */
package app.logging2;

import storage.LogSwitch;
import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.ITrackerContext;

/**
 * 日志类
 */
public class LogFacade {

    /**
     * Null until init succeeds; each log method checks it and does nothing while it is null.
     */
    public static Logger2 delegate;

    public static String distractionCategory = "distraction";//分心日志

    public static String joltCategory = "jolt";//抖动

    public static String apolloCategory = "Apollo";

    public static String interfaceCategory = "interface";

    public static String heartBeatCategory = "heartBeat";

    public static String networkCategory = "network";

    public static String otherCategory = "other";

    public static String riskCategory = "risk";

    /**
     * The argument is passed unchanged as the message, whatever its name suggests.
     */
    public static void logDistraction(String category) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.logDistraction(category);
            }
        }
    }

    public static void logJolt(String category) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.logJolt(category);
            }
        }
    }

    public static void logDebug(String category) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.debug(category);
            }
        }
    }

    /**
     * The three parts are passed separately; the delegate decides how to join them.
     */
    public static void trackEvent(String category, String label, String key) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.trackEvent(category, label, key);
            }
        }
    }

    public static void logError(String category) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.error(category);
            }
        }
    }

    public static void logInfo(String category) {
        if (LogSwitch.isEnabled()) {
            if (delegate != null) {
                delegate.info(category);
            }
        }
    }

    /**
     * Installs the delegate at most once.
     */
    public static void init(ITrackerContext iTrackerContext) {
        if (iTrackerContext == null) {
            return;
        }

        // A later call never replaces an existing delegate. The DIDI_DESIGNATED_DRIVER app source
        // never gets one, so every facade call stays a no-op for it.
        if (delegate != null || iTrackerContext.getAppSource() == AppSource.DIDI_DESIGNATED_DRIVER) {
            return;
        }

        delegate = new TrackLogger();
    }

}
