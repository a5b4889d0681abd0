/*
 * Contract for anything that can supply a View; ViewItem implements it.
 */
package app.ui.list;

import android.view.View;

public interface ViewProvider {
    View getView();
}
