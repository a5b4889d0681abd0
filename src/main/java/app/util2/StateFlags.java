/*
 * Declares two boolean queries for enabled and active state.
 */
package app.util2;

public interface StateFlags {
    boolean isEnabled();

    boolean isActive();
}
