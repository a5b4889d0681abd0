/*
 * Adds to the base presenter one hook that advances a filler page from its current state.
 */
package com.didi.unifylogin.base.presenter;

/**
 * fragment层收集用户信息的基类Presenter的抽象
 */
public interface ILoginBaseFillerPresenter extends ILoginBasePresenter {

    void processFillerState();
}
