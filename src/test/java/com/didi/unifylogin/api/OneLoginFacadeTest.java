/*
 * Drives the unified-login facade from outside, as the application would, and checks how each call
 * changes the login state: the current business id, the passport URL, the listener lists, the
 * saved token and the login preferences. The facade hands out its APIs through static getters, and
 * the stores behind them are singletons, so every step acts on shared state. Calls that would
 * leave lasting changes are undone in place: the session is cleared, login-on-start is reset, and
 * the swapped external function is restored in a finally block.
 */
package com.didi.unifylogin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginEnvironment;
import com.didi.unifylogin.base.net.LoginNetConstants;
import com.didi.unifylogin.base.net.LoginUrlProvider;
import com.didi.unifylogin.base.net.pojo.response.AllBizStatusData;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.externalfunction.ExternalFunction;
import com.didi.unifylogin.externalfunction.IExternalFunction;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import login.LoginLawConfigurer;

/** The unified-login facade and its APIs as the application starts them. */
@RunWith(RobolectricTestRunner.class)
public class OneLoginFacadeTest {

    /** One implementation per API; init hands the param's business and listeners on. */
    @Test
    public void facadeLoadsEachApiAndInitAppliesTheParam() {
        assertTrue(OneLoginFacade.getActionApi() instanceof LoginActionApi);
        assertTrue(OneLoginFacade.getStoreApi() instanceof LoginStoreApi);
        assertTrue(OneLoginFacade.getFunctionApi() instanceof LoginFunctionApi);
        assertTrue(OneLoginFacade.getConfigApi() instanceof LoginConfigApi);

        LoginInitParam param = new LoginInitParam(0);
        param.bizId = 260;
        param.netModeListener = () -> LoginEnvironment.PRE_RELEASE;
        // init copies bizId into the preferred config, and the listener's PRE_RELEASE selects the
        // pre-release passport URL; both values are read back from their own singletons, not from
        // the param.
        OneLoginFacade.init(RuntimeEnvironment.getApplication(), param);
        assertEquals(260, LoginPreferredConfig.getCurrentBizId());
        assertEquals(LoginNetConstants.preReleasePassportUrl, LoginUrlProvider.getInstance().getPassportUrl());
    }

    /** Login for a business opens the plain login screen and keeps the business as the current one. */
    @Test
    public void loginForABusinessOpensThePlainLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // Passing 260 both opens the login and makes that business current. The type extra must be
        // 0; the default of -1 makes a missing extra fail the check.
        OneLoginFacade.getActionApi().startLoginForResult(app, 260);
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra(LoginActionApi.EXTRA_TYPE, -1));
        assertEquals(260, LoginPreferredConfig.getCurrentBizId());
    }

    /** Set and add keep every listener (null throws); passport actions go to the external function. */
    @Test
    public void functionApiKeepsListenersAndForwardsPassportActions() {
        ILoginFunctionApi api = OneLoginFacade.getFunctionApi();
        // An empty anonymous subclass is enough because no listener method needs to be overridden
        // here.
        LoginListeners.LoginListener login = new LoginListeners.LoginListener() { };
        api.setLoginListener(login);
        api.setLoginCallback(login);
        // Copying the list and keeping only this listener counts its entries: set and add both
        // append, so the same object appears twice.
        List<LoginListeners.LoginListener> kept = new ArrayList<>(ListenerManager.getLoginListeners());
        kept.retainAll(Collections.singleton(login));
        assertEquals(2, kept.size());
        // Removing twice covers both entries added above; afterwards none is left.
        api.removeLoginCallback(login);
        api.removeLoginCallback(login);
        assertFalse(ListenerManager.getLoginListeners().contains(login));
        LoginListeners.TokenListener token = new LoginListeners.TokenListener() { };
        api.setTokenCallback(token);
        // remove returns true only if the token listener had been stored, and it also returns the
        // list to its earlier contents.
        assertTrue(ListenerManager.getTokenListeners().remove(token));
        // A null listener must raise NullPointerException; reaching fail means it was accepted.
        try {
            api.setLoginListener(null);
            fail("a null listener is refused");
        } catch (NullPointerException expected) {
            // the queue takes no null
        }

        final List<String> tickets = new ArrayList<>();
        // externalFunction is a static field, so the original is saved here and put back in
        // finally to keep the stub from outliving this method.
        IExternalFunction saved = LoginFunctionApi.externalFunction;
        LoginFunctionApi.externalFunction = new ExternalFunction() {
            @Override
            public void verifyPassword(Context context, String ticket, LoginListeners.PasswordVerifyListener listener) {
                tickets.add(ticket);
            }
        };
        try {
            // A null listener is enough because the stub only records the ticket; the assertion
            // proves that the call was forwarded once with the ticket unchanged.
            api.verifyPassword(RuntimeEnvironment.getApplication(), "ticket-1", null);
        } finally {
            LoginFunctionApi.externalFunction = saved;
        }
        assertEquals(Collections.singletonList("ticket-1"), tickets);
    }

    /** Logged in while a token with an expiry is stored; an unknown business is allowed. */
    @Test
    public void storeApiReportsTheSavedLogin() {
        ILoginStoreApi store = OneLoginFacade.getStoreApi();
        assertFalse(store.isLoggedIn());
        // The token and session key are stored as given and returned unchanged by their getters;
        // an expiry of 3600 is enough to count as logged in.
        store.saveLoginInfo("tk-9", "sk-9", 3600, 0);
        assertTrue(store.isLoggedIn());
        assertEquals("tk-9", store.getToken());
        assertEquals("sk-9", store.getSessionKey());
        // While logged in, businesses without stored status, such as -1 and 7, are permitted.
        assertTrue(store.hasPermission(-1));
        assertTrue(store.hasPermission(7));
        // Clearing the session through the function API empties the same store the store API
        // reads, so both login and permission turn false, even for -1.
        OneLoginFacade.getFunctionApi().clearSession();
        assertFalse(store.isLoggedIn());
        assertFalse(store.hasPermission(-1));
    }

    /** Each value is read under the name it was saved under; a business may refuse sign-in. */
    @Test
    public void storeApiReadsEachValueUnderItsOwnName() {
        ILoginStoreApi store = OneLoginFacade.getStoreApi();
        // setLastAccount and getLastAccount must use the same key, or the read would return a
        // different value.
        store.setLastAccount("driver@example.org");
        assertEquals("driver@example.org", store.getLastAccount());
        BaseLoginSuccessResponse response = new BaseLoginSuccessResponse();
        response.ticket = "tk-3";
        response.uid = "4021";
        response.expiresIn = 600;
        // Listing business 3 in bizInfos, with no other field set, makes hasPermission(3) false.
        AllBizStatusData.BizInfo closed = new AllBizStatusData.BizInfo();
        closed.bizId = 3;
        response.bizInfos = Collections.singletonList(closed);
        LoginStore.getInstance().saveResponse(response, null);
        // The uid saved by saveResponse is read back through the store API, which shows that both
        // use one store.
        assertEquals("4021", store.getUid());
        assertFalse(store.hasPermission(3));
        // The role for the saved ticket is 0; any other token gives -1.
        assertEquals(0, store.getRoleByToken("tk-3"));
        assertEquals(-1, store.getRoleByToken("other"));
    }

    /** Laws, login-on-start and the text adapter's phone reach the login settings. */
    @Test
    public void settingsHoldLawsLoginOnStartAndTexts() {
        // A law with an empty name is refused, and create returns null.
        assertNull(ILoginConfigApi.Law.create("", 0, "https://terms.example/"));
        ILoginConfigApi.Law law = ILoginConfigApi.Law.create("Terms", 0xff0000ff, "https://terms.example/");
        LoginLawConfigurer.setLaws(Collections.singletonList(law));
        // setLaws forwards the list into the preferred config, which keeps the same object rather
        // than a copy.
        assertSame(law, LoginPreferredConfig.getLawList().get(0));

        // The flag is persisted to the login_store preferences under login_on_start; it is set
        // back to false afterwards so the stored true does not remain.
        LoginPreferredConfig.setLoginOnStart(true);
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("login_store", Context.MODE_PRIVATE)
                .getBoolean("login_on_start", false));
        LoginPreferredConfig.setLoginOnStart(false);

        FragmentMessenger messenger = new FragmentMessenger();
        messenger.setPhone("13812345678");
        // The adapter groups an 11-digit phone number as 3, 4 and 4 digits separated by single
        // spaces.
        assertEquals("138 1234 5678", LoginPreferredConfig.getTextAdapter(messenger).getFormattedPhone());
    }
}
