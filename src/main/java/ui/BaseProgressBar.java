package ui;

import androidx.annotation.DrawableRes;

/**
 * A loading indicator's settings: the drawable shown while progress is indeterminate.
 */
public class BaseProgressBar {
    /**
     * Stays 0 until set; 0 is never a valid drawable resource.
     */
    @DrawableRes
    protected int indeterminateDrawable;

    public void setIndeterminateDrawable(@DrawableRes int drawableRes) {
        this.indeterminateDrawable = drawableRes;
    }

    @DrawableRes
    public int getIndeterminateDrawable() {
        return indeterminateDrawable;
    }
}
