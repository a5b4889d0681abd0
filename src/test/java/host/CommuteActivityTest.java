/*
 * Runs CommuteActivity under Robolectric in two ways. The first test feeds the address result
 * straight into onActivityResult with CommonAddressPresenter.REQUEST_CODE and the
 * "ExtraAddressResult" extra. It then deletes the address through the dialog that a second tap
 * opens. The second test points the "host_poi" setting at a local MockWebServer and stores a
 * login. It waits until HomeCompanyRepository.homeCompanySwitch turns on from the server's reply,
 * then checks that picking a home posts it to /batchupdate. Static repository state is reset
 * around it so the first test is unaffected.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.address2.HomeCompanyRepository;

import com.sdk.address.R;
import com.sdk.address.address.AddressResult;
import com.sdk.address.commute.presenter.CommonAddressPresenter;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/** Tapping the unset home row picks an address that the row then shows (and, with backup on, posts to the address server); its menu's delete clears it. */
@RunWith(RobolectricTestRunner.class)
public class CommuteActivityTest {
    @Test
    public void setsAndDeletesHomeAddress() {
        // setup() takes the activity through create, start and resume, so its views exist.
        ActivityController<CommuteActivity> controller = Robolectric.buildActivity(CommuteActivity.class).setup();
        try {
            CommuteActivity activity = controller.get();
            TextView home = activity.findViewById(R.id.home_company_item_home_view);
            // "Home" is the label of an unset home row.
            assertEquals("Home", home.getText().toString());
            home.performClick();
            RpcPoiBaseInfo info = new RpcPoiBaseInfo();
            info.displayname = "Park Street 5";
            AddressResult result = new AddressResult();
            result.address = new RpcPoi(info);
            // The pick is delivered directly, since no real picker runs under Robolectric.
            activity.onActivityResult(CommonAddressPresenter.REQUEST_CODE, Activity.RESULT_OK,
                    new Intent().putExtra("ExtraAddressResult", result));
            assertEquals("Park Street 5", home.getText().toString());

            // Tapping a row that now has an address opens a dialog instead of the picker.
            home.performClick();
            // Idling the main looper lets the dialog actually show before it is looked up.
            shadowOf(Looper.getMainLooper()).idle();
            // Item 1 of that dialog deletes the address, putting the label back to "Home".
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Home", home.getText().toString());
        } finally {
            // Destroying in finally keeps a failed assertion from leaving a live activity behind.
            controller.destroy();
        }
    }

    @Test
    public void pickedHomeIsPostedWithBackupOn() throws Exception {
        // Dropping the singleton makes the repository start afresh rather than carry the first
        // test's state.
        HomeCompanyRepository.sInstance = null;
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Every path gets the same reply: errno 0 and homeCompanySwitch 1.
                return new MockResponse().setBody("{\"errno\":0,\"homeCompanySwitch\":1}");
            }
        });
        server.start();
        ActivityController<CommuteActivity> controller = null;
        try {
            Context app = RuntimeEnvironment.getApplication();
            // The base URL must include the server's real port, which differs on each run.
            app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                    .putString("host_poi", "http://" + server.getHostName() + ":" + server.getPort()).commit();
            // expire_time of Long.MAX_VALUE keeps the stored login from ever counting as expired.
            app.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().putString("uid", "u7")
                    .putLong("expire_time", Long.MAX_VALUE).putString("token", "t7").commit();
            // Once the settings are written, the first request to arrive is /recsug. takeRequest
            // returns null after 10 seconds, so a missing request fails here.
            assertEquals("/recsug", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            // Polls at most 200 times at 10 ms, about 2 seconds, idling the main looper so posted
            // results can set the switch.
            for (int i = 0; i < 200 && HomeCompanyRepository.homeCompanySwitch != HomeCompanyRepository.SWITCH_ON; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            controller = Robolectric.buildActivity(CommuteActivity.class).setup();
            controller.get().findViewById(R.id.home_company_item_home_view).performClick();
            RpcPoiBaseInfo info = new RpcPoiBaseInfo();
            info.displayname = "Park Street 5";
            AddressResult result = new AddressResult();
            result.address = new RpcPoi(info);
            controller.get().onActivityResult(CommonAddressPresenter.REQUEST_CODE, Activity.RESULT_OK,
                    new Intent().putExtra("ExtraAddressResult", result));

            RecordedRequest posted = server.takeRequest(10, TimeUnit.SECONDS);
            // /recsug can arrive again, so such requests are skipped until the posted update
            // appears.
            while (posted.getPath().equals("/recsug")) {
                posted = server.takeRequest(10, TimeUnit.SECONDS);
            }
            assertEquals("/batchupdate", posted.getPath());
            assertTrue(posted.getBody().readUtf8().contains("Park Street 5"));
        } finally {
            // The switch is static, so it is turned off again for tests that expect backup off.
            HomeCompanyRepository.homeCompanySwitch = HomeCompanyRepository.SWITCH_OFF;
            server.shutdown();
            if (controller != null) {
                controller.destroy();
            }
        }
    }
}
