/*
 * Empty final class that declares no fields, methods or constructors of its own.
 */
package app.build4;

public final class BuildConstants {
}
