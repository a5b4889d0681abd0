/*
 * Contract of the log sink that LogFacade forwards to; TrackLogger maps each method onto a log
 * level.
 */
package app.logging2;

public interface Logger2 {

    void debug(String category);

    void logJolt(String category);

    void trackEvent(String category, String label, String key);

    void error(String category);

    void info(String category);

    void logDistraction(String category);

}
