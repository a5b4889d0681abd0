/*
 * An empty final class, with no fields, constructors or methods.
 */
package app.bridge;

public final class EmptyStub {}
