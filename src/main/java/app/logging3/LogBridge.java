/*
 * Forwards each debug log call received through LogSink to MapRouterLog.d, passing the tag and
 * message unchanged.
 */
package app.logging3;

import app.log.MapRouterLog;

import provider.ImplementsInterface;
import logapi.LogSink;

@ImplementsInterface(LogSink.class)
public class LogBridge implements LogSink {
    @Override
    public void d(String tag, String message) {
        MapRouterLog.d(tag, message);
    }
}
