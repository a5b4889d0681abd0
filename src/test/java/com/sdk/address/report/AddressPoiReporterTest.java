/*
 * Calls AddressPoiReporter.reportPoiWithExtras from a live Robolectric activity. It then reads
 * back the ReportEntry that the report page recorded as lastOpened, and checks how the select
 * param, the POI and the extras map onto its fields.
 */
package com.sdk.address.report;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.didi.sdk.keyreport.ReportEntry;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/** A POI report carries the address type name, position and POI into the report page. */
@RunWith(RobolectricTestRunner.class)
public class AddressPoiReporterTest {

    @Test
    public void reportMapsParamAndPoi() {
        // Clears the static last-opened entry first, so a value left by an earlier test cannot
        // satisfy the asserts.
        ReportEntry.lastOpened = null;
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        PoiSelectParam<?, ?> param = new PoiSelectParam<>();
        // Address type 3 is expected to be sent as the name home, and city id 7 from
        // currentAddress as the string 7.
        param.addressType = 3;
        param.currentAddress = new RpcPoiBaseInfo();
        param.currentAddress.city_id = 7;
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = "p1";
        info.lat = 1.5;
        HashMap<String, String> extras = new HashMap<>();
        extras.put("entrance_type", "sug");
        AddressPoiReporter.reportPoiWithExtras(controller.get(), param, ReportEntry.DetailPageType.POI, info, extras);
        ReportEntry entry = ReportEntry.lastOpened;
        assertEquals("home", entry.fixInfo.values.get("addressType"));
        assertEquals("7", entry.fixInfo.values.get("cityId"));
        // The platform is expected to be 6, although no input here sets it.
        assertEquals("6", entry.travelInfo.getPlatform());
        assertEquals("p1", entry.openedExtra.poiId);
        assertEquals(1.5, entry.openedExtra.latLng.latitude, 0);
        assertEquals("sug", entry.openedExtra.entranceType);
        // Destroys the activity so that it does not outlive the test.
        controller.destroy();
    }
}
