/*
 * Holds a toast's layout resource id, icon and text resource ids, and gravity as mutable public
 * fields, each also reachable through a getter and setter; no value is checked.
 */
package app.toast;

import androidx.annotation.LayoutRes;

public class ToastLayoutConfig {
    @LayoutRes
    public int layoutRes;
    public int iconRes;
    public int textRes;
    public int gravity;

    public ToastLayoutConfig(int layoutRes,
                             int iconRes,
                             int textRes,
                             int gravity) {
        this.layoutRes = layoutRes;
        this.iconRes = iconRes;
        this.textRes = textRes;

        this.gravity = gravity;
    }

    public void setTextRes(int textRes) {
        this.textRes = textRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getTextRes() {
        return textRes;
    }

    public int getGravity() {
        return gravity;
    }

    public int getLayoutRes() {
        return layoutRes;
    }
}
