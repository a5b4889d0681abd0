/*
 * Drives RecommendPsgPresenter from loadRecommendCard, through a MockWebServer reply, to its view
 * and to a local broadcast. The test first turns the feature toggle on and points host_settings at
 * the mock server. The view stub records the visibility and the card data it is given. The only
 * wait is for the broadcast, so the view fields are checked once it has arrived or the wait has
 * run out.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse;
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.RecommendPsgUtil;
import com.peltelin.driver.order_serving.serving.component.recommendpsg.view.IRecommendPsgView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A recommended-passenger card with show flag 1 is shown and broadcast. */
@RunWith(RobolectricTestRunner.class)
public class RecommendPsgPresenterTest {
    private final MockWebServer server = new MockWebServer();
    /**
     * Stays null until the receiver fires; the polling loop stops on the first non-null value.
     */
    private Intent broadcast;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            broadcast = intent;
        }
    };
    /**
     * -1 is none of View.VISIBLE, INVISIBLE or GONE, so it means the presenter never set a
     * visibility.
     */
    private int visibility = -1;
    private RecommendPsgResponse.Data shown;

    @After
    public void tearDown() throws Exception {
        // Turning the toggle off again stops its on state from leaking into later tests.
        Apollo.setToggle(RecommendPsgUtil.TOGGLE, false, null);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).unregisterReceiver(receiver);
        server.shutdown();
    }

    @Test
    public void cardIsShownAndBroadcast() throws Exception {
        // A show flag of 1 and a card text are the inputs this test expects to produce a visible
        // card.
        server.enqueue(new MockResponse().setBody("{\"errno\":0,\"data\":{\"showFlag\":1,\"cardText\":\"A passenger near you\"}}"));
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/").toString()).commit();
        // Set before the presenter is built or asked to load, so either step sees the toggle on.
        Apollo.setToggle(RecommendPsgUtil.TOGGLE, true, null);
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, new IntentFilter("action_recommend_psg_data_process"));
        RecommendPsgPresenter presenter = new RecommendPsgPresenter(app);
        // The view is attached before loadRecommendCard, so the reply has a target when it
        // arrives.
        presenter.setView(new IRecommendPsgView() {
            @Override
            public void setPresenter(RecommendPsgPresenter p) {
            }

            @Override
            public void setViewVisible(int v) {
                visibility = v;
            }

            @Override
            public void setRecommendInfo(RecommendPsgResponse.Data data) {
                shown = data;
            }
        });

        presenter.loadRecommendCard("o-6");
        assertEquals("/dRecommendCard", server.takeRequest(30, TimeUnit.SECONDS).getPath());
        // Polls at most 600 times at 20 ms, about 12 s, idling the main looper each round so
        // main-thread work from the reply can run.
        for (int i = 0; i < 600 && broadcast == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(View.VISIBLE, visibility);
        assertEquals("A passenger near you", shown.getCardText());
        assertNotNull(broadcast);
        // The broadcast must carry the same order id that was passed to loadRecommendCard.
        assertEquals("o-6", broadcast.getStringExtra("param_recommend_psg_oid"));
    }
}
