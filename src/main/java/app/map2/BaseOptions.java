package app.map2;

/**
 * Base of the options bags of map objects.
 */
public class BaseOptions {
}
