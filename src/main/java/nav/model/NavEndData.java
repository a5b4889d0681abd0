/*
 * Mutable holder for a single Drawable that setDrawable can replace; unlike BigViewData it carries
 * no type, and toString prints only the drawable.
 */
package nav.model;

import android.graphics.drawable.Drawable;

public class NavEndData {
    public Drawable drawable;

    public NavEndData(Drawable drawable) {
        this.drawable = drawable;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public String toString() {
        return "NavEndData{" +
                "drawable=" + drawable +
                '}';
    }
}
