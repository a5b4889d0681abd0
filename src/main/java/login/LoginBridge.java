/*
 * Gives static entry points to a login SDK by forwarding each call to the OneLoginFacade store,
 * function or action API, or to the LoginStore singleton, and keeps no state of its own. Several
 * UI-starting methods pass their context through resolveContext, so a null context becomes the
 * application context first. Flows that report results wrap the caller's callback in an SDK
 * listener that logs each outcome and forwards it only when the callback is non-null.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.BusinessLoginApi;
import com.didi.sdk.foundation.passport.PassportSpiDeps;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginProgressDialog;

public class LoginBridge {

    /**
     * Reads the role through the facade's store API, while setRole writes it through the
     * LoginStore singleton instead.
     */
    public static int getRole2() {
        return OneLoginFacade.getStoreApi().getRole();
    }

    /**
     * Asks the store API whether the given role has permission; the role value is passed through
     * unchecked.
     */
    public static boolean isRoleSupported(int role) {
        return OneLoginFacade.getStoreApi().hasPermission(role);
    }

    public static void setLoginTimestamp(long timeStamp) {
        LoginStore.getInstance().setLoginTime(timeStamp);
    }

    public static boolean isLoggedIn() {
        return OneLoginFacade.getStoreApi().isLoggedIn();
    }

    public static void clearLoginState() {
        LoginStore.getInstance().clearLoginInfo();
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so in either case nothing is written and any
     * stored phone stays as it was.
     */
    public static void savePhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            OneLoginFacade.getStoreApi().setPhone(phone);
        }
    }

    /**
     * Unlike savePhoneNumber, null or empty values are passed straight to the store, and any
     * Exception from the store is swallowed after logging the phone value, so callers never learn
     * the write failed.
     */
    public static void setRegisterPhone(String phone) {
        try {
            OneLoginFacade.getStoreApi().setPhone(phone);
        } catch (Exception e) {
            PassportSpiDeps.instance.getLogger()
                    .info("handleRegisterFromPassenger set phone fail, phone:" + phone);
        }
    }

    public static void setRole(int role) {
        LoginStore.getInstance().setRole(role);
    }

    public static void saveLoginAccount(String account) {
        LoginStore.getInstance().setAccount(account);
    }

    public static void setAccessToken(String token) {
        LoginStore.getInstance().setToken(token);
    }

    /**
     * Hands the context to the SDK's preloadLogin unchanged, without the null fallback of
     * resolveContext.
     */
    public static void initConfig(Context context) {
        OneLoginFacade.getFunctionApi().preloadLogin(context);
    }

    public static void registerBizListener(LoginListeners.BizLoginListener listener) {
        OneLoginFacade.getFunctionApi().setBizLoginListener(listener);
    }

    /**
     * Starts the SDK's modify-password flow; a cancel is ignored, so the callback hears only of
     * success, and a null callback is allowed.
     */
    public static void updatePassword(final Context context, final LoginCallback callback) {
        PassportSpiDeps.instance.getLogger()
                .info("start update password!");
        OneLoginFacade.getActionApi()
                .modifyPassword(resolveContext(context), new LoginListeners.ModifyPasswordListener() {

                    @Override
                    public void onCancel() {
                        // just do nothing here
                    }

                    @Override
                    public void onSuccess(Activity activity) {
                        PassportSpiDeps.instance.getLogger()
                                .info("driver login sdk update password success!");
                        if (null != callback) {
                            callback.onSuccess(activity);
                        }
                    }

                });
    }

    /**
     * Passes context as given, without resolveContext, so a null context reaches the SDK
     * unchanged; cancel, fail and success are each logged and then forwarded.
     */
    public static void verifyMultiFactor(final Context context, int method, String verifyToken,
            final BusinessLoginApi.MultiFactorCallback callback) {
        OneLoginFacade.getActionApi()
                .startMultiFactorVerify(context, method, verifyToken, new LoginListeners.MultiFactorListener() {

                    @Override
                    public void onCancel() {
                        PassportSpiDeps.instance.getLogger()
                                .info("driver login sdk multi factor verify cancel!");
                        if (null != callback) {
                            callback.onCancel();
                        }
                    }

                    @Override
                    public void onFail(Exception exception) {
                        // getMessage may be null, in which case string concatenation logs the text
                        // "null"; the exception itself is not passed on, as callback.onFail takes
                        // no argument.
                        PassportSpiDeps.instance.getLogger()
                                .info("driver login sdk multi factor verify fail：" + exception.getMessage());
                        if (null != callback) {
                            callback.onFail();
                        }
                    }

                    @Override
                    public void onSuccess(Activity activity) {
                        PassportSpiDeps.instance.getLogger()
                                .info("driver login sdk multi factor verify success!");
                        if (null != callback) {
                            callback.onSuccess(activity);
                        }
                    }
                });
    }

    /**
     * Starts the SDK's bind-phone flow with the same shape as updatePassword: cancel is dropped
     * and only success reaches a non-null callback.
     */
    public static void updatePhoneNumber(final Context context, final LoginCallback callback) {
        PassportSpiDeps.instance.getLogger()
                .info("start update phone number!");
        OneLoginFacade.getActionApi()
                .bindPhone(resolveContext(context), new LoginListeners.SetCellListener() {

                    @Override
                    public void onCancel() {
                        // just do nothing here
                    }

                    @Override
                    public void onSuccess(Activity activity) {
                        PassportSpiDeps.instance.getLogger()
                                .info("driver login sdk update phone number success!");
                        if (null != callback) {
                            callback.onSuccess(activity);
                        }
                    }

                });
    }

    public static void hideLoadingDialog() {
        LoginProgressDialog.dismiss();
    }

    /**
     * Yields the package-qualified class name of the SDK login activity without starting it.
     */
    public static String getLoginActivityName() {
        return OneLoginActivity.class.getName();
    }

    /**
     * A SecurityException from starting the activity is logged and swallowed, so the call simply
     * does nothing; any other exception still propagates.
     */
    public static void startLoginActivity(Context context, int role) {
        try {
            OneLoginFacade.getActionApi().startLoginForResult(resolveContext(context), role);
        } catch (SecurityException s) {
            PassportSpiDeps.instance.getLogger()
                    .error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }

    /**
     * Unlike startLoginActivity, neither resolves a null context nor catches SecurityException.
     */
    public static void startLoginFlow(Context context, int role) {
        OneLoginFacade.getActionApi().startLoginByType(context, role);
    }

    /**
     * Calls the same startLogin as startUnifiedLogin, but catches and logs SecurityException where
     * startUnifiedLogin lets it propagate.
     */
    public static void startRegisterFlow(Context context) {
        try {
            OneLoginFacade.getActionApi().startLogin(resolveContext(context));
        } catch (SecurityException s) {
            PassportSpiDeps.instance.getLogger()
                    .error("java.lang.SecurityException: Not allowed to start new login activity!");
        }
    }



    /**
     * A non-null context is returned as is, even an Activity; only null falls back to the
     * application context from PassportSpiDeps.
     */
    public static Context resolveContext(Context context) {
        if (context != null) {
            return context;
        }
        return PassportSpiDeps.instance.getAppInfo().getAppContext();
    }

    /**
     * Has a success method only, so flows that wrap it give callers no way to observe cancel.
     */
    public interface LoginCallback {
        void onSuccess(Activity activity);
    }

    public static void startUnifiedLogin(Context context) {
        OneLoginFacade.getActionApi().startLogin(resolveContext(context));
    }

}
