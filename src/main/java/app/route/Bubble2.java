package app.route;

/**
 * A bubble that a BubbleController adds to or removes from the map.
 */
public class Bubble2 {
}
