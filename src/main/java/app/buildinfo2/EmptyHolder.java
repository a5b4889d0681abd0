/*
 * An empty final class with no members or state.
 */
package app.buildinfo2;

public final class EmptyHolder {
}
