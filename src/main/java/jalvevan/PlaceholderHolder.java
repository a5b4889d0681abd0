/*
 * Declares an empty final class with no members or behavior.
 */
package jalvevan;

public final class PlaceholderHolder {
}
