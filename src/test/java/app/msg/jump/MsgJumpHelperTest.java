/*
 * Builds one message that carries a bottom button of JUMP_TYPE_8 and an action button of OPEN_URI
 * with a URL. It is clicked from a set-up Activity, first for area 2 and then for area 1. The
 * first click must start the message box activity with the message id in the idx extra. The second
 * must start an activity whose data is the URL, which is read from the application's shadow rather
 * than the activity's.
 */
package app.msg.jump;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A click without a URL goes by the area's portal type, one with a URL of type 18 to the URI router. */
@RunWith(RobolectricTestRunner.class)
public class MsgJumpHelperTest {

    @Test
    public void clickRoutesByPortalTypeOrUrl() {
        Application app = RuntimeEnvironment.getApplication();
        HomeMsg msg = new HomeMsg();
        msg.mMsgId = "m-8";
        msg.mBottom = new HomeMsg.ActionButton();
        msg.mBottom.mType = MsgJumpHelper.JUMP_TYPE_8;
        msg.mActionButton = new HomeMsg.ActionButton();
        msg.mActionButton.mType = MsgJumpHelper.OPEN_URI;
        msg.mActionButton.mUrl = "https://example.com/trip?id=7";

        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // Area 2 takes the portal-type path, so the started intent is found on the activity's own
        // shadow.
        MsgJumpHelper.handleMsgClick(page.get(), msg, 2);
        Intent box = shadowOf(page.get()).getNextStartedActivity();
        assertEquals(MsgBoxActivity.class.getName(), box.getComponent().getClassName());
        assertEquals("m-8", box.getStringExtra("idx"));

        MsgJumpHelper.handleMsgClick(page.get(), msg, 1);
        // The URI route is started through the application, so its intent is taken from the
        // application's shadow and not the activity's.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("https://example.com/trip?id=7"), view.getData());
        // Destroying the controller ends the activity lifecycle that setup began.
        page.destroy();
    }
}
