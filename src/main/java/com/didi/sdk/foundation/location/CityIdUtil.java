/*
 * Keeps the current city id and related place fields in a key-value store, and refreshes them by
 * locating the device when the app comes to the foreground. An activity start or a foreground
 * change calls needLocate; if it passes, the retry budget is reset and locationListener is
 * subscribed, and the first location update then runs requestLocation on a background thread.
 * LocationFlavor.locate reports back through onSuccess or onFailed, which complete any single
 * pending caller callback and clear the requesting flag. saveCityInfo writes the results and
 * notifies registered city listeners when the id differs from the cached one.
 */
package com.didi.sdk.foundation.location;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.ActivityLifecycleAdapter;
import com.didi.sdk.business.api.AppState;
import com.didi.sdk.business.api.AppStateManager;
import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.KvStore;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.LocationInfo;
import com.didi.sdk.business.api.LocationSnapshot;
import com.didi.sdk.business.api.Logger;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;
import com.didi.sdk.tools.utils.TimeUtils;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.Nullable;

/**
 * 城市Id获取类
 */
public final class CityIdUtil implements LocationInfo.CityCallback, AppState.Foreground.Listener, LocationFlavor.RetryCallback {

    public static final String KEY_CITY_ID = "new_city_id";

    public static final String KEY_COUNTRY = "location_country";
    public static final String KEY_CITY_NAME = "city_name";
    public static final String KEY_COUNTY_ID = "location_countyid";
    public static final String KEY_COUNTY_NAME = "location_county_name";
    public static final String KEY_DISTRICT_CODE = "district_code";


    public static final String DEFAULT_CITY_ID = "0";

    /**
     * Set from the server clock in onSuccess and compared in seconds against
     * TimeUtils.currentSeconds in needLocate; zero makes the first check in the foreground pass.
     */
    public long lastLocateTime = 0;

    /**
     * Holds "0" until first read, and getCachedCityId then loads it lazily from cityStore.
     */
    public volatile String cityId = DEFAULT_CITY_ID;

    public final LocationListener locationListener = new LocationListener();

    /**
     * Reloaded from config whenever locating is armed, and decremented after each locate call; the
     * listener still acts in the background while it is zero or more.
     */
    public volatile int retryCount = 0;

    public static volatile CityIdUtil INSTANCE = null;

    /**
     * Lets exactly one location update trigger a request after each arming; the listener clears
     * it.
     */
    public boolean pendingLocate = true;

    public boolean background = false;

    /**
     * Only one pending caller is held: a later requestCityId while the id is still empty replaces
     * the earlier callback.
     */
    public LocationInfo.CityCallback cityCallback = null;

    public boolean requesting = false;

    /**
     * A concurrent set lets listeners be added or removed while notifyCityChanged is iterating.
     */
    public final Set<LocationInfo.CityListener> cityListeners = Collections.newSetFromMap(new ConcurrentHashMap/*线程安全的HashSet*/<>());

    public static CityIdUtil getInstance() {
        if (INSTANCE == null) {
            synchronized (CityIdUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CityIdUtil();
                }
            }
        }
        return INSTANCE;
    }

    public final KvStore.Handle cityStore = KvStorage.getInstance().getStore("city_id_config");

    private CityIdUtil() {
        registerLifecycle(ActivityHostApi.getInstance().getApplication());
    }

    /**
     * 获取国家id
     *
     * @return 国家id
     */
    @Deprecated/*过时的注解*/
    public String getCountry() {
        return cityStore.getString(KEY_COUNTRY, "");
    }


    public String getDistrictCode() {
        return cityStore.getString(KEY_DISTRICT_CODE, "");
    }

    public String getCountyId() {
        return cityStore.getString(KEY_COUNTY_ID, "");
    }

    public String getCountyName() {
        return cityStore.getString(KEY_COUNTY_NAME, "");
    }

    public String getCityName() {
        return cityStore.getString(KEY_CITY_NAME, "");
    }


    /**
     * 获取缓存的城市id
     *
     * @return 空串表示无缓存
     */
    public String getCachedCityId() {
        // Treats the in-memory "0" as not loaded yet, so the store is read only until a real id is
        // known.
        if (TextUtil.isEquals(cityId, DEFAULT_CITY_ID)) {
            cityId = cityStore.getString(KEY_CITY_ID, DEFAULT_CITY_ID);
        }
        // Both an empty id and "0" are reported as "" so callers need a single emptiness check.
        if (TextUtil.isEmpty(cityId) || cityId.equals(DEFAULT_CITY_ID)) {
            return "";
        }
        return cityId;
    }

    /**
     * 添加CityId变化监听器
     *
     * @param listener CityId变化监听器
     */
    public void addCityListener(LocationInfo.CityListener listener) {
        // A new listener is given the current id at once, if there is one, before it is added for
        // later changes.
        String tCityId = getCachedCityId();
        if (!TextUtil.isEmpty(tCityId)) {
            listener.onCityChanged(tCityId);
        }
        cityListeners.add(listener);
    }

    /**
     * 删除CityId变化监听器
     *
     * @param listener CityId变化监听器
     */
    public void removeCityListener(LocationInfo.CityListener listener) {
        cityListeners.remove(listener);
    }

    /**
     * 保存CityId
     *
     * @param country    国家
     * @param cityId     CityId
     * @param cityName   城市名称
     * @param countyId   县级编码
     * @param countyName 县级名称
     * @param districtCode 区code
     */
    public void saveCityInfo(@Nullable String country, @NonNull String cityId, @Nullable String cityName,
                       @Nullable String countyId, @Nullable String countyName, @Nullable String districtCode) {
        // 1. save cityId
        if (!TextUtil.isEquals(cityId, getCachedCityId())) {
            // Listeners run before the field and store are updated, so a listener calling
            // getCachedCityId during this call still sees the previous id.
            notifyCityChanged(cityId);
        }
        this.cityId = cityId;
        cityStore.putString(KEY_COUNTRY, country);
        cityStore.putString(KEY_CITY_ID, cityId);
        cityStore.putString(KEY_CITY_NAME, cityName);
        cityStore.putString(KEY_COUNTY_ID, countyId);
        cityStore.putString(KEY_COUNTY_NAME, countyName);
        cityStore.putString(KEY_DISTRICT_CODE, districtCode);
    }

    /**
     * 刷新城市ID
     */
    public void requestCityId(LocationInfo.CityCallback callback) {
        String tCityId = getCachedCityId();
        // Only starts locating when there is no usable cached id; otherwise the callback succeeds
        // synchronously with the cache.
        if (TextUtil.isEmpty(tCityId) || tCityId.equals(DEFAULT_CITY_ID)) {/*空串或者“0”时候进行刷新城市id的请求*/
            cityCallback = callback;
            requestLocation();
        } else {
            callback.onSuccess(tCityId);
        }
    }

    public final boolean needLocate() {
        // Locating is never started from the background here, whatever the cache state.
        if (!AppStateManager.getInstance().getForeground().isForeground()) {
            return false;
        }
        long timeout = getLocateTimeout();
        // The timeout is in milliseconds and the clock in seconds; with the default 1,200,000 ms
        // the threshold is 1200 s, so a locate 1199 s ago is skipped unless the cached id is
        // empty.
        return TimeUtils.currentSeconds() - lastLocateTime >= timeout / 1000
                || TextUtils.isEmpty(getCachedCityId());
    }

    public final long getLocateTimeout() {
        LocationSnapshot locationSnapshot = LocationApi.getInstance().getLocation();
        if (locationSnapshot != null
                && locationSnapshot.getConfig() != null
                && locationSnapshot.getConfig().getRules() != null) {
            return locationSnapshot.getConfig().getRules().getTimeoutMs();
        }
        // Default of twenty minutes when no location rules are configured.
        return 20 * 60 * 1000;
    }

    public final int readConfiguredRetryCount() {
        LocationSnapshot locationSnapshot = LocationApi.getInstance().getLocation();
        if (locationSnapshot != null
                && locationSnapshot.getConfig() != null
                && locationSnapshot.getConfig().getRules() != null) {
            return locationSnapshot.getConfig().getRules().getRetryCount();
        }
        // Without configured rules the retry budget is 0, which still allows one background retry
        // in the listener check.
        return 0;
    }

    public final void requestLocation() {
        // The requesting flag keeps concurrent triggers from starting a second locate; only
        // onSuccess or onFailed clear it.
        if (!requesting) {
            requesting = true;
            // This object is passed as both the city callback and the retry callback, together
            // with the remaining retry budget.
            LocationFlavor.locate(this, this, retryCount);
            retryCount--;
        }
    }

    public final void notifyCityChanged(@NonNull String cityId) {
        for (LocationInfo.CityListener listener : cityListeners) {
            listener.onCityChanged(cityId);
        }
    }

    @Override
    public void onSuccess(@NonNull String cityId) {
        // Records the success time that needLocate measures the timeout from.
        lastLocateTime = ConfigManager.getInstance().getClock().getServerTime();
        if (cityCallback != null) {
            cityCallback.onSuccess(cityId);
            // The callback is cleared after use so each caller is answered at most once.
            cityCallback = null;
        }
        requesting = false;
    }

    @Override
    public void onFailed() {
        if (cityCallback != null) {
            cityCallback.onFailed();
            cityCallback = null;
        }
        requesting = false;
    }

    /**
     * 前后台切换回调
     *
     * @param isForeground 是否前台
     */
    @Override
    public void onVisibilityChanged(boolean isForeground) {
        if (isForeground && needLocate()) {
            background = false;
            pendingLocate = true;
            retryCount = readConfiguredRetryCount();
            LocationApi.getInstance().addListener(locationListener);
        }
    }

    /**
     * 设置是否在后台
     *
     * @param isBackground 是否在后台
     */
    @Override
    public void setBackground(boolean isBackground) {
        background = isBackground;
    }

    public final void registerLifecycle(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Same arming steps as onVisibilityChanged; when no locate is needed yet, it
                // instead waits for a later foreground change through the foreground listener.
                if (needLocate()) {
                    background = false;
                    pendingLocate = true;
                    retryCount = readConfiguredRetryCount();
                    LocationApi.getInstance().addListener(locationListener);
                } else {
                    AppStateManager.getInstance().getForeground().addListener(getInstance());
                }
            }
        });
    }

    public class LocationListener extends LocationInfo.Listener {
        @Override
        public void onLocationUpdate(LocationInfo.Result result) {
            Logger.getInstance().info("获取到经纬度，开始反解城市id");
            // An update is ignored unless a locate is pending, or the app is in the background and
            // retries remain.
            if (!pendingLocate && !(background && retryCount >= 0)) {
                return;
            }
            pendingLocate = false;
            // requestLocation runs on a background thread rather than in the location callback.
            Schedulers.runInBackground(new Runnable() {
                @Override
                public void run() {
                    requestLocation();
                }
            });
        }
    }
}
