/*
 * Builds a SendoffExWidget from the navigation main view's map context. It wires in the main
 * view's bottom, passenger info, title and optional message views, then attaches the widget to the
 * main view. Button clicks on the widget go to whatever ActionListener setListener last stored.
 * The other methods delegate to the widget or the main view, and stop destroys the widget before
 * releasing the main view.
 */
package app.sendoff.view;

import android.content.Context;
import android.view.View;

import com.didi.map.outer.map.MapView;
import com.didi.nav.sdk.driver.widget.SendoffExWidget;

/**
 * 送驾视图，把送驾组件挂到导航主视图上
 */
public class SendoffPresenter implements SendoffContract.SendoffView<SendoffContract.ActionListener> {

    public com.didi.nav.sdk.NavContract.MainView mainView;

    public SendoffExWidget widget;

    public SendoffContract.ActionListener listener;

    public SendoffPresenter(com.didi.nav.sdk.NavContract.MainView mainView) {
        this.mainView = mainView;
        this.widget = new SendoffExWidget(mainView.getMapContext());

        //设置底部布局
        widget.setBottomView(mainView.getBottomView());
        //设置乘客信息布局
        widget.setPassengerInfoView(mainView.getPassengerInfoView());
        //设置标题布局
        widget.setTitleView(mainView.getTitleView());
        //设置信息视图
        if (mainView.getMsgView() != null) {
            widget.setMsgView(mainView.getMsgView());
        }
        //设置点击选用微的callback
        widget.setOnSelectListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSelect((int) v.getTag());
            }
        });
        //设置取消邀微的callback
        widget.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel();
            }
        });
        mainView.attachWidget(widget);
    }

    @Override
    public void setListener(SendoffContract.ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setBottomVisible(boolean visible) {
        widget.setVisibility(visible, 2);
    }

    @Override
    public void refreshMsgView() {
        // Unlike the constructor, this passes on getMsgView's result even when it is null.
        if (mainView != null && widget != null) {
            widget.setMsgView(mainView.getMsgView());
        }
    }

    @Override
    public void refreshWidget() {
        if (widget != null) {
            widget.refresh();
        }
    }

    @Override
    public Context getContext() {
        return mainView.getMapContext();
    }

    @Override
    public com.didi.nav.sdk.NavContract.MainView getMainView() {
        return mainView;
    }

    @Override
    public MapView getMapView() {
        return mainView.getMapView();
    }

    @Override
    public void stop() {
        widget.destroy();
        if (mainView != null) {
            mainView.release();
        }
    }
}
