/*
 * Tests the message gate held by the delegating service provider. It intercepts while no activity
 * is up, lets messages through once an activity is set up, and intercepts again when emergency
 * mode is switched on, even in the foreground.
 */
package msgbox.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.didi.sdk.tools.utils.ToolsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.msg.api.Gate;
import app.msg.api.DelegatingServiceProvider;

/** The message gate the application sets holds voice back in the background while offline, and in emergency mode. */
@RunWith(RobolectricTestRunner.class)
public class EmergencyTypeCheckerTest {

    @Test
    public void gateHoldsBackInBackgroundAndInEmergencyMode() {
        Application app = RuntimeEnvironment.getApplication();
        Gate gate = DelegatingServiceProvider.getInstance().getGate();
        // No activity has been started yet, so the app counts as background and the gate
        // intercepts.
        assertTrue(gate.shouldIntercept(false));

        // Setting up an activity brings the app to the foreground, after which the gate stops
        // intercepting.
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        assertFalse(gate.shouldIntercept(false));
        // Emergency mode alone makes the gate intercept again while the activity is still up.
        ToolsUtils.ContextHelper.setEmergency(app, true);
        assertTrue(gate.shouldIntercept(false));
        // The activity is destroyed so it does not stay resumed into later tests.
        page.destroy();
    }
}
