/*
 * Contract for binding a keyboard callback to a view and rechecking it on layout changes.
 */
package app.keyboard;

import android.view.View;

public interface LayoutWatcher {
    void bind(final View anchorView, final KeyboardCallback callback);

    void unbind(View anchorView);

    void onLayoutChanged();
}
