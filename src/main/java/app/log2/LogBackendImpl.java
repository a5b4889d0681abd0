/*
 * Every log method ends in print, so a single check decides whether anything is written. logLine
 * and log pass the message unprefixed and unformatted. withLevel yields a backend that shares this
 * settings object and differs only in its tag.
 */
package app.log2;

import java.util.Locale;

/**
 * The backend behind LogFacade: formats each message with its arguments and hands it to
 * LogDispatcher under the backend's tag, with the level in front.
 */
public class LogBackendImpl implements LogBackend {
    private final LogSettings settings;
    private final String tag;

    public LogBackendImpl() {
        // The public constructor starts with fresh settings and LogFacade's tag.
        this(new LogSettings(), LogFacade.TAG);
    }

    private LogBackendImpl(LogSettings settings, String tag) {
        this.settings = settings;
        this.tag = tag;
    }

    @Override
    public LogSettings getSettings() {
        return settings;
    }

    @Override
    public void logLine(String msg) {
        print("", msg);
    }

    @Override
    public void log(String msg) {
        print("", msg);
    }

    @Override
    public void trace(String msg, Object... args) {
        print("T/", format(msg, args));
    }

    @Override
    public void debug(String msg, Object... args) {
        print("D/", format(msg, args));
    }

    @Override
    public void info(String msg, Object... args) {
        print("I/", format(msg, args));
    }

    @Override
    public void warn(String msg, Object... args) {
        print("W/", format(msg, args));
    }

    @Override
    public void error(Throwable throwable, String msg, Object... args) {
        String text = format(msg, args);
        // A null throwable leaves the text alone; otherwise the throwable's string form is
        // appended after a space.
        print("E/", throwable == null ? text : text + " " + throwable);
    }

    @Override
    public void fatal(String msg, Object... args) {
        print("F/", format(msg, args));
    }

    @Override
    public void verbose(String msg, Object... args) {
        print("V/", format(msg, args));
    }

    @Override
    public void flush(String tag) {
    }

    @Override
    public LogSettings withTag(String tag) {
        return settings;
    }

    @Override
    public LogBackend withLevel(String tag, int stackDepth) {
        // A null tag keeps the current tag.
        return new LogBackendImpl(settings, tag == null ? this.tag : tag);
    }

    private void print(String level, String msg) {
        // The settings are read on each call, so changing them affects later messages of this
        // backend and of every backend withLevel made from it.
        if (settings.isEnabled() && settings.getLevel() != com.didi.sdk.log.LogLevel.NONE) {
            LogDispatcher.print(tag, level + msg);
        }
    }

    private static String format(String msg, Object... args) {
        // Without arguments the message is not formatted, so debug("100%") prints "D/100%", while
        // debug("%d%%", 5) prints "D/5%". The US locale keeps digits and decimal points the same
        // on every device.
        return args == null || args.length == 0 ? msg : String.format(Locale.US, msg, args);
    }
}
