/*
 * Persists, per phone number, the home and company addresses, an integer update time and a loaded
 * flag, plus standalone POIs under their own keys, all in one shared PoiStore. Each per-phone
 * value is stored under a fixed prefix followed by the phone number, so entries for different
 * phones stay apart. Addresses are written as Gson JSON and parsed back on read. Saving a null
 * address writes an empty string, which the getters treat like a missing entry. All store access
 * goes through getStore; a null context or empty phone or key makes reads return defaults and
 * writes do nothing.
 */
package app.address2;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.store.PoiStore;

/**
 * 家和公司地址的本地缓存
 */
public class AddressCache {

    /**
     * Created on first use by getStore and then reused for every later call, whatever context is
     * passed; it is public and non-final, so outside code can replace it.
     */
    public static PoiStore store;
    /**
     * Per-phone keys are prefix plus phone, e.g. phone "123" gives "company_poi_data_key_123".
     */
    public static final String COMPANY_DATA_KEY_PREFIX = "company_poi_data_key_";
    public static final String HOME_DATA_KEY_PREFIX = "home_poi_data_key_";
    public static final String UPDATE_TIME_KEY_PREFIX = "home_and_company_update_time_key_";
    public static final String IS_LOADED_KEY_PREFIX = "home_and_company_is_loaded_key_";
    /**
     * Prefix for savePoi keys, followed by the POI's poi_id.
     */
    public static final String POI_KEY_PREFIX = "poi_key_";

    /**
     * 读取poi更新的时间
     * @param context context
     * @param phone phone
     * @return time
     */
    public static int getUpdateTime(final Context context, final String phone) {
        // A null context, an empty phone and a missing entry all yield 0, so callers cannot tell
        // them apart.
        if (context == null || TextUtils.isEmpty(phone)) {
            return 0;
        }
        return getStore(context).getInt(UPDATE_TIME_KEY_PREFIX + phone, 0);
    }

    public static RpcPoi getCompanyPoi(final Context context, final String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return null;
        }
        String poiData = getStore(context).getString(COMPANY_DATA_KEY_PREFIX + phone, "");
        // An empty string means either nothing was saved or saveCompanyPoi was given no usable
        // address; both cases return null.
        if (TextUtils.isEmpty(poiData)) {
                return null;
            }
        Gson gson = new Gson();
        RpcPoi companyPoi = null;
        // Malformed JSON is printed and yields null; other exception types are not caught here.
        try {
            companyPoi = gson.fromJson(poiData, RpcPoi.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return companyPoi;
    }

    public static void clearUpdateTime(final Context context, final String phone) {
        if (context != null && !TextUtils.isEmpty(phone)) {
            getStore(context).remove(UPDATE_TIME_KEY_PREFIX + phone);
        }
    }

    public static void clearHomePoi(final Context context, final String phone) {
        if (context != null && !TextUtils.isEmpty(phone)) {
            getStore(context).remove(HOME_DATA_KEY_PREFIX + phone);
        }
    }

    /**
     * Returns "poi_key_" plus base_info.poi_id, or an empty string when context, poi or base_info
     * is null; with base_info present the key is never empty, because the prefix alone is not.
     */
    public static String getPoiKey(Context context, RpcPoi poi) {
        if (context != null) {
            String key = null;
            if (poi != null) {
                RpcPoiBaseInfo baseInfo = poi.base_info;
                if (baseInfo != null) {
                    key = POI_KEY_PREFIX + baseInfo.poi_id;
                }
            }
            if (!TextUtils.isEmpty(key)) {
                return key;
            }
        }
        return "";
    }

    public static RpcPoi getPoi(final Context context, final String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return null;
        }
        // The key is used as given, with no prefix added, so it matches what savePoi returned.
        String poiData = getStore(context).getString(key, "");
        if (TextUtils.isEmpty(poiData)) {
            return null;
        }
        Gson gson = new Gson();
        RpcPoi poi = null;
        try {
            poi = gson.fromJson(poiData, RpcPoi.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return poi;
    }

    public static void saveCompanyPoi(final Context context, final String phone, final RpcPoi companyPoi) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        PoiStore store = getStore(context);
        // A null address, or one without base_info, overwrites the entry with an empty string
        // rather than removing the key.
        if (companyPoi != null && companyPoi.base_info != null) {
            // This changes the caller's object: srctag stays "company" after the call, and the tag
            // is also written into the saved JSON.
            companyPoi.base_info.srctag = "company";
            Gson gson = new Gson();
            String poiJson = gson.toJson(companyPoi);
            store.putString(COMPANY_DATA_KEY_PREFIX + phone, poiJson);
        } else {
            store.putString(COMPANY_DATA_KEY_PREFIX + phone, "");
        }
    }

    public static void saveUpdateTime(final Context context, final String phone, int updateTime) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        getStore(context).putInt(UPDATE_TIME_KEY_PREFIX + phone, updateTime);
    }

    public static void saveHomePoi(final Context context, final String phone, final RpcPoi homePoi) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return;
        }
        PoiStore store = getStore(context);
        if (homePoi  != null && homePoi.base_info != null) {
            // Same as saveCompanyPoi: the caller's object keeps srctag "home" after the call.
            homePoi.base_info.srctag = "home";
            Gson gson = new Gson();
            String poiJson = gson.toJson(homePoi);

            store.putString(HOME_DATA_KEY_PREFIX + phone, poiJson);
        } else {
            store.putString(HOME_DATA_KEY_PREFIX + phone, "");
        }
    }

    public static void saveLoaded(final Context context, final String phone, boolean isLoaded) {
        if (context != null && !TextUtils.isEmpty(phone)) {
            getStore(context).putBoolean(IS_LOADED_KEY_PREFIX + phone, isLoaded);
        }
    }

    public static void clearCompanyPoi(final Context context, final String phone) {
        if (context != null && !TextUtils.isEmpty(phone)) {
            getStore(context).remove(COMPANY_DATA_KEY_PREFIX + phone);
        }
    }

    public static void clearLoaded(final Context context, final String phone) {
        if (context != null && !TextUtils.isEmpty(phone)) {
            getStore(context).remove(IS_LOADED_KEY_PREFIX + phone);
        }
    }
    /**
     * Stores the POI under the getPoiKey key and returns that key for later getPoi or removeKey
     * calls; it saves nothing and returns an empty string when context, poi or base_info is null.
     * Unlike the home and company savers, it leaves srctag untouched.
     */
    public static String savePoi(Context context, RpcPoi poi) {
        if (context != null && poi != null && poi.base_info != null) {
            PoiStore store = getStore(context);
            Gson gson = new Gson();
            String jsonData = gson.toJson(poi);
            String key = getPoiKey(context, poi);
            store.putString(key, jsonData);
            return key;
        }
        return "";
    }
    
    public static PoiStore getStore(Context context) {
        // Only the first call creates the store, through AddressStoreProvider, which also
        // registers the store name; later calls ignore their context.
        if (store == null) {
            store = AddressStoreProvider.create(context);
        }
        return store;
    }

    public static boolean isLoaded(final Context context, final String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return false;
        }
        return getStore(context).getBoolean(IS_LOADED_KEY_PREFIX + phone, false);
    }

    public static RpcPoi getHomePoi(final Context context, final String phone) {
        if (context == null || TextUtils.isEmpty(phone)) {
            return null;
        }
        String poiData = getStore(context).getString(HOME_DATA_KEY_PREFIX + phone, "");
        if (TextUtils.isEmpty(poiData)) {
            return null;
        }
        Gson gson = new Gson();
        RpcPoi homePoi = null;
        try {
            homePoi = gson.fromJson(poiData, RpcPoi.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return homePoi;
    }

    /**
     * Returns true for any valid input, whether or not the key existed.
     */
    public static boolean removeKey(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return false;
        }
        getStore(context).remove(key);
        return true;
    }
}
