/*
 * Routes log text to a single replaceable sink held by a lazily created singleton. Messages are
 * dropped while no sink is set.
 */
package vdr.location;

public class LogRouter {
    
    /**
     * The holder class loads on first access, so the router is created once without explicit
     * locking.
     */
    public static class InstanceHolder {
        public static LogRouter instance = new LogRouter();
        public static LogRouter getInstance() {
            return instance;
        }
    }

    public static LogRouter getInstance() {
        return InstanceHolder.getInstance();
    }

    public LogSink logger;

    public void report(String msg) {
        if (this.logger != null) {
            this.logger.write(msg);
        }
    }

    public void log(String msg) {
        if (this.logger != null) {
            this.logger.log(msg);
        }
    }

    public void setLogger(LogSink logSink) {
        this.logger = logSink;
    }

    public LogRouter() {
    }
}
