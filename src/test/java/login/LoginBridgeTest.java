/*
 * Tests the login bridge's calls into the login facade. The password and multi-factor flows each
 * start the login activity, checked through the application's queue of started intents. When that
 * activity is destroyed, only the multi-factor callback records a cancel. The test also checks
 * that a saved phone number marks the facade's store as verified. It then checks that the passport
 * dependencies hand out the shared logger and key-value storage, and that a null context resolves
 * to the application.
 */
package login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.didi.sdk.business.api.BusinessLoginApi;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.foundation.passport.PassportSpiDeps;
import com.didi.unifylogin.api.LoginActionApi;
import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The driver login bridge over the login facade, and the passport's host services. */
@RunWith(RobolectricTestRunner.class)
public class LoginBridgeTest {

    /** Flows open the login screen; a cancel reaches multi-factor callers only. */
    @Test
    public void flowsOpenTheLoginScreenAndOnlyMultiFactorHearsCancel() {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> events = new ArrayList<>();
        // A null context is passed here, yet the intent still lands on the application shadow,
        // which fits resolveContext returning the application for null as asserted at the end.
        LoginBridge.updatePassword(null, activity -> events.add("password changed"));
        // getNextStartedActivity removes the intent it returns, so the call below sees the
        // multi-factor intent rather than this password one.
        Intent password = shadowOf(app).getNextStartedActivity();
        assertEquals(OneLoginActivity.class.getName(), password.getComponent().getClassName());
        assertEquals("modify_password", password.getStringExtra(LoginActionApi.EXTRA_ACTION));

        LoginBridge.verifyMultiFactor(app, 2, "vt-1", new BusinessLoginApi.MultiFactorCallback() {
            @Override
            public void onSuccess(Activity activity) {
                events.add("verified");
            }

            @Override
            public void onFail() {
                events.add("failed");
            }

            @Override
            public void onCancel() {
                events.add("cancelled");
            }
        });
        // The activity is built from the started intent and destroyed without any result being
        // set. The events list then holds only "cancelled", which shows that onSuccess and onFail
        // never ran and that the earlier password callback stayed silent.
        Robolectric.buildActivity(OneLoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().destroy();
        assertEquals(Collections.singletonList("cancelled"), events);

        // Saving a phone number is enough for the facade's store to report the phone as verified.
        LoginBridge.savePhoneNumber("13800000000");
        assertTrue(OneLoginFacade.getStoreApi().isPhoneVerified());
    }

    /** The passport's host services come from their suppliers; the bridge falls back to the app context. */
    @Test
    public void passportDepsHandOnTheHostServices() {
        // assertSame checks identity, so the dependencies must return the very singletons rather
        // than copies.
        assertSame(Logger2.getInstance(), PassportSpiDeps.instance.getLogger());
        assertSame(KvStorage.getInstance(), PassportSpiDeps.instance.getKvStorageSupplier().invoke());
        assertSame(RuntimeEnvironment.getApplication(), LoginBridge.resolveContext(null));
    }
}
