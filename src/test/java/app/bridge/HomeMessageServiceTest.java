/*
 * Drives the home-message push path end to end against the real message store. The first test
 * writes a 600-second server clock offset into host settings, feeds one pay message and two home
 * messages through the registered push API, and checks the stored timing and portal types. It then
 * sends a disappear message and polls until its target is gone. The second test inserts two rows,
 * gives one an end time in the past only in memory, and checks that batch processing stores that
 * expiry.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.business.api.PayPushDispatchApi;
import com.didi.sdk.business.api.PushMessageApi;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.db.HomeMsgDb;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Home messages handed to the registered PushMessageApi reach the message store, timed by
 * the server clock; a disappear message removes its target.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMessageServiceTest {

    @Test
    public void messagesReachTheStoreAndADisappearMessageRemovesItsTarget() throws Exception {
        // commit() writes synchronously, so the 600-second offset is already in place before any
        // message below is stored; the offset is stored as a string.
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("server_time_offset_seconds", "600").commit();
        // Expected push time is local epoch seconds plus the offset, e.g. 1,000,000 local gives
        // 1,000,600; the comparison below allows 5 seconds of drift.
        long serverNow = System.currentTimeMillis() / 1000 + 600;

        // The pay message is stored under its order id oid-7, with the order id also inside its
        // JSON extend value.
        PayPushDispatchApi.getInstance().handlePayMsg(new DriverMsgPayReq("oid-7"));
        assertEquals("oid-7", new com.google.gson.Gson().fromJson(HomeMsgDb.queryById("oid-7").mExtendValue,
                HomeMsg.OrderExtend.class).orderId);

        // Loaded through the provider registry, so the registered implementation is the one
        // exercised.
        PushMessageApi api = spi.ProviderLoader.load(PushMessageApi.class).get();
        api.sendHomeMessage("m1", 0, 0, "Title", "Text", "src", "Open", "hhmvpdriver://home", true);
        HomeMsg stored = HomeMsgDb.queryById("m1");
        assertEquals(serverNow, stored.mPushTimeInSeconds, 5);
        // With no end time given, a home message disappears 3600 seconds after its push time.
        assertEquals(stored.mPushTimeInSeconds + 3600, stored.mDisappearTime);
        assertEquals(18, stored.mPortalType);
        assertEquals(18, stored.mActionButton.mType);
        // The https link with the last flag false gives portal type 10, while the app-scheme link
        // with true gave 18.
        api.sendHomeMessage("m2", 0, 0, "Title", "Text", "src", "Open", "https://h5.test/", false);
        assertEquals(10, HomeMsgDb.queryById("m2").mPortalType);

        // Removal is asynchronous, so poll up to 600 times at 50 ms, about 30 seconds, until m1 is
        // gone, then idle the main looper so posted work runs before the asserts.
        api.sendDisappearMessage("d1", 0, 0, "m1");
        for (int i = 0; i < 600 && HomeMsgDb.queryById("m1") != null; i++) {
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        assertNull(HomeMsgDb.queryById("m1"));
        // The disappear message itself is not kept, and the unrelated m2 is left alone.
        assertNull(HomeMsgDb.queryById("d1"));
        assertNotNull(HomeMsgDb.queryById("m2"));
    }

    @Test
    public void batchProcessingStoresOnlyTheExpiredMessagesAsExpired() {
        long now = System.currentTimeMillis() / 1000;
        HomeMsg valid = new HomeMsg();
        valid.mMsgId = "batch-valid";
        valid.mDisappearTime = now + 3600;
        HomeMsg ended = new HomeMsg();
        ended.mMsgId = "batch-ended";
        HomeMsgDb.getDao().insert(valid);
        HomeMsgDb.getDao().insert(ended);
        // ended is inserted before its end time is set, so only processMsgList can store the past
        // end time that is read back below.
        ended.mDisappearTime = now - 60;

        // Both messages go in one batch: the one that ended 60 seconds ago reads back as expired,
        // the one ending in an hour does not.
        lj.MsgHelper.processMsgList(java.util.Arrays.asList(valid, ended));
        assertFalse(HomeMsgDb.queryById("batch-valid").isExpired());
        assertTrue(HomeMsgDb.queryById("batch-ended").isExpired());
    }
}
