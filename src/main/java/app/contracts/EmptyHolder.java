/*
 * Final class with no members, so it cannot be subclassed.
 */
package app.contracts;

public final class EmptyHolder {
}
