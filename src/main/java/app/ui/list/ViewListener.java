/*
 * Callbacks for a bound view: one click callback without arguments and one that passes the clicked
 * View.
 */
package app.ui.list;

import android.view.View;

/**
 * 绑定的View监听
 */
public interface ViewListener {
    void onClick();

    void onViewClick(View view);
}
