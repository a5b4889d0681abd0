/*
 * Prints "[TAG] message" lines to standard output, filtering each call by the level field: errors
 * and exceptions from 1, warnings from 2, info from 3, verbose from 4. Debug prints only at
 * exactly 5, so any level above 5 drops debug yet keeps the rest, and zero or below prints
 * nothing.
 */
package app.logger;

public class ConsoleLogger implements Logger2 {
    /**
     * Starts at LEVEL_NORMAL, so errors, warnings and info print while verbose and debug do not.
     */
    public int level = 3;

    public static void print(String tag, String msg) {
        System.out.println("[" + tag + "] " + msg);
    }

    @Override
    public void debug(String message) {
        if (level == 5) {
            print("DEBUG", message);
        }
    }

    @Override
    public void logException(String message, Throwable throwable) {
        if (level >= 1) {
            // The throwable must be non-null because its message is read; a null message prints as
            // "null".
            print("ERROR", message + " " + throwable.getMessage());
        }
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public void error(String message) {
        if (level >= 1) {
            print("ERROR", message);
        }
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void info(String message) {
        if (level >= LEVEL_NORMAL) {
            print("INFO", message);
        }
    }

    @Override
    public void verbose(String message) {
        if (level >= 4) {
            print("VERBOSE", message);
        }
    }

    @Override
    public void warning(String message) {
        if (level >= 2) {
            print("WARN", message);
        }
    }
}
