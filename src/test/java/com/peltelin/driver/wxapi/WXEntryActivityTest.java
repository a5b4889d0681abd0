/*
 * Installs a recording WeChatHandler in WeChatHandlers, builds WXEntryActivity, and passes a
 * SendAuth response to its onResp. The handler records every request and response it gets, and the
 * activity that came with a response, so the final list shows both what arrived and from which
 * screen. The activity must already be finishing right after setup.
 */
package com.peltelin.driver.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.wechat.WeChatHandler;
import app.wechat.WeChatHandlers;

/** The messaging app's answers reach the handler that WeChatHandlers holds, with the entry screen. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void answersReachTheHeldHandler() {
        final List<Object> seen = new ArrayList<>();
        // The handler is set before the activity is built, so anything forwarded during creation
        // already finds it.
        WeChatHandlers.setHandler(new WeChatHandler() {
            @Override
            public void onReq(BaseReq req, Activity act) {
                seen.add(req);
            }

            @Override
            public void onResp(BaseResp resp, Activity act) {
                seen.add(resp);
                seen.add(act);
            }
        });
        ActivityController<WXEntryActivity> controller = Robolectric.buildActivity(WXEntryActivity.class).setup();
        try {
            WXEntryActivity activity = controller.get();
            assertTrue(activity.isFinishing());
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.code = "code-1";
            activity.onResp(resp);
            // The exact list means onReq was never called during setup, and the response came with
            // this same activity instance.
            assertEquals(Arrays.asList(resp, activity), seen);
        } finally {
            // The finally block destroys the activity and clears the static handler, so neither
            // outlives the test.
            controller.destroy();
            WeChatHandlers.setHandler(null);
        }
    }
}
