/*
 * Declares a final class with no fields, methods or nested types.
 */
package app.bridge;

public final class EmptyHolder {
}
