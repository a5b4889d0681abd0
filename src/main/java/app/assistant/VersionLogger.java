/*
 * Writes one fixed line with the version and app type to the shared logger.
 */
package app.assistant;

import logging.AppLogger;

public class VersionLogger {
    public static void logVersion(){
        AppLogger.getLogger().log("V_INFO","v1:0.0.557 build_app_type:driver");
    }
}
