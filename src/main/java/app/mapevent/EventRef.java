/*
 * Pairs an event type with an event id to refer to one event.
 */
package app.mapevent;

/**
 * 事件索引
 *
 */
public class EventRef {
    public int eventType;
    public int eventId;
}
