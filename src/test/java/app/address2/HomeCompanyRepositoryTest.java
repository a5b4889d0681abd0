/*
 * Tests the home/company repository in two ways. The first uses a new repository whose data source
 * only records each pushed parameter; it saves a local pair at time 200 and compares it with
 * server data at 100 and then at 300. The older server data leads to one push of the local home
 * and overwrites the suggestion's home, while the newer data is stored with no push. The second
 * clears the singleton, points the POI host at a mock server and writes a uid, expiry and token to
 * the login store, then expects a /recsug request and the returned home and update time to be
 * stored.
 */
package app.address2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import android.content.Context;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** Signing in fetches the server's home/company pair; a newer local pair is pushed to the server, otherwise the server pair is stored; logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class HomeCompanyRepositoryTest {
    /**
     * Collects each parameter handed to the data source; its size counts the pushes to the server.
     */
    private final List<BatchUpdateParam> pushed = new ArrayList<>();
    private HomeCompanyRepository repo;

    @Before
    public void setUp() {
        // A null store gives each test a store that is built fresh.
        AddressCache.store = null;
        repo = new HomeCompanyRepository(RuntimeEnvironment.getApplication());
        // The data source records the parameter and never calls back, so a push has no further
        // effect inside the repository.
        repo.setDataSource((param, callback) -> pushed.add(param));
    }

    private static RpcPoi poi(String name) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = name;
        info.displayname = name;
        return new RpcPoi(info);
    }

    @Test
    public void reconcilesByUpdateTimeAndClearsOnLogout() {
        // The local pair for u1 has update time 200 and no company.
        repo.saveHomeCompany("u1", 200, poi("localHome"), null);
        RpcRecSug sug = new RpcRecSug();
        sug.homeCompanySwitch = HomeCompanyRepository.SWITCH_ON;
        sug.updateTime = 100;
        sug.home_poi = poi("remoteHome");
        BatchUpdateParam param = new BatchUpdateParam();
        param.userId = "u1";
        // The server time of 100 is older than the local 200, so the local pair wins.
        repo.checkUpdateHomeCompany(sug, param);
        assertEquals(1, pushed.size());
        assertEquals("localHome", pushed.get(0).homeInfo.base_info.displayname);
        // Besides the push, the suggestion's own home is replaced with the local one.
        assertEquals("localHome", sug.home_poi.base_info.displayname);

        // A server time of 300 is newer than 200, so this time the server pair is expected to be
        // stored.
        sug.updateTime = 300;
        sug.home_poi = poi("remoteHome");
        repo.checkUpdateHomeCompany(sug, param);
        // Still one push: the newer server data sends nothing back.
        assertEquals(1, pushed.size());
        assertEquals("remoteHome", repo.getHomePoi("u1").base_info.displayname);
        // The stored home shows up as the first common address, with the name Home.
        assertEquals("Home", repo.getCommonAddresses("u1").commonAddresses.get(0).name);

        repo.saveSwitch("u1", true);
        assertTrue(repo.isSyncEnabled("u1"));
        // Clears u1, which is also in the passed list; afterwards its home is null and its switch
        // is off.
        repo.clearUserData("u1", Collections.singletonList("u1"));
        assertNull(repo.getHomePoi("u1"));
        assertEquals(false, repo.isSyncEnabled("u1"));
    }

    @Test
    public void signInFetchesHomeAndCompany() throws Exception {
        // Clearing the singleton makes the repository created through repo() new, so it reads the
        // host and login values set below.
        HomeCompanyRepository.sInstance = null;
        MockWebServer server = new MockWebServer();
        String body = "{\"errno\":0,\"updateTime\":5,\"home_poi\":{\"base_info\":{\"displayname\":\"Flat\"}}}";
        // Two identical responses are queued, so a second request would also get the same pair.
        server.enqueue(new MockResponse().setBody(body));
        server.enqueue(new MockResponse().setBody(body));
        server.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Points the POI host setting at the mock server.
            app.getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                    .putString("host_poi", "http://" + server.getHostName() + ":" + server.getPort()).commit();
            app.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().putString("uid", "u9")
                    .putLong("expire_time", Long.MAX_VALUE).commit();
            // The token is committed last, after uid and expiry, and the request is awaited only
            // after that.
            app.getSharedPreferences("login_store", Context.MODE_PRIVATE).edit().putString("token", "t9").commit();
            assertEquals("/recsug", server.takeRequest(10, TimeUnit.SECONDS).getPath());
            // Polls up to 200 times, 10 ms apart, and runs the main looper each round, so results
            // posted to the main thread get applied.
            for (int i = 0; i < 200 && repo().getHomePoi("u9") == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("Flat", repo().getHomePoi("u9").base_info.displayname);
            assertEquals(5, repo().getUpdateTime("u9"));
        } finally {
            server.shutdown();
        }
    }

    /**
     * Reads the singleton again on each call, so the checks see the instance that the sign-in
     * used.
     */
    private static HomeCompanyRepository repo() {
        return HomeCompanyRepository.getInstance(RuntimeEnvironment.getApplication());
    }
}
