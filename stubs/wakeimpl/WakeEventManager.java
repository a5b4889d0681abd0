// Stand-in for the wake-word SDK's event engine: no wake-word model runs; it answers a start with "wp.ready" and data sent before a start with "wp.error", and passes on the events a run or test feeds it.
package wakeimpl;

import event.EventListener;
import event.EventManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WakeEventManager implements EventManager {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private boolean started;

    @Override
    public void send(String name, String json, byte[] buffer, int offset, int length) {
        switch (name) {
            case "wp.start":
                started = true;
                dispatch("wp.ready", "{}", null, 0, 0);
                break;
            case "wp.buffer":
                if (!started) {
                    dispatch("wp.error", "{\"error\":\"3#not started\"}", null, 0, 0);
                }
                break;
            case "wp.stop":
            case "wp.cancel":
            case "wp.release":
                started = false;
                break;
            default:
                break;
        }
    }

    /** Hands an event to every registered listener, as the engine does. */
    public void dispatch(String type, String data, byte[] buffer, int offset, int length) {
        for (EventListener listener : listeners) {
            listener.onEvent(type, data, buffer, offset, length);
        }
    }

    @Override
    public void registerListener(EventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }
}
