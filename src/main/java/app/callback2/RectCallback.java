/*
 * Listener that is handed a rectangle, or null, when it changes.
 */
package app.callback2;

import android.graphics.Rect;

import androidx.annotation.Nullable;

public interface RectCallback {

    void onRectChanged(@Nullable Rect rect);
}
