// Stand-in for the logging SDK's named logger (flattened name logging.Logger): every line goes
// to logcat under the logger's name. It is also the log.Logger, LogSink and LogWriter types
// that callers assign it to.
package logging;

import android.util.Log;

import com.didi.sdk.logging.Level;

import java.util.IllegalFormatException;

public class Logger implements log.Logger, LogSink, LogWriter {

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /** Writes a line to logcat when {@code systemLog} is set (callers pass whether to log). */
    public static void log(String tag, String msg, boolean systemLog) {
        if (systemLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    @Override
    public void trace(String msg, Object... args) {
        write(Level.TRACE, msg, args);
    }

    @Override
    public void verbose(String msg, Object... args) {
        write(Level.VERBOSE, msg, args);
    }

    @Override
    public void debug(String msg, Object... args) {
        write(Level.DEBUG, msg, args);
    }

    @Override
    public void info(String msg, Object... args) {
        write(Level.INFO, msg, args);
    }

    @Override
    public void warn(String msg, Object... args) {
        write(Level.WARN, msg, args);
    }

    @Override
    public void error(String msg, Object... args) {
        write(Level.ERROR, msg, args);
    }

    public void log(String msg) {
        write(Level.INFO, msg);
    }

    /** An info line whose text starts with the caller's own tag. */
    public void logTagged(String tag, String msg) {
        write(Level.INFO, "[" + tag + "] " + msg);
    }

    /** A debug line whose text starts with the caller's own tag. */
    public void printTagged(String tag, String msg) {
        write(Level.DEBUG, "[" + tag + "] " + msg);
    }

    private void write(Level level, String msg, Object... args) {
        Log.println(level.priority, tag, format(msg, args));
    }

    /** A message with arguments is a String.format pattern; a pattern that does not fit is kept as it is, followed by the arguments. */
    static String format(String msg, Object... args) {
        String text = String.valueOf(msg);
        if (args == null || args.length == 0) {
            return text;
        }
        try {
            return String.format(text, args);
        } catch (IllegalFormatException e) {
            StringBuilder builder = new StringBuilder(text);
            for (Object arg : args) {
                builder.append(' ').append(arg);
            }
            return builder.toString();
        }
    }
}
