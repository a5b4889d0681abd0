/*
 * Contract pairing the send-off view, which extends BaseView and is typed by its listener, with
 * the listener that receives select and cancel actions.
 */
package app.sendoff.view;

import mvp.BaseView;

/**
 * 接口契约抽象
 */
public interface SendoffContract {

    //送驾视图
    interface SendoffView<T> extends BaseView<T> {
        void setBottomVisible(boolean canSee);

        void refreshMsgView();

        void refreshWidget();

        @Override
        com.didi.nav.sdk.NavContract.MainView getMainView();

        void stop();
    }

    interface ActionListener {
        void onSelect(int from);//from:区分是点击哪里进行的选用微

        void onCancel();
    }
}
