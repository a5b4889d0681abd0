/*
 * Declares an empty final class with no members or behavior.
 */
package app.build;

public final class Reserved {
}
