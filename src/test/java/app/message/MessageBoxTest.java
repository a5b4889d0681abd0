/*
 * A MockWebServer on loopback stands in for the message server. setUp stores its URL as the
 * "base_url" preference, and tearDown shuts it down. Queued responses are served in order, one per
 * request. The loader test fetches two pages through a callback, and the screen test polls the
 * message box's RecyclerView for 10 and then 12 rows. The push tests deliver marketing payloads
 * and poll the home message store until each id appears.
 */
package app.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.msg.api.model.PagerInfo;
import com.didi.sdk.business.core.msg.db.HomeMsgDb;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import gj.ParamsManager;
import gj.RequestParams;
import msg.list.net.MsgViewModel;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Marketing push to home message, its voice and a block message's end-off, message-box list
 * and its tab fallback, the message box screen's list, which pages and closes: against a message server
 * on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageBoxTest {
    /**
     * One page of JSON: errno 0, a single "All" tab and two messages, b1 and b2. The screen test
     * splices extra rows into its list.
     */
    private static final String PAGE = "{\"errno\":0,\"data\":{\"tabs\":[{\"type\":0,\"name\":\"All\"}],\"list\":["
            + "{\"msg_id\":\"b1\",\"title\":\"Bonus\",\"text\":\"Earn more tonight\"},"
            + "{\"msg_id\":\"b2\",\"title\":\"Notice\",\"text\":\"Road closed\"}]}}";
    /**
     * JUnit 4 creates a new test instance for each test method, so every test gets its own server.
     */
    private final MockWebServer server = new MockWebServer();
    private Application app;

    @Before
    public void setUp() throws Exception {
        server.start();
        app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the URL is stored before any request is built.
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listPageIsLoadedAndAPageWithoutTabsGetsTheStoredTabs() throws Exception {
        server.enqueue(new MockResponse().setBody(PAGE));
        // The second page has neither tabs nor messages.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"list\":[]}}"));
        // The blocking queue lets the test wait up to 30 s for each callback result.
        BlockingQueue<PagerInfo> pages = new LinkedBlockingQueue<>();
        NetRequestCallback<PagerInfo> callback = new NetRequestCallback<PagerInfo>() {
            @Override
            public void onReceiveResponse(String url, PagerInfo result) {
                pages.add(result);
            }

            @Override
            public void onReceiveError(String url, BaseNetResponse result) {
            }
        };

        MessageListLoader.fetchMessages(app, 3, 1, 10, callback);
        // Waits up to 30 s for the first recorded request.
        RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
        PagerInfo first = pages.poll(30, TimeUnit.SECONDS);
        // Identical to the first call except for the third argument, 2 instead of 1.
        MessageListLoader.fetchMessages(app, 3, 2, 10, callback);
        PagerInfo second = pages.poll(30, TimeUnit.SECONDS);

        assertTrue(request.getPath().startsWith("/dMessageBox/index"));
        assertEquals(2, first.data.mList.size());
        // The second response had no tabs, so the "All" tab here was carried over from the first
        // page.
        assertEquals("All", second.data.mTabDatas.get(0).mName);
        // An empty JSON list comes back as a null list, not an empty one.
        assertEquals(null, second.data.mList);
    }

    @Test
    public void messageBoxShowsItsFirstPageThenASecondAndCloses() throws Exception {
        StringBuilder rows = new StringBuilder();
        // Eight extra rows plus the two in PAGE make the 10 expected on the first page.
        for (int i = 0; i < 8; i++) {
            rows.append("{\"msg_id\":\"p").append(i).append("\",\"title\":\"Row ").append(i).append("\",\"text\":\"Text\"},");
        }
        // A full first page (10 messages) offers the next one.
        server.enqueue(new MockResponse().setBody(PAGE.replace("\"list\":[", "\"list\":[" + rows)));
        // The second page adds b1 and b2 again, for 12 rows in all.
        server.enqueue(new MockResponse().setBody(PAGE));
        // setup drives the activity through create, start and resume.
        ActivityController<MsgBoxActivity> page = Robolectric.buildActivity(MsgBoxActivity.class).setup();
        Fragment fragment = page.get().getSupportFragmentManager().getFragments().get(0);
        // The fragment's root view is the list itself.
        RecyclerView list = (RecyclerView) fragment.getView();
        // Polls for about 30 s, idling the main looper so that network results posted there are
        // applied.
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolled to its end, the box loads more: the second page is appended, and closing releases the scrolled-off rows.
        list.scrollBy(0, 10000);
        // ViewModelProvider scoped to the fragment returns the view model instance the fragment
        // already holds.
        new ViewModelProvider(fragment).get(MsgViewModel.class).bindParams(new ParamsManager(), new RequestParams(0, 1, 2));
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() < 12; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(12, list.getAdapter().getItemCount());
        // Drives the activity through pause, stop and destroy in that order.
        page.pause().stop().destroy();
    }

    @Test
    public void marketingPushIsStoredAsAHomeMessage() throws Exception {
        push("mk-1", "{\"msg_id\":\"mk-1\",\"title\":\"Weekend bonus\",\"text\":\"Drive 10 trips\"}");
        // The stored home message takes its title from the pushed JSON.
        assertEquals("Weekend bonus", HomeMsgDb.queryById("mk-1").mTitle);
    }

    @Test
    public void pushedMessageIsSpokenAndABlockMessageEndsTheShift() throws Exception {
        // The shift is started first, so the block message later has an online state to end.
        OnlineStateBusinessService.getInstance().startOff();
        push("v-1", "{\"msg_id\":\"v-1\",\"text\":\"Airport queue is short\"}");
        // Lets the posted speech work run before the last spoken text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Airport queue is short", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // extend_value is a JSON string nested inside JSON, so its quotes are escaped once for
        // Java and once for JSON.
        push("v-2", "{\"msg_id\":\"v-2\",\"msg_type\":2,\"extend_value\":\"{\\\"driver_force_offline\\\":1}\"}");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(OnlineStateBusinessService.getInstance().isOnline());
    }

    /** A marketing push as the server sends it, waited for until it is stored. */
    private static void push(String id, String json) throws InterruptedException {
        // The JSON is wrapped as the payload of a BinaryMsg and delivered under the marketing
        // message type.
        PushRecvDataManager.getInstance().deliver(MsgType.kMsgTypeHhMarketingMessageReq.getValue(), 1L,
                new BinaryMsg.Builder().payload(ByteString.encodeUtf8(json)).build().toByteArray());
        // Polls at most 600 times at 20 ms, about 12 s, idling the main looper on each pass.
        for (int i = 0; i < 600 && HomeMsgDb.queryById(id) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the calling test if the message was never stored.
        assertNotNull(HomeMsgDb.queryById(id));
    }
}
