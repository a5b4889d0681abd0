package vdr.location;

/**
 * Where LogRouter sends its lines: report() goes to write, log() to log.
 */
public interface LogSink {
    void write(String msg);

    void log(String msg);
}
