package ui.touch;

import android.view.View;

/**
 * Supplies a view together with a string label for it.
 */
public interface TouchViewProvider {
    /**
     * 返回 View
     * @return View
     */
    View getView();

    /**
     * 返回标签字符串
     * @return String
     */
    String getLabel();
}
