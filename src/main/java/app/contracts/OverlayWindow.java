/*
 * Contract to show or hide an overlay and to expose its ViewManager and Activity.
 */
package app.contracts;

import android.app.Activity;
import android.view.ViewManager;

public interface OverlayWindow {
    void show();
    void hide();
    ViewManager getViewManager();
    Activity getActivity();
}
