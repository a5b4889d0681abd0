package app.map2;

/**
 * The settings of a map element, read and replaced as a whole.
 */
public class ElementOptions extends BaseOptions {
}
