/*
 * Static entry point that forwards logging calls to a single LogBackendImpl. The levelled methods
 * pass their message and arguments through unchanged. The tag helpers build per-tag settings or
 * backends from that same instance. init, attach, detach and clear have empty bodies.
 */
package app.log2;

import android.content.Context;

public final class LogFacade {
    public static final String TAG = "theone";
    public static final boolean DEBUG = BuildConfig.DEBUG;
    /**
     * Created once when LogFacade is initialized, and shared by every static method here, so all
     * callers reach the same backend.
     */
    public static final LogBackend LOGGER = new LogBackendImpl();

    public static void logLine(String msg) {
        LOGGER.logLine(msg);
    }

    public static void flush(String tag) {
        LOGGER.flush(tag);
    }

    /**
     * @param message 内容格式
     * @param params  内容
     */
    public static void trace(String message, Object... params) {
        LOGGER.trace(message, params);
    }

    public static void debug(String message, Object... params) {
        LOGGER.debug(message, params);
    }

    public static void warn(String message, Object... params) {
        LOGGER.warn(message, params);
    }

    public static void error(Throwable throwable, String message, Object... params) {
        LOGGER.error(throwable, message, params);
    }

    public static void fatal(String message, Object... args) {
        LOGGER.fatal(message, args);
    }

    public static void verbose(String message, Object... params) {
        LOGGER.verbose(message, params);
    }

    public static void info(String message, Object... params) {
        LOGGER.info(message, params);
    }

    /**
     * Logs the message through a backend tagged with the given tag.
     */
    public static void log(String type, String message) {
        // Asks for a new tagged backend on every call, with the stack depth read from the shared
        // settings, rather than caching one per type.
        taggedBackend(type).log(message);
    }

    /**
     * Just obtain the logger current settings
     */
    public static LogSettings getSettings() {
        return LOGGER.getSettings();
    }

    /**
     * The context is ignored and nothing is set up, so calling this, attach, detach or clear has
     * no effect.
     */
    public static void init(Context context) {
    }

    public static void attach(Context context) {
    }

    public static void detach(Context context) {
    }

    public static void clear(String tag) {
    }

    public static LogSettings getTagSettings() {
        // Uses the fixed TAG constant instead of a caller-supplied tag.
        return LOGGER.withTag(TAG);
    }

    /**
     * @param tag 打印的tag
     */
    public static LogSettings withTag(String tag) {
        return LOGGER.withTag(tag);
    }

    public static LogBackend taggedBackend(String tag) {
        // The depth is read from the current settings at call time, so a later change to it
        // affects backends created after that change.
        return LOGGER.withLevel(tag, LOGGER.getSettings().getStackDepth());
    }

    public static LogBackend getTaggedLogger(String tag) {
        // Identical result to taggedBackend, under another name.
        return taggedBackend(tag);
    }

    public static LogBackend withTagLevel(String tag, int stackDepth) {
        return LOGGER.withLevel(tag, stackDepth);
    }

    public static LogBackend withLevel(int depth) {
        // Passes null as the tag, so only the depth is set.
        return LOGGER.withLevel(null, depth);
    }
}
