/*
 * Declares what a confirm page lets its controller drive: texts, loading state, next and camera
 * toggles, view lookup, a confirm dialog, and replaceable back and next actions;
 * UploadConfirmPresenter implements it.
 */
package app.ocr.confirm;

import android.view.View;

public interface ConfirmPageView {
    void setBackAction(Runnable itemAction);

    void onReset();

    boolean hasCardImage();

    void setLoadingVisible(boolean b);

    void setStatusText(String msg);

    void setNextEnabled(boolean b);

    View findView(View parent);

    void setCardDesc(String msg);

    void setTipText(CharSequence msg);

    void setCameraEnabled(boolean b);

    void setTitleText(String msg);

    void showConfirmDialog(String title, String content, View.OnClickListener positiveBtnOnClickListener, View.OnClickListener negativeBtnOnClickListener);

    void setNextAction(Runnable itemAction);

}
