/*
 * Builds address results two ways: for a dragged pin with no POI, and for a chosen suggestion POI.
 * The drag case expects a placeholder POI with a fixed id and source tag, city -1 and the
 * drag-failed card text on top. The suggestion case keeps the POI's display name, takes the passed
 * string as its address and gets the select-failed card text. A non-drag call with a null POI
 * gives null, and entrance types map to source names, with null mapping to an empty string.
 */
package app.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sdk.address.R;

/** A dragged pin gives a placeholder POI; a suggestion keeps its name and gets its card text on top, as the drag card does; entrance types map to sources. */
@RunWith(RobolectricTestRunner.class)
public class AddressUtilsTest {
    @Test
    public void buildsDragAndSuggestionResults() {
        Context context = RuntimeEnvironment.getApplication();
        // The true flag marks a drag, and no POI is passed, so the result has to be built from the
        // position alone.
        CommonAddressResult drag = AddressUtils.buildAddressResult(context, true, new LatLng(1.0, 2.0), "drag", null);
        RpcPoi placeholder = drag.getRpcPoi();
        assertEquals("rgeo_default", placeholder.base_info.poi_id);
        assertEquals("android_default_drag", placeholder.base_info.srctag);
        assertEquals(-1, placeholder.base_info.city_id);
        // Compares against the string resource rather than literal text, so the check does not
        // depend on the locale.
        assertEquals(context.getString(R.string.search_drag_failed_top_content), placeholder.extend_info.dropOffCardInfo.cardTop.content);

        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = "Mall";
        CommonAddressResult sug = AddressUtils.buildAddressResult(context, false, new LatLng(1.0, 2.0), "sug", new RpcPoi(info));
        assertEquals("Mall", sug.getDisplayName());
        assertEquals("sug", sug.getAddress());
        // The suggestion POI set no source tag, and the result reports none.
        assertEquals("none", sug.getSrcTag());
        assertEquals(context.getString(R.string.search_select_failed_top_content), sug.getRpcPoi().extend_info.dropOffCardInfo.cardTop.content);
        // Without the drag flag, a missing POI gives null rather than a placeholder.
        assertNull(AddressUtils.buildAddressResult(context, false, new LatLng(1.0, 2.0), "sug", null));

        // The key is lower-cased before the call, so the mapping is checked with its lower-case
        // form.
        assertEquals("rec_tab_head", AddressUtils.mapEntranceType("TOP_TAB_MAP_CHOOSE_T".toLowerCase(), new PoiSelectParam()));
        assertEquals("sug_list_tail", AddressUtils.mapEntranceType("sug_bottom_map_choose_t", new PoiSelectParam()));
        // A null entrance type maps to an empty string, not to null.
        assertEquals("", AddressUtils.mapEntranceType(null, new PoiSelectParam()));
    }
}
