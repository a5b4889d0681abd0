/*
 * Discards every message and ignores setLevel, while getLevel always returns 5, the LEVEL_DEBUG
 * value, so the reported level never shows that nothing is output.
 */
package app.logger;

public class NullLogger implements Logger2 {
    @Override
    public void debug(String message) {
    }

    @Override
    public void logException(String message, Throwable throwable) {
    }

    @Override
    public void setLevel(int level) {
    }

    @Override
    public void error(String message) {
    }

    @Override
    public int getLevel() {
        return 5;
    }

    @Override
    public void info(String message) {
    }

    @Override
    public void verbose(String message) {
    }

    @Override
    public void warning(String message) {
    }
}
