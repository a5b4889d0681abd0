package event;

/**
 * Receives the events of an event manager: a type, its JSON data and an optional byte buffer.
 */
public interface EventListener {
    /**
     * Only buffer bytes offset to offset + length belong to the event.
     */
    void onEvent(String type, String data, byte[] buffer, int offset, int length);
}
