/*
 * Pairs a title with an ExpandableItem and a list position. All three are exposed both as public
 * fields and through getters and setters.
 */
package app.ui.list;

import androidx.annotation.NonNull;

public class ListItem {

    public ExpandableItem item;

    public int position;

    public String title;

    /**
     * Leaves position at 0 until setPosition is called. NonNull is only a lint hint, so a null
     * argument is not rejected at runtime.
     */
    public ListItem(@NonNull String title, @NonNull ExpandableItem item) {
        this.title = title;
        this.item = item;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Unlike the constructor, the setters carry no NonNull annotation.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setItem(ExpandableItem item) {
        this.item = item;
    }

    public ExpandableItem getItem() {
        return item;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }
}
