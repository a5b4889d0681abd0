package app.listener;

/**
 * Receives the events of the bubbles a BubbleController places.
 */
public interface BubbleListener {
}
