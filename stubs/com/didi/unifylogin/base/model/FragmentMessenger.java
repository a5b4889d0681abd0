// Stand-in for the passport SDK's messenger: what the login pages share (scene, phone).
package com.didi.unifylogin.base.model;

import com.didi.unifylogin.base.net.LoginScene;

public class FragmentMessenger {
    private LoginScene scene = LoginScene.SCENE_LOGIN;
    private String phone;

    public LoginScene getScene() {
        return scene;
    }

    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
