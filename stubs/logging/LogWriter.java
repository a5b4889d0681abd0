// Stand-in for the logging SDK's logger type under its flattened name logging.LogWriter; the
// logger LoggerFactory hands out (logging.Logger) implements it.
package logging;

public interface LogWriter {

    void verbose(String msg, Object... args);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);
}
