// Stand-in for the host SDK's exception tracker: the exception goes to the host log.
package com.didi.sdk.business.api;

/** Records an exception caught by a module, under the module's tag. */
public final class Tracker2 {
    private static final Tracker2 INSTANCE = new Tracker2();

    private Tracker2() {
    }

    public static Tracker2 getInstance() {
        return INSTANCE;
    }

    public void trackException(String tag, Throwable throwable) {
        Logger2.getInstance().error(tag, "caught exception", throwable);
    }
}
