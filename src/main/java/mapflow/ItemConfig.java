package mapflow;

import app.ui.list.ExpandableItem;

/**
 * A map-flow card's config: its type title, its slot position and the list item it expands.
 */
public class ItemConfig {
    /**
     * The three fields are set once in the constructor; the getters return the same values.
     */
    public final String title;
    public final int position;
    public final ExpandableItem item;

    public ItemConfig(String title, int position, ExpandableItem item) {
        this.title = title;
        this.position = position;
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }

    public ExpandableItem getItem() {
        return item;
    }
}
