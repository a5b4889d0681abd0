/*
 * Checks two plain field mappings, run without Android: AddressUtils converting a POI to a cache
 * item and back, and CommonAddress copying an old Address.
 */
package com.sdk.address.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sdk.address.address.model.old.Address;
import com.sdk.address.address.model.old.CommonAddress;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;

/** A POI goes to the cache and back with the cache's source tag; an old address maps name, area and detail to the same fields. */
public class AddressUtilsTest {
    @Test
    public void poiRoundTripsThroughTheCache() {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = "p9";
        info.displayname = "Station";
        info.city_id = 4;
        info.lat = 1.5;
        info.lng = 2.5;
        info.srctag = "sug";
        // The round trip keeps id, name, city and coordinates but replaces the srctag sug with the
        // cache's own tag. The other arguments of toCacheItem are not read back here.
        RpcPoi back = AddressUtils.toRpcPoi(AddressUtils.toCacheItem(new RpcPoi(info), 10L, "a", 1, "b"));
        assertEquals("p9", back.base_info.poi_id);
        assertEquals("Station", back.base_info.displayname);
        assertEquals(4, back.base_info.city_id);
        assertEquals(2.5, back.base_info.lng, 0);
        assertEquals("android_recsug_na_cache_default", back.base_info.srctag);
        // A POI built with no arguments is expected to give null rather than a cache item.
        assertNull(AddressUtils.toCacheItem(new RpcPoi(), 10L, "a", 1, "b"));
    }

    @Test
    public void oldAddressKeepsItsFields() {
        Address old = new Address();
        old.displayName = "Office";
        old.address = "District";
        old.addressDetail = "No. 1 Road";
        // address becomes the display address, while addressDetail stays a separate field.
        CommonAddress common = new CommonAddress(old);
        assertEquals("Office", common.getDisplayName());
        assertEquals("District", common.getDisplayAddress());
        assertEquals("No. 1 Road", common.addressDetail);
    }
}
