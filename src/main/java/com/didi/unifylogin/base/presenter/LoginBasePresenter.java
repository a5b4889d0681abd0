/*
 * Shared presenter logic for login fragments. After a login succeeds, the response is stored, the
 * scene's actions are requested and saved, and refreshState runs handleState with no current
 * state; switchState then asks LoginFragmentManager to swap fragments. The scene lives in the
 * fragment's FragmentMessenger, fetched once in the constructor; without a messenger the scene
 * reads as SCENE_LOGIN.
 */
package com.didi.unifylogin.base.presenter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.manager.LoginFillerFragmentManager;
import com.didi.unifylogin.base.manager.LoginFragmentManager;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.model.LoginModel;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.pojo.request.LoginActionParam;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.net.pojo.response.CountryListResponse;
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;
import com.didi.unifylogin.country.CountryManager;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

public class LoginBasePresenter<V extends ILoginBaseFragment> implements ILoginBasePresenter {

    /**
     * Holds the runtime subclass name, not LoginBasePresenter, since getClass is resolved on the
     * actual object.
     */
    public String className = getClass().getSimpleName();

    public V fragment;

    public Context context;

    public FragmentMessenger messenger;


    public LoginBasePresenter(@NonNull V fragment, @NonNull Context context) {
        this.fragment = fragment;
        this.context = context;
        // createMessenger reads this.fragment, so the fragment must be assigned first. A subclass
        // override runs before that subclass's own fields are initialized.
        messenger = createMessenger();
    }

    @Override
    public void handleState(LoginState currentState) {
        // A null result means LoginFillerFragmentManager has no next state for currentState; that
        // case shows the generic error (-1) and switches nothing.
        LoginState nextState = LoginFillerFragmentManager.getFillerNextState(currentState);
        if (nextState != null) {
            //密码登录流程如果下一步是SetPwd，那么ui层用找回密码页面替代
            if (getScene() == LoginScene.SCENE_PWD_LOGIN && LoginState.STATE_SET_PWD == nextState) {
                switchState(LoginState.STATE_PRE_SET_PWD);
            } else {
                switchState(nextState);
            }
            // The page left behind has its loading hidden, whether it was a real state or the
            // forgot-password flow.
            if (currentState != null || getScene() == LoginScene.SCENE_FORGETPWD) {
                fragment.setLoadingVisible(false);
            }
        } else {
            fragment.showError(-1);
        }
    }

    @Override
    public void switchState(LoginState targetState) {
        LoginFragmentManager.switchFragment(fragment.getLoginState(), targetState, fragment);
        // Switching always hides loading.
        fragment.setLoadingVisible(false);
    }

    @Override
    public void handleLoginSuccess(BaseLoginSuccessResponse response) {
        // The rule is applied only when one exists for the response's country id; otherwise the
        // current rule stays.
        CountryListResponse.CountryRule countryRule = CountryManager.getInstance().getCountryRule(response.countryId);
        if (countryRule != null) {
            CountryManager.getInstance().setCountryRule(countryRule);
        }
        // Saving must come before the action request, because the token and user id below are read
        // back from LoginStore.
        LoginStore.getInstance().saveResponse(response, messenger);
        // An invalid fragment gets the generic error and no action request is sent.
        if (!fragment.isValid()) {
            fragment.showError(-1);
        } else {
            fragment.showMessage(null);
            LoginActionParam param = new LoginActionParam(context, getSceneCode())
                    .setToken(LoginStore.getInstance().getToken());
            param.setUserId(LoginStore.getInstance().getUserId());
            LoginModel.getInstance(context).requestAction(param,
                    new RpcService.Callback<ActionResponse>() {
                        @Override
                        public void onSuccess(ActionResponse actionResponse) {
                            // Only errno 0 counts as success; a null response or any other errno
                            // shows the generic error and leaves the saved actions untouched.
                            if (actionResponse != null && actionResponse.errno == 0) {

                                // Saved before refreshState, whose handleState(null) asks
                                // LoginFillerFragmentManager for the next state.
                                LoginFillerFragmentManager.saveActions(actionResponse.actions);

                                refreshState();
                            } else {
                                fragment.showError(-1);
                            }
                        }

                        @Override
                        public void onFailure(IOException e) {
                            // A network failure is shown the same way as a rejected response.
                            fragment.showError(-1);
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void refreshState() {
        // Passing null instead of fragment.getLoginState() makes the next-state lookup independent
        // of the page on screen.
        handleState(null);
    }

    @Override
    public int getSceneCode() {
        return getScene().getCode();
    }

    @Override
    public void setScene(LoginScene scene) {
        // A null scene is ignored, keeping the messenger's previous scene.
        if (scene == null) {
            return;
        }
        // The scene is stored only in the messenger; with no messenger the call is lost and
        // getScene keeps returning SCENE_LOGIN.
        if (messenger != null) {
            messenger.setScene(scene);
        }
    }

    @Override
    public void onDestroy() {}

    public FragmentMessenger createMessenger() {
        // Runs from the constructor and returns null when there is no fragment; getScene and
        // setScene both handle a null messenger.
        if (fragment != null) {
            return fragment.getMessenger();
        }
        return null;
    }

    @Override
    public LoginScene getScene() {
        return messenger != null? messenger.getScene() : LoginScene.SCENE_LOGIN ;
    }
}
