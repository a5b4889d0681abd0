package app.log;

/**
 * Receiver of the navigation SDK's log lines, installed through
 * NavigationGlobal.setNavigationLogger. Levels run from 1 (low) to 3 (high).
 */
public interface NavigationLogger {

    void onLog(int level, String tag, String msg);
}
