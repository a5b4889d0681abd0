/*
 * Location strategy contract: init, start, stop and destroy lifecycle, interval and retry
 * settings, an update listener, callback-based retrieval and debug output.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

interface ILocationStrategy {
    void init();
    void retrieveLocation(LocConfessor.RetrieveLocationCallback callback);
    void start();
    void stop();

    void destroy();

    void appendDebugInfo(StringBuilder sb);
    void setInterval(long interval);

    void setRetryInterval(long interval);

    void setUpdateListener(final LocationUpdateInternalListener listener);

}
