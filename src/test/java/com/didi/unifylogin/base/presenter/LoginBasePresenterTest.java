/*
 * Checks two paths through the login base layer: init choosing the passport URLs from its param,
 * and the presenter's work after a login. After a login the presenter saves it, posts the ticket
 * to the actions endpoint and moves the page to the first state returned. The network methods
 * point the static release passport URL at a local MockWebServer and restore it in finally. The
 * page answers on the main looper, which Robolectric runs only when idled, so the page records
 * calls in thread-safe fields and latches, and awaitOnMainThread idles the looper until those
 * latches open.
 */
package com.didi.unifylogin.base.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.base.api.LoginBaseFacade;
import com.didi.unifylogin.base.api.LoginBaseParam;
import com.didi.unifylogin.base.manager.LoginFragmentManager;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginEnvironment;
import com.didi.unifylogin.base.net.LoginNetConstants;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.LoginUrlProvider;
import com.didi.unifylogin.base.net.pojo.response.BaseLoginSuccessResponse;
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;
import com.didi.unifylogin.utils.LoginState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The passport URL the environment picks, and the login page steps after a login. */
@RunWith(RobolectricTestRunner.class)
public class LoginBasePresenterTest {

    /** Test mode, then the mode listener, choose the URLs; log lines reach the log listener. */
    @Test
    public void environmentChoosesThePassportUrl() {
        LoginBaseParam param = new LoginBaseParam();
        // With testMode on, the debug passport URL is chosen and the mode listener is not
        // consulted.
        param.testMode = true;
        List<String> lines = new ArrayList<>();
        param.logListener = lines::add;
        // The param's log listener receives each line passed to the facade's log.
        LoginBaseFacade.getInstance().init(param);
        assertEquals(LoginNetConstants.debugPassportUrl, LoginUrlProvider.getInstance().getPassportUrl());
        LoginBaseFacade.getInstance().log("hello");
        assertEquals(Collections.singletonList("hello"), lines);

        // The same param is reused: with testMode off, the listener's PRE_RELEASE selects the
        // pre-release passport URL, while the bank-auth URL stays the release one.
        param.testMode = false;
        param.modeListener = () -> LoginEnvironment.PRE_RELEASE;
        LoginBaseFacade.getInstance().init(param);
        assertEquals(LoginNetConstants.preReleasePassportUrl, LoginUrlProvider.getInstance().getPassportUrl());
        assertEquals(LoginNetConstants.releaseBankAuthUrl, LoginUrlProvider.getInstance().getBankAuthUrl());
    }

    /** A login is saved, the server's actions are asked for and the first one is shown. */
    @Test
    public void loginSuccessSavesTheLoginAndShowsTheFirstStep() throws Exception {
        MockWebServer server = new MockWebServer();
        // One reply with errno 0 and two actions; the first, STATE_CODE, is the step that must be
        // shown.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"actions\":[\"STATE_CODE\",\"STATE_SET_PWD\"]}"));
        // The release URL is static, so its value is kept here and restored in finally.
        String release = LoginNetConstants.releasePassportUrl;
        server.start();
        LoginNetConstants.setReleasePassportUrl("http://127.0.0.1:" + server.getPort());
        try {
            Page page = new Page();
            LoginBasePresenter<Page> presenter = new LoginBasePresenter<>(page, RuntimeEnvironment.getApplication());
            BaseLoginSuccessResponse response = new BaseLoginSuccessResponse();
            response.ticket = "tk-5";
            response.uid = "77";
            response.expiresIn = 600;
            presenter.handleLoginSuccess(response);

            // takeRequest waits up to 30 seconds; the path and body show that the ticket was
            // posted to the actions endpoint.
            RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
            assertEquals("/passport/login/actions", request.getPath());
            assertTrue(request.getBody().readUtf8().contains("tk-5"));
            // The page opens switched when loading is hidden, which marks the step change as done.
            assertTrue(awaitOnMainThread(page.switched));
            assertEquals(LoginState.STATE_CODE, LoginFragmentManager.currentState);
            assertEquals("77", OneLoginFacade.getStoreApi().getUid());

            // With the password-login scene set on the page's messenger, STATE_CODE leads to
            // STATE_PRE_SET_PWD instead, and loading ends hidden.
            page.messenger.setScene(LoginScene.SCENE_PWD_LOGIN);
            presenter.handleState(LoginState.STATE_CODE);
            assertEquals(LoginState.STATE_PRE_SET_PWD, LoginFragmentManager.currentState);
            assertFalse(page.loading);
            // In this scene STATE_SET_PWD produces a single showError with code -1.
            presenter.handleState(LoginState.STATE_SET_PWD);
            assertEquals(Collections.singletonList(-1), page.errors);
        } finally {
            LoginNetConstants.setReleasePassportUrl(release);
            server.shutdown();
        }
    }

    /** A refused or failed action request shows the generic error. */
    @Test
    public void actionErrorsShowTheGenericError() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first reply refuses with a non-zero errno and the second is an HTTP 500; each must
        // end in showError, which is why the page's failed latch starts at 2.
        server.enqueue(new MockResponse().setBody("{\"errno\":40001}"));
        server.enqueue(new MockResponse().setResponseCode(500));
        String release = LoginNetConstants.releasePassportUrl;
        server.start();
        LoginNetConstants.setReleasePassportUrl("http://127.0.0.1:" + server.getPort());
        try {
            Page page = new Page();
            LoginBasePresenter<Page> presenter = new LoginBasePresenter<>(page, RuntimeEnvironment.getApplication());
            // One empty response per queued reply; the request count of 2 confirms that both were
            // sent.
            presenter.handleLoginSuccess(new BaseLoginSuccessResponse());
            presenter.handleLoginSuccess(new BaseLoginSuccessResponse());
            assertTrue(awaitOnMainThread(page.failed));
            assertEquals(2, server.getRequestCount());
        } finally {
            LoginNetConstants.setReleasePassportUrl(release);
            server.shutdown();
        }
    }

    /** Runs the main thread's tasks until the latch opens, for up to five seconds. */
    private static boolean awaitOnMainThread(CountDownLatch latch) throws InterruptedException {
        // Each round runs the queued main-thread tasks, then waits up to 100 ms on the latch; the
        // loop stops once the count is zero or after 600 rounds.
        for (int i = 0; i < 600 && latch.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            latch.await(100, TimeUnit.MILLISECONDS);
        }
        // Returns whether the latch opened, so callers assert on the result instead of blocking.
        return latch.getCount() == 0;
    }

    /** A login page that records what the presenter asks of it. */
    static class Page implements ILoginBaseFragment {
        /**
         * The presenter reads this messenger through getMessenger, so a scene set on it here
         * steers the next step.
         */
        final FragmentMessenger messenger = new FragmentMessenger();
        /**
         * The synchronized list and volatile flag make calls on another thread visible to the
         * method thread.
         */
        final List<Integer> errors = Collections.synchronizedList(new ArrayList<>());
        final CountDownLatch switched = new CountDownLatch(1);
        /**
         * Starts at 2 so that it opens only after both error replies have been shown.
         */
        final CountDownLatch failed = new CountDownLatch(2);
        volatile boolean loading;

        @Override
        public LoginState getLoginState() {
            return LoginState.STATE_INPUT_PHONE;
        }

        @Override
        public void setLoadingVisible(boolean visible) {
            loading = visible;
            // Only hiding the loader counts as a finished step; showing it leaves the latch
            // closed.
            if (!visible) {
                switched.countDown();
            }
        }

        @Override
        public void showError(int code) {
            errors.add(code);
            failed.countDown();
        }

        @Override
        public void showMessage(String message) {
        }

        @Override
        public boolean isValid() {
            return true;
        }

        @Override
        public FragmentMessenger getMessenger() {
            return messenger;
        }
    }
}
