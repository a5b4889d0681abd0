package event;

/**
 * Posted on the EventBus when the voice dialogue state changes (the pending multi-turn action is cleared).
 */
public class StateChangeEvent {
}
