package app.map2;

/**
 * A delegate of one object on the map.
 */
public interface MapObject {
}
