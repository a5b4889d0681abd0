/*
 * A ViewProvider that returns whichever View was last set, plus optional text. Both constructors
 * leave view null until setView is called.
 */
package app.ui.list;

import android.view.View;

public class ViewItem implements ViewProvider {

    public View view;

    public String text;

    public ViewItem() {

    }

    public void setView(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    public ViewItem(String str) {
        this.text = str;
    }
}
