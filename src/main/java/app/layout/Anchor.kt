package app.layout

/**
 * A point inside a view as fractions of its width ([horizontal]) and height ([vertical]); 0..1 lies inside.
 */
class Anchor {
    /**
     * Both start at 0, the top-left corner; (0.5, 1) is the middle of the bottom edge.
     */
    var horizontal: Float = 0f
    var vertical: Float = 0f
}
