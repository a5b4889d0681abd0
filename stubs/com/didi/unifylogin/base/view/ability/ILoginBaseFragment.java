// Stand-in for the passport SDK's page contract, as its presenters drive it.
package com.didi.unifylogin.base.view.ability;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.LoginState;

public interface ILoginBaseFragment {
    LoginState getLoginState();

    void setLoadingVisible(boolean visible);

    void showError(int code);

    void showMessage(String message);

    boolean isValid();

    FragmentMessenger getMessenger();
}
