package event;

/**
 * An engine driven by named commands that answers through its registered listeners.
 */
public interface EventManager {
    /**
     * The answer comes later, through the registered listeners.
     */
    void send(String name, String json, byte[] buffer, int offset, int length);

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);
}
