package app.address2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** ADDR-4: a newer local pair is pushed to the server, otherwise the server pair is stored; logout clears it. */
@RunWith(RobolectricTestRunner.class)
public class HomeCompanyRepositoryTest {
    private final List<BatchUpdateParam> pushed = new ArrayList<>();
    private HomeCompanyRepository repo;

    @Before
    public void setUp() {
        AddressCache.store = null;
        repo = new HomeCompanyRepository(RuntimeEnvironment.getApplication());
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
        repo.saveHomeCompany("u1", 200, poi("localHome"), null);
        RpcRecSug sug = new RpcRecSug();
        sug.homeCompanySwitch = HomeCompanyRepository.SWITCH_ON;
        sug.updateTime = 100;
        sug.home_poi = poi("remoteHome");
        BatchUpdateParam param = new BatchUpdateParam();
        param.userId = "u1";
        repo.checkUpdateHomeCompany(sug, param);
        assertEquals(1, pushed.size());
        assertEquals("localHome", pushed.get(0).homeInfo.base_info.displayname);
        assertEquals("localHome", sug.home_poi.base_info.displayname);

        sug.updateTime = 300;
        sug.home_poi = poi("remoteHome");
        repo.checkUpdateHomeCompany(sug, param);
        assertEquals(1, pushed.size());
        assertEquals("remoteHome", repo.getHomePoi("u1").base_info.displayname);
        assertEquals("Home", repo.getCommonAddresses("u1").commonAddresses.get(0).name);

        repo.saveSwitch("u1", true);
        assertTrue(repo.isSyncEnabled("u1"));
        repo.clearUserData("u1", Collections.singletonList("u1"));
        assertNull(repo.getHomePoi("u1"));
        assertEquals(false, repo.isSyncEnabled("u1"));
    }
}
