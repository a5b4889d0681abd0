// Stand-in for the passport SDK's action request bean.
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class LoginActionParam {
    public int scene;
    public String token;
    public String userId;

    public LoginActionParam(Context context, int scene) {
        this.scene = scene;
    }

    public LoginActionParam setToken(String token) {
        this.token = token;
        return this;
    }

    public LoginActionParam setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
