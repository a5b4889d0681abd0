// Stand-in for the passport SDK's page switcher: the SDK's pages are not rebuilt, so a switch records the state shown.
package com.didi.unifylogin.base.manager;

import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;
import com.didi.unifylogin.utils.LoginLog;
import com.didi.unifylogin.utils.LoginState;

public final class LoginFragmentManager {
    /** The state of the page shown last. */
    public static LoginState currentState;

    private LoginFragmentManager() {
    }

    public static void switchFragment(LoginState from, LoginState to, ILoginBaseFragment fragment) {
        LoginLog.log("switch page " + from + " -> " + to);
        currentState = to;
    }
}
