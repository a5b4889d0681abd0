/*
 * Drives the common-address sheet against a local MockWebServer whose address is written into the
 * "host_poi" setting. The three queued answers are taken in order by three add attempts. The first
 * answer, errno 15, must raise the "already added" toast. The second, errno 0, must post to
 * /addcollection, raise the success toast and call onAddressAdded. The third attempt dismisses a
 * new sheet while its request is in flight, then keeps pumping the main looper so the late answer
 * arrives at a closed fragment; the test passes if nothing throws.
 */
package app.commonaddress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.sdk.address.address.AddressResult;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import address.AddressRegistry;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** "add" opens the picker for request 2001; the picked POI is posted to the server, errno 15 says "already added", errno 0 adds it and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class CommonAddressFragmentTest {
    @Test
    public void addsPickedAddressThroughServer() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"errno\":15}"));
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.start();
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            FragmentActivity activity = controller.get();
            // commit writes the setting at once, before the fragment is created and reads its
            // host.
            activity.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                    .putString("host_poi", "http://" + server.getHostName() + ":" + server.getPort()).commit();
            RpcPoiBaseInfo info = new RpcPoiBaseInfo();
            info.displayname = "Gym";
            ArrayList<RpcPoi> list = new ArrayList<>();
            list.add(new RpcPoi(info));
            CommonAddressFragment fragment = CommonAddressFragment.newInstance(list, new PoiSelectParam());
            // A one-element array lets the anonymous listener record the call, since a local
            // boolean captured by it cannot be reassigned.
            boolean[] added = new boolean[1];
            fragment.setListener(new CommonAddressFragment.AddressChangeListener() {
                @Override public void onAddressPicked(RpcPoi poi) { }
                @Override public void onAddressAdded() { added[0] = true; }
            });
            fragment.show(activity.getSupportFragmentManager(), "common");
            // Running the main looper commits the show transaction, so listView exists and holds
            // the one POI.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, fragment.listView.getAdapter().getItemCount());

            fragment.addLayout.performClick();
            assertEquals(CommonAddressFragment.REQUEST_ADD_COMMON_ADDRESS, AddressRegistry.getInstance().requestCode);
            // The add request code is released here so a later test can register it again in the
            // shared registry.
            AddressRegistry.getInstance().release(CommonAddressFragment.REQUEST_ADD_COMMON_ADDRESS);

            AddressResult result = new AddressResult();
            result.address = new RpcPoi(info);
            Intent data = new Intent().putExtra("ExtraAddressResult", result);
            // The picker's answer is delivered directly under the "ExtraAddressResult" key, as if
            // the picker activity had returned.
            fragment.onActivityResult(CommonAddressFragment.REQUEST_ADD_COMMON_ADDRESS, Activity.RESULT_OK, data);
            // takeRequest blocks until the fragment's post arrives, and the body must carry the
            // picked POI's name.
            assertTrue(server.takeRequest().getBody().readUtf8().contains("Gym"));
            // The request runs off the main thread, so the toast only appears after the looper is
            // pumped, which awaitToast does.
            awaitToast(activity.getString(com.sdk.address.R.string.poi_one_address_already_add));

            fragment.onActivityResult(CommonAddressFragment.REQUEST_ADD_COMMON_ADDRESS, Activity.RESULT_OK, data);
            assertEquals("/addcollection", server.takeRequest().getPath());
            awaitToast(activity.getString(com.sdk.address.R.string.poi_one_address_add_common_address_success));
            assertTrue(added[0]);

            // a sheet closed while its request runs takes the answer quietly
            fragment = CommonAddressFragment.newInstance(list, new PoiSelectParam());
            fragment.show(activity.getSupportFragmentManager(), "common");
            shadowOf(Looper.getMainLooper()).idle();
            // The request starts before dismissNow, so its answer, the third errno 0, lands after
            // the sheet is gone.
            fragment.onActivityResult(CommonAddressFragment.REQUEST_ADD_COMMON_ADDRESS, Activity.RESULT_OK, data);
            fragment.dismissNow();
            server.takeRequest();
            // Fifty rounds of 10 ms give the late answer about half a second to be delivered
            // through the main looper to the closed fragment.
            for (int i = 0; i < 50; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            controller.destroy();
            server.shutdown();
        }
    }

    private static void awaitToast(String text) throws InterruptedException {
        // Polls up to 200 times at 10 ms each, about two seconds, stopping as soon as the newest
        // toast matches; the final assert reports the text that was actually seen.
        for (int i = 0; i < 200 && !text.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }
}
