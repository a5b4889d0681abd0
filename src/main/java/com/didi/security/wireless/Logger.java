/*
 * Both logging methods have empty bodies, so every call here discards its message.
 */
package com.didi.security.wireless;

public class Logger {
    public static boolean debugEnabled;

    public static void logWarning(final String name, final String message) {
    }

    public static void logDebug(final String name, final String message) {
    }
}
