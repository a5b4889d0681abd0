/*
 * Empty final class with no members, so it defines no behaviour.
 */
package app.safety3;

public final class Placeholder {
}
