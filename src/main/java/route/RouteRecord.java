package route;

import app.codec.BinaryCodec;

/**
 * Base of the route records: a title and a variant, written to and read from a binary stream by
 * each subclass.
 */
public abstract class RouteRecord implements BinaryCodec {
    /**
     * The title starts empty instead of null, and variant starts at zero.
     */
    public String title = "";
    public int variant;
}
