// Stand-in for the passport SDK's login scenes; the code is sent as a request parameter.
package com.didi.unifylogin.base.net;

public enum LoginScene {
    SCENE_LOGIN(1), SCENE_PWD_LOGIN(2), SCENE_FORGETPWD(3);

    private final int code;

    LoginScene(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
