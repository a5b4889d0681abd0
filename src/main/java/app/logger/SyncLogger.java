/*
 * Forwards every Logger2 call to a swappable delegate, initially a ConsoleLogger, holding this
 * object's lock for each call. Since setDelegate takes the same lock, a swap waits for any call in
 * progress, and later calls go to the new delegate. Level changes reach only the current delegate,
 * so a replacement keeps its own level.
 */
package app.logger;

public class SyncLogger implements Logger2 {
    public Logger2 delegate = new ConsoleLogger();

    @Override
    public void debug(String message) {
        synchronized (this) {
            delegate.debug(message);
        }
    }

    @Override
    public void logException(String message, Throwable throwable) {
        synchronized (this) {
            delegate.logException(message, throwable);
        }
    }

    /**
     * Pass a non-null logger, since every later call dereferences the delegate.
     */
    public void setDelegate(Logger2 logger) {
        synchronized (this) {
            this.delegate = logger;
        }
    }

    @Override
    public void setLevel(int level) {
        synchronized (this) {
            delegate.setLevel(level);
        }
    }

    @Override
    public void error(String message) {
        synchronized (this) {
            delegate.error(message);
        }
    }

    @Override
    public int getLevel() {
        synchronized (this) {
            return delegate.getLevel();
        }
    }

    @Override
    public void info(String message) {
        synchronized (this) {
            delegate.info(message);
        }
    }

    @Override
    public void verbose(String message) {
        synchronized (this) {
            delegate.verbose(message);
        }
    }

    @Override
    public void warning(String message) {
        synchronized (this) {
            delegate.warning(message);
        }
    }
}
