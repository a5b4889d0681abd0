/*
 * Stores navigation preferences such as live-view image URLs, a POI id, tip counters and the last
 * navigation type in a private SharedPreferences file. One shared instance is built lazily from
 * the application context and reused. Each setter writes through a single lazily created Editor
 * and applies it at once, so every write is persisted without a separate commit step. Getters read
 * straight from the preferences with empty-string, zero, false or null defaults. release() tears
 * the instance down so that the next getInstance call builds a new one.
 */
package app.log;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

import app.common.CollectionUtils;

/**
 * 导航相关的本地偏好存储（实景图地址、提示次数、上次导航类型等）
 */
public class NaviPreferences {
    public static final String naviPrefsName = "DidiNaviPref";

    public static final String mapPrefsName = "map_DidiNaviPref";

    public static final String remindMsgKey = "LIVE_VIEW_REMIND_MSG";

    public static final String picPoiIdKey = "LIVE_VIEW_PIC_POI_ID";

    public static final String markerDayUrlKey = "LIVE_VIEW_MARKER_DAY_URL";
    public static final String markerNightUrlKey = "LIVE_VIEW_MARKER_NIGHT_URL";

    public static final String photosUrlDayKey = "LIVE_VIEW_PHOTOS_URL_DAY";
    public static final String photosUrlNightKey = "LIVE_VIEW_PHOTOS_URL_NIGHT";

    public static final String lastNaviIsFastKey = "LAST_NAVI_IS_FAST";

    public static final String orderWaitShowZoomallTipTimesKey = "ORDER_WAIT_SHOW_ZOOMALL_TIP_TIMES";

    public static final String navTouchToCloseGuideTimesKey = "NAV_TOUCH_TO_CLOSE_GUIDE_TIMES";

    /**
     * Created on first write and reused for all later writes until release clears it.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;
    /**
     * Singleton slot set by getInstance and cleared by release.
     */
    public static NaviPreferences instance;

    public NaviPreferences(Context context) {
        // Opens the file named by mapPrefsName via the application context; naviPrefsName serves
        // only as a log tag in this class.
        prefs = context.getApplicationContext().getSharedPreferences(mapPrefsName, Context.MODE_PRIVATE);
    }

    public static NaviPreferences getInstance(Context context) {
        // Double-checked: the outer test skips locking once built, and the inner one stops two
        // threads that both saw null from creating two instances. Later calls ignore their context
        // argument.
        if (instance == null) {
            synchronized (NaviPreferences.class) {
                if (instance == null) {
                    instance = new NaviPreferences(context);
                }
            }
        }
        return instance;
    }

    public Set<String> getPhotosUrlNight() {
        // Null when nothing was stored, including after setPhotosUrlNight received an empty or
        // null set.
        return prefs.getStringSet(photosUrlNightKey, null);
    }

    /**
     * apply() queues the write and returns at once; a null editor means nothing has been written
     * yet, so there is nothing to flush.
     */
    public final void flushEditor() {
        if (editor != null) {
            editor.apply();
        }
    }

    public void release() {
        // Pending edits are flushed before the references are dropped; afterwards this object has
        // no prefs and must not be used, while getInstance will create a fresh one.
        flushEditor();
        editor = null;
        prefs = null;
        instance = null;
    }

    public void setOrderWaitShowZoomallTipTimes(int time) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putInt(orderWaitShowZoomallTipTimesKey, time);
        flushEditor();
    }

    public void setNavTouchToCloseGuideTimes(int time) {
        if (editor == null) {
            editor = prefs.edit();
        }
        // Negative counts are clamped, e.g. -2 is stored as 0.
        if (time < 0) {
            time = 0;
        }
        editor.putInt(navTouchToCloseGuideTimesKey, time);
        flushEditor();
    }

    public void setRemindMsg(String remind) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(remindMsgKey, remind);
        flushEditor();
    }

    public String getRemindMsg() {
        // Returns "" when the key was never set.
        return prefs.getString(remindMsgKey, "");
    }

    public void setPicPoiId(String picPoiId) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(picPoiIdKey, picPoiId);
        flushEditor();
    }

    public String getMarkerNightUrl() {
        return prefs.getString(markerNightUrlKey, "");
    }

    public Set<String> getPhotosUrlDay() {
        return prefs.getStringSet(photosUrlDayKey, null);
    }

    /**
     * 保存上次导航是否急速类型
     */
    public void setLastNaviIsFast(boolean isFastNavi) {
        // Logged under naviPrefsName as the tag before the write.
        MapRouterLog.i(naviPrefsName, "setLastNaviIsFast:" + isFastNavi);
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putBoolean(lastNaviIsFastKey, isFastNavi);
        flushEditor();
    }

    public int getOrderWaitShowZoomallTipTimes() {
        return prefs.getInt(orderWaitShowZoomallTipTimesKey, 0);
    }

    public void setPhotosUrlNight(Set<String> urlsNight) {
        if (editor == null) {
            editor = prefs.edit();
        }
        // An empty or null set removes the key instead of storing an empty set, so
        // getPhotosUrlNight then returns null.
        if (CollectionUtils.isEmpty(urlsNight)) {
            editor.remove(photosUrlNightKey);
        } else {
            editor.putStringSet(photosUrlNightKey, urlsNight);
        }
        flushEditor();
    }

    public void setMarkerDayUrl(String markerDayUrl) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(markerDayUrlKey, markerDayUrl);
        flushEditor();
    }

    public void setMarkerNightUrl(String markerNightUrl) {
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString(markerNightUrlKey, markerNightUrl);
        flushEditor();
    }

    public String getPicPoiId() {
        return prefs.getString(picPoiIdKey, "");
    }

    public int getNavTouchToCloseGuideTimes() {
        return prefs.getInt(navTouchToCloseGuideTimesKey, 0);
    }

    public void setPhotosUrlDay(Set<String> urlsDay) {
        if (editor == null) {
            editor = prefs.edit();
        }
        if (CollectionUtils.isEmpty(urlsDay)) {
            // Same removal rule as setPhotosUrlNight, so getPhotosUrlDay returns null after an
            // empty or null set.
            editor.remove(photosUrlDayKey);
        } else {
            editor.putStringSet(photosUrlDayKey, urlsDay);
        }
        flushEditor();
    }

    public boolean isLastNaviIsFast() {
        return prefs.getBoolean(lastNaviIsFastKey, false);
    }

    public String getMarkerDayUrl() {
        return prefs.getString(markerDayUrlKey, "");
    }
}
