// Stand-in for the logging SDK's logger type under its flattened name logging.LogSink; the
// logger LoggerFactory hands out (logging.Logger) implements it.
package logging;

public interface LogSink {

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);
}
