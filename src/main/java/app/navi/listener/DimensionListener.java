/*
 * Callback interface receiving a new width and height as integers.
 */
package app.navi.listener;

public interface DimensionListener {
    void onSizeChanged(int width, int height);
}
