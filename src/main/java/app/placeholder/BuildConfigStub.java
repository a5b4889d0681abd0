/*
 * Empty final class declaring no fields, methods or constructors of its own.
 */
package app.placeholder;

public final class BuildConfigStub {
}
