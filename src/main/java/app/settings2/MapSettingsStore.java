/*
 * Keeps map and voice-assist settings in one private SharedPreferences file, reached through a
 * lazily created shared instance. Getters read from prefs and fall back to fixed defaults when a
 * key is missing or the store has been released. Setters write through one shared editor and call
 * commit, which applies asynchronously. Voice-assist keys are prefixed with cityKey, so setCityKey
 * should run before them; with a null prefix, string concatenation yields keys starting with
 * "null".
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.didi.map.outer.model.LatLng;

public class MapSettingsStore {

    /**
     * Created by getInstance and cleared by release, so a later getInstance builds a new store.
     */
    public static MapSettingsStore instance;
    public SharedPreferences prefs;
    /**
     * One editor shared by every setter; puts accumulate on it until commit applies them.
     */
    public SharedPreferences.Editor editor;

    public static final String KEY_MAP_SETTING_SELFDRIVING = "map_setting_selfdriving";

    public static final String KEY_OPEN_TRAFFIC_ROAD = "OPEN_TRAFFIC_ROAD";

    public static final String KEY_CURRENT_CITY_NAME = "CURRENT_CITY_NAME";
    public static final String KEY_CURRENT_CITY_ID = "CURRENT_CITY_ID";
    public static final String KEY_IS_USED_VOICEASSIST = "_IS_USED_VOICEASSIST";
    public static final String KEY_VOICEASSIST_GUIDE_TIMES = "_SHOWED_VOICEASSIST_GUIDE_TIMES";
    public static final String KEY_LAST_SHOW_VOICEASSIST_GUIDE_TIME = "_LAST_SHOW_VOICEASSIST_GUIDE_TIME";
    public static final String KEY_LAST_SHOW_VOICEASSIST_TIPS_TIME = "_LAST_SHOW_VOICEASSIST_TIPS_TIME";

    public static final String KEY_LAST_LONGITUDE = "LAST_LONGITUDE";
    public static final String KEY_LAST_LATITUDE = "LAST_LATITUDE";

    // Prefix for the per-user voice assist keys
    public String cityKey ;

    public MapSettingsStore(Context context){
        // The application context lets the shared instance outlive the caller's Activity; the file
        // name comes from KEY_MAP_SETTING_SELFDRIVING.
        prefs = context.getApplicationContext().getSharedPreferences(KEY_MAP_SETTING_SELFDRIVING, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Only the context from the call that creates the instance is used; contexts passed on later
     * calls are ignored.
     */
    public static MapSettingsStore getInstance(Context context){
        if(instance == null){
            synchronized (MapSettingsStore.class){
                if(instance == null){
                    instance = new MapSettingsStore(context);
                }
            }
        }

        return instance;
    }

    /**
     * Returns 0 when nothing is stored under the current prefix or after release.
     */
    public long getLastGuideTime(){
        if(prefs != null)
            return prefs.getLong(cityKey + KEY_LAST_SHOW_VOICEASSIST_GUIDE_TIME, 0);
        return 0;
    }

    /**
     * apply updates the in-memory prefs at once and writes to disk in the background, reporting no
     * success or failure.
     */
    public final void commit(){
        if(editor != null)
            editor.apply();
    }

    public void setCurrentCityId(String cityId){

        if(editor != null){
            editor.putString(KEY_CURRENT_CITY_ID, cityId);
            commit();
        }
    }

    /**
     * The prefix is joined directly to the key suffixes, e.g. "Beijing" gives
     * "Beijing_SHOWED_VOICEASSIST_GUIDE_TIMES".
     */
    public void setCityKey(String cityName){
        this.cityKey = cityName;
    }

    public void setGuideShowTimes(int times){
        if(editor != null){
            editor.putInt(cityKey + KEY_VOICEASSIST_GUIDE_TIMES, times);
            commit();
        }
    }

    /**
     * Defaults to true when the key was never written and after release.
     */
    public boolean isOpenTrafficRoad() {
        if(prefs != null)
            return prefs.getBoolean(KEY_OPEN_TRAFFIC_ROAD, true);
        else
            return true;
    }

    public void setOpenTrafficRoad(boolean isOpenTrafficRoad) {
        if(editor != null){
            editor.putBoolean(KEY_OPEN_TRAFFIC_ROAD,isOpenTrafficRoad);
            commit();
        }
    }

    public boolean isVoiceAssistUsed(){
        if(prefs != null)
            return prefs.getBoolean(cityKey + KEY_IS_USED_VOICEASSIST, false);
        return false;
    }

    /**
     * Returns null unless both coordinates are stored; a non-numeric stored string makes
     * Double.valueOf throw NumberFormatException.
     */
    public LatLng getLastLocation(){
        if(prefs != null){
            String latStr = prefs.getString(KEY_LAST_LATITUDE, "");
            String lonStr = prefs.getString(KEY_LAST_LONGITUDE, "");
            if(!TextUtils.isEmpty(latStr) && !TextUtils.isEmpty(lonStr)){
                double lat = Double.valueOf(latStr);
                double lon = Double.valueOf(lonStr);
                return new LatLng(lat, lon);
            }

        }

        return null;
    }

    /**
     * 设置当前城市名称
     */
    public void setCurrentCityName(String currentCityName){

        if(editor != null){
            editor.putString(KEY_CURRENT_CITY_NAME, currentCityName);
            commit();
        }
    }

    /**
     * Commits first so pending puts are applied, then drops both handles so getters return
     * defaults and setters do nothing on this object.
     */
    public void release(){
        commit();
        editor = null;
        prefs = null;
        instance = null;
    }

    public void setLastTipsTime(long seconds){
        if(editor != null){
            editor.putLong(cityKey + KEY_LAST_SHOW_VOICEASSIST_TIPS_TIME, seconds);
            commit();
        }
    }


    public void setVoiceAssistUsed(boolean isUsed){
        if(editor != null){
            editor.putBoolean(cityKey + KEY_IS_USED_VOICEASSIST, isUsed);
            commit();
        }
    }


    /**
     * Checks prefs but writes through editor; release nulls the two together.
     */
    public void setLastLocation(LatLng point){
        if(point == null)
            return;

        if(prefs != null){
            // Coordinates are stored as decimal strings, e.g. 39.9 becomes "39.9", which
            // getLastLocation parses back.
            editor.putString(KEY_LAST_LATITUDE, String.valueOf(point.latitude));
            editor.putString(KEY_LAST_LONGITUDE, String.valueOf(point.longitude));
            commit();
        }
    }

    public long getLastTipsTime() {
        if(prefs != null)
            return prefs.getLong(cityKey + KEY_LAST_SHOW_VOICEASSIST_TIPS_TIME, 0);
        return 0;
    }

    public int getGuideShowTimes(){
        if(prefs != null)
            return prefs.getInt(cityKey + KEY_VOICEASSIST_GUIDE_TIMES, 0);
        return 0;
    }

    public void setLastGuideTime(long seconds){
        if(editor != null){
            editor.putLong(cityKey + KEY_LAST_SHOW_VOICEASSIST_GUIDE_TIME, seconds);
            commit();
        }
    }

    /**
     * Empty string when no name is stored or after release.
     */
    public String getCurrentCityName(){
        if(prefs != null)
            return prefs.getString(KEY_CURRENT_CITY_NAME, "");
        return "";
    }

    /**
     * 获取当前城市id
     */
    public String getCurrentCityId(){
        if(prefs != null)
            return prefs.getString(KEY_CURRENT_CITY_ID, "");
        return "";
    }
}
