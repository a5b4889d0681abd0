/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package app.fullscreen;

public final class FullScreenStub {
}
