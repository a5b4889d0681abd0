/*
 * Runs two Robolectric tests against process-wide address singletons, so each test resets or
 * releases what it uses. The first opens two POI searches with request codes 7 and 8 and checks
 * that the registry keeps only code 7 and its tag, that dismissing with 8 changes nothing, and
 * that dismissing with 7 returns the registry to the no-request constant. The second seeds driver
 * u5's home/company pair, loaded flag and sync switch, puts u5 in the login store, signs out
 * through the login facade and expects a local logout broadcast and every stored value of u5
 * cleared.
 */
package address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.util.SystemUtil;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import app.address2.AddressCache;
import app.address2.HomeCompanyRepository;
import com.didi.unifylogin.api.OneLoginFacade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The start initialises the address SDK; the first open request owns the registry until released; signing out broadcasts the logout locally and clears the signed-out driver's home/company pair and switch. */
@RunWith(RobolectricTestRunner.class)
public class AddressSdkTest {
    @Test
    public void firstRequestWinsUntilReleased() {
        Context context = RuntimeEnvironment.getApplication();
        // Expects the version read without a context to equal the version name read from the
        // application context.
        assertEquals(SystemUtil.getVersionName(context), SystemUtil.getVersion());
        AddressApi api = AddressSdk.createAddressApi(context);
        AddressRegistry registry = AddressRegistry.getInstance();
        api.dismissPicker(context, registry.requestCode); // a picker another test left open
        try {
            // Code 7 is opened first, so the request with code 8 that follows is expected to be
            // ignored and to leave no tag stored under 8.
            api.openPoiSearchWithTag(null, new PoiSelectParam(), 7, "home");
            api.openPoiSearchWithTag(null, new PoiSelectParam(), 8, "work");
            assertEquals(7, registry.requestCode);
            assertNull(registry.getTagByCode(8));
            // Dismissing with a code that does not own the registry leaves code 7 in place.
            api.dismissPicker(context, 8);
            assertEquals(7, registry.requestCode);
        } finally {
            // The release runs in finally so that code 7 is freed even when an assertion fails,
            // and later tests do not find an open picker.
            api.dismissPicker(context, 7);
        }
        // Once its owner is dismissed, the registry holds the no-request constant again.
        assertEquals(AddressApi.NO_REQUEST_CODE, registry.requestCode);
    }

    @Test
    public void signOutBroadcastsLogoutAndClearsSignedOutDriversHomeCompany() {
        // Both statics are set to null so the repository and the cache store are built again on
        // this test's application instead of being taken from an earlier test.
        HomeCompanyRepository.sInstance = null;
        AddressCache.store = null;
        Context context = RuntimeEnvironment.getApplication();
        HomeCompanyRepository repo = HomeCompanyRepository.getInstance(context);
        RpcPoi poi = new RpcPoi(new RpcPoiBaseInfo());
        // Stores the same POI as home and as company for u5, with update time 3.
        repo.saveHomeCompany("u5", 3, poi, poi);
        AddressCache.saveLoaded(context, "u5", true); // loaded: the sign-in asks the server for nothing
        repo.saveSwitch("u5", true);
        List<String> actions = new ArrayList<>();
        // Records the action of each broadcast it receives, so the test can check that the logout
        // action arrived.
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                actions.add(intent.getAction());
            }
        };
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.registerReceiver(receiver, new IntentFilter("sdk_address_logout_broadcast_action"));
        SharedPreferences login = context.getSharedPreferences("login_store", Context.MODE_PRIVATE);
        // Puts u5 in the login store with a token and an expiry of Long.MAX_VALUE, so the logout
        // below has a signed-in driver to sign out.
        login.edit().putString("uid", "u5").putString("token", "t5").putLong("expire_time", Long.MAX_VALUE).commit();
        // Precondition: the switch is on and the home POI is present before the logout, so the
        // null and false checks below show the clearing.
        assertTrue(repo.isSyncEnabled("u5") && repo.getHomePoi("u5") != null);
        OneLoginFacade.getActionApi().logout(context); // forgets the uid before the listeners hear of it
        // Runs the tasks that the logout posted to the main looper, so the broadcast and the
        // clean-up have happened before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        // The receiver is unregistered before the asserts so it cannot pick up broadcasts from
        // later tests.
        manager.unregisterReceiver(receiver);
        assertFalse(actions.isEmpty());
        assertNull(repo.getHomePoi("u5"));
        assertNull(repo.getCompanyPoi("u5"));
        assertFalse(repo.isSyncEnabled("u5"));
        // After the clear, u5 also reads first-load false and update time 0.
        assertFalse(repo.isFirstLoad("u5"));
        assertEquals(0, repo.getUpdateTime("u5"));
    }
}
