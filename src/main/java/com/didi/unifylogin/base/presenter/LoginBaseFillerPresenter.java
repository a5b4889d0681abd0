/*
 * Base presenter for filler fragments. It adds only processFillerState, which passes the
 * fragment's own LoginState to the inherited handleState to choose and show the next page.
 */
package com.didi.unifylogin.base.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.view.ability.ILoginBaseFillerFragment;

/**
 * fragment层收集用户信息的基类Presenter
 */
public class LoginBaseFillerPresenter<V extends ILoginBaseFillerFragment> extends LoginBasePresenter<V> implements ILoginBaseFillerPresenter {


    /**
     * Both arguments go to LoginBasePresenter, whose constructor also takes the messenger from the
     * fragment.
     */
    public LoginBaseFillerPresenter(@NonNull V fragment, @NonNull Context context) {
        super(fragment, context);
    }

    /**
     * 根据当前页面的状态处理页面切换。
     */
    @Override
    public void processFillerState() {
        handleState(fragment.getLoginState());
    }

}
