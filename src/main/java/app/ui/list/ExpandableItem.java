/*
 * Contract for an item that can expand, collapse and report which of the two states it is in.
 */
package app.ui.list;

public interface ExpandableItem {
    boolean isExpanded();

    void expand();

    void collapse();

    /**
     * Does nothing unless an implementer overrides it.
     */
    default void reset() {

    }
}
