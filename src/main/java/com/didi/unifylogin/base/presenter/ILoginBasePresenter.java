package com.didi.unifylogin.base.presenter;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.utils.LoginState;

public interface ILoginBasePresenter {
    /**
     * 处理状态切换
     * @param currentState 当前状态
     */
    void handleState(LoginState currentState);

    /**
     * 状态切换
     * @param targetState 目标状态
     */
    void switchState(LoginState targetState);

    /**
     * 处理登录的结果
     * @param response 登录成功的响应
     */
    void handleLoginSuccess(BaseLoginSuccessResponse response);

    /**
     * 根据action刷新页面
     */
    void refreshState();

    /**
     * 获取场景code码，用于接口参数
     * @return 场景code码
     */
    int getSceneCode();

    /**
     * 设置登录场景
     * @param scene 登录场景
     */
    void setScene(LoginScene scene);

    /**
     * Called when the owning page is torn down; default does nothing.
     */
    void onDestroy();

    /**
     * Scene identifies the login flow; its code is sent as a request parameter.
     */
    LoginScene getScene();
}
