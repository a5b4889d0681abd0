/*
 * Static helpers for the address picker: conversion between server RpcPoi results and
 * PoiCache.CachedPoi entries, coordinate-system name and code mapping, city and result checks,
 * screen and keyboard helpers, and a call throttle. toCacheItemList/toCacheItem and
 * toPoiList/toRpcPoi form a round trip that does not restore everything: the choose types,
 * no-result switch and time stored in the cache are not copied back, searchId is read from the
 * cache, and srctag is set to a fixed tag. LAST_CHECK_TIME is mutable static state that
 * isTimeWindowPassed reads and overwrites, shared by every caller in the process.
 */
package com.sdk.address.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;
import com.didichuxing.apollo.sdk.Apollo;
import app.common.CollectionUtils;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.city.RpcCity;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;
import java.util.List;

public class AddressUtils {
    public static final           String FIRST_PAGE_VIEW_LEVEL_KEY     = "android_map_firstpage_viewlevel";
    public static final           String DEFAULT_LEVEL_KEY             = "default_level";
    public static final           String START_POINT_TIME_LIMIT_KEY    = "android_startpoint_effective_time_limit";
    public static final           String START_POINT_DISTANCE_KEY      = "android_startpoint_effective_distance";
    /**
     * Also the minimum gap, in milliseconds, that isTimeWindowPassed requires between calls.
     */
    public static final   int MILLIS_PER_SECOND    = 1000;
    public static final   int DEFAULT_SIZE               = 30;
    public static final   String EFFECTIVE_TIME_KEY = "effective_time";
    public static final   String EFFECTIVE_DISTANCE_KEY = "effective_distance";
    public static final float  DEFAULT_ZOOM_LEVEL    = 17f;
    /**
     * 5 * 60 * 1000 = 300,000 ms, which is five minutes.
     */
    public static final   int TIME_WINDOW_MS               = 5 * 60 * 1000;
    /**
     * Epoch milliseconds of the last isTimeWindowPassed call. The initial 0 makes the first call
     * pass, because now - 0 is far above 1000.
     */
    public static long LAST_CHECK_TIME = 0;

    /**
     * Location.distanceBetween writes the distance in meters into results[0], and the float is
     * widened to double. A null start or end throws when its fields are read.
     */
    public static double distanceBetween(LatLng start, LatLng end) {
        float[] results = new float[1];
        Location.distanceBetween(start.latitude, start.longitude, end.latitude, end.longitude, results);
        return results[0];
    }


    /**
     * Returns a new list, which is empty when the input is null or empty and never null. Null
     * entries and entries failing isBaseInfoValid are filtered here, so the null that toCacheItem
     * returns for them never enters the list. Every item gets the same timestamp, choose types and
     * switch value.
     */
    public static List<PoiCache.CachedPoi> toCacheItemList(List<RpcPoi> rpcPoiBases, long timeStamp, String chooseType, int noResultSwitchOpen, String no_sug_chooseType) {
        List<PoiCache.CachedPoi> cacheItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty(rpcPoiBases)) {
            for (RpcPoi rpcPoiBase : rpcPoiBases) {
                if (rpcPoiBase != null && rpcPoiBase.isBaseInfoValid()) {
                    cacheItems.add(toCacheItem(rpcPoiBase, timeStamp, chooseType, noResultSwitchOpen, no_sug_chooseType));
                }
            }
        }
        return cacheItems;
    }

    /**
     * 获取坐标类型
     *
     * @return GPS经纬度坐标系：WGS84
     * 大地坐标系：GCG02
     * 百度墨卡托坐标系：bd09
     */
    public static String getCoordinateType(MapVendor vendor) {
        // Only GOOGLE maps to wgs84; every other vendor, including null, gets gcj02.
        if (vendor == MapVendor.GOOGLE) {
            return "wgs84";
        }
        return "gcj02";
    }

    /**
     * Maps 1 to bd09, 2 to gcj02 and 3 to wgs84; any other int yields "gcg02". Example:
     * coordinateTypeName(7) gives "gcg02", which coordinateTypeToInt sends through its default
     * branch to 2, so it reads back as "gcj02".
     */
    public static String coordinateTypeName(int type) {
        switch (type) {
            case 1:
                return "bd09";
            case 2:
                return "gcj02";
            case 3:
                return "wgs84";
        }
        return "gcg02";
    }

    /**
     * A null or empty string returns 2 before the switch, which keeps the string switch from being
     * run on null. Of all the strings, only "bd09" keeps the initial 1, and unknown strings fall
     * through to 2.
     */
    public static int coordinateTypeToInt(String type) {
        if (TextUtils.isEmpty(type)) {
            return 2;
        }
        int intType = 1;
        switch (type) {
            case "bd09":
                break;
            case "wgs84":
                intType = 3;
                break;
            case "gcj02":
            default:
                intType = 2;
                break;
        }
        return intType;
    }

    /**
     * Returns null for a null input or one whose base info is invalid. chooseType is stored as the
     * top-tab choose type, and no_sug_chooseType is stored as the sug choose type.
     */
    public static PoiCache.CachedPoi toCacheItem(RpcPoi rpcPoiBase, long timeStamp, String chooseType, int noResultSwitchOpen, String no_sug_chooseType) {
        PoiCache.CachedPoi cacheItem = null;
        if (rpcPoiBase != null && rpcPoiBase.isBaseInfoValid()) {
            cacheItem = new PoiCache.CachedPoi();
            cacheItem.setTime(timeStamp);
            cacheItem.setCityId(rpcPoiBase.base_info.city_id);
            cacheItem.setCityName(rpcPoiBase.base_info.city_name);
            cacheItem.setAddress(rpcPoiBase.base_info.address);
            cacheItem.setAddressAll(rpcPoiBase.base_info.addressAll);
            cacheItem.setDisplayName(rpcPoiBase.base_info.displayname);
            cacheItem.setFullName(rpcPoiBase.base_info.fullname);
            cacheItem.setLat(rpcPoiBase.base_info.lat);
            cacheItem.setLng(rpcPoiBase.base_info.lng);
            cacheItem.setCoordinateType(rpcPoiBase.base_info.coordinate_type);
            cacheItem.setPoiId(rpcPoiBase.base_info.poi_id);
            cacheItem.setTopTabMapChooseType(chooseType);
            cacheItem.setNoResultSwitch(noResultSwitchOpen);
            cacheItem.setSugMapChooseType(no_sug_chooseType);
        }
        return cacheItem;
    }

    /**
     * Skips null entries and always returns a new list, even for null input.
     */
    public static List<RpcPoi> toPoiList(List<PoiCache.CachedPoi> cacheItems) {
        List<RpcPoi> rpcPoiList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(cacheItems)) {
            for (PoiCache.CachedPoi cachedPoi : cacheItems) {
                if (cachedPoi != null) {
                    rpcPoiList.add(toRpcPoi(cachedPoi));
                }
            }
        }
        return rpcPoiList;
    }

    /**
     * Builds a fresh RpcPoiBaseInfo for each call. The fixed srctag marks the POI as coming from
     * the local cache rather than from a server response.
     */
    public static RpcPoi toRpcPoi(PoiCache.CachedPoi cachedPoi) {
        RpcPoi poi = null;
        if (cachedPoi != null) {
            poi = new RpcPoi();
            RpcPoiBaseInfo baseInfo = new RpcPoiBaseInfo();
            baseInfo.city_id = cachedPoi.getCityId();
            baseInfo.city_name = cachedPoi.getCityName();
            baseInfo.address = cachedPoi.getAddress();
            baseInfo.addressAll = cachedPoi.getAddressAll();
            baseInfo.displayname = cachedPoi.getDisplayName();
            baseInfo.fullname = cachedPoi.getFullName();
            baseInfo.srctag = "android_recsug_na_cache_default";
            baseInfo.lat = cachedPoi.getLat();
            baseInfo.lng = cachedPoi.getLng();
            baseInfo.coordinate_type = cachedPoi.getCoordinateType();
            baseInfo.poi_id = cachedPoi.getPoiId();
            poi.searchId = cachedPoi.getSearchId();
            poi.base_info = baseInfo;
        }
        return poi;
    }


    /**
     * 新增城市列表页面
     *
     * @return true 说明开关没有关闭
     */
    public static boolean isNewCityListPageEnabled() {
        // Reads the Apollo toggle on every call; the result is not cached here.
        return Apollo.getToggle("map_new_city_list_page").allow();
    }

    public static boolean isSameCity(RpcCity current, RpcCity toBeSetCity) {
        // Two nulls count as the same city and exactly one null does not. Otherwise only cityId is
        // compared, using ==.
        if (current == null || toBeSetCity == null) {
            return current == null && toBeSetCity == null;
        } else {
            return current.cityId == toBeSetCity.cityId;
        }
    }

    /**
     * 推荐结果为空或首个结果无效时返回 true
     */
    public static boolean isNoResult(RpcRecSug recSugs) {
        // A null object or an empty result list returns true here.
        if (null == recSugs || CollectionUtils.isEmpty(recSugs.result)) {
            return true;
        }
        // The emptiness check is always true at this point, so the outcome depends only on the
        // first element. Example: [invalid, valid] returns true, and later elements are never
        // inspected.
        return (!CollectionUtils.isEmpty(recSugs.result))
                && !recSugs.result.get(0).isBaseInfoValid();
    }

    public static int getScreenWidth(Context context) {
        // Width in pixels of the default display, read through the window service.
        WindowManager wm = (WindowManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    public static boolean isLargeScreen(Context context) {
        // A null context counts as not large.
        if (context == null) {
            return false;
        }
        WindowManager wm = (WindowManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        // Raw pixel thresholds, so orientation matters only through these two checks. Example:
        // 1080x1920 passes both, and so does 1920x1080 (height 1080 > 1000); 720x1280 fails
        // because 720 <= 750.
        return dm.heightPixels > 1000 && dm.widthPixels > 750;
    }

    /**
     * 开关是否开启
     */
    public static boolean isFlagEnabled(String key, boolean defaultValue) {
        return false;
    }


    public static Bitmap scaleBitmap(Context context, Bitmap bitmap) {
        // With a null context the bitmap comes back unchanged.
        if (context == null) {
            return bitmap;
        }
        // Scales relative to a density of 3. Example: density 3.0 gives a factor of exactly 1, so
        // no resize happens; density 2.0 gives about 0.667, so a 300x300 bitmap becomes about
        // 200x200.
        float scaleFactor = context.getResources().getDisplayMetrics().density / 3f;
        if (Float.compare(scaleFactor, 1f) != 0) {
            bitmap = com.didi.sdk.util.BitmapUtil.resizeBitmap(bitmap, bitmap.getWidth() * scaleFactor, bitmap.getHeight() * scaleFactor,
                    ImageView.ScaleType.CENTER_CROP, true);
        }
        return bitmap;
    }

    public static void hideSoftKeyboard(Context context, View view) {
        // Null context or null view makes this a no-op.
        if (context == null || view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) com.peltelin.driver.util.SystemServiceUtil.getSystemService(context, Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns true only when at least 1000 ms have passed since the previous call, whatever that
     * call returned. The timestamp is updated on both branches. Example: calls at 1000, 1500 and
     * 2200 return true, false and false, because the third is only 700 ms after the second, even
     * though 1200 ms have passed since the last true.
     */
    public static boolean isTimeWindowPassed() {
        long now = System.currentTimeMillis();
        if (now - LAST_CHECK_TIME >= MILLIS_PER_SECOND) {
            LAST_CHECK_TIME = now;
            return true;
        } else {
            LAST_CHECK_TIME = now;
            return false;
        }
    }

}
