/*
 * Collects first-occurrence times, coordinates and status codes from app launch, location, map and
 * pin steps into one shared map, and sends them as one tracking event. Callers reach a lazily
 * created shared instance through getInstance and call a record method as each step happens. Each
 * recorder writes only while its guard key is absent, so the first call wins until reset.
 * reportMapElementShow fills absent timing keys with -1 and sends the map once per round;
 * recordAnnotationUpdate triggers it. All instance methods lock on the instance.
 */
package qd0;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.record.Event;

import java.util.HashMap;
import java.util.Map;

public class PerfTrace {
    /**
     * Created on the first getInstance call and then reused; getInstance locks on the class, which
     * is a separate lock from the instance lock the recorders use.
     */
    public static PerfTrace instance;
    /**
     * Keyed by the constants below, with boxed Double, Long, Integer or String values depending on
     * the recorder. Key presence is what every recorder checks, so pre-filling or removing a key
     * changes which call gets stored.
     */
    public Map<String, Object> attributes;
    /**
     * Set once the event is sent and cleared only by reset, so at most one event goes out per
     * round.
     */
    public boolean eventSent = false;

    public static final String SPLASH_START_TIME = "splash_start_time";
    public static final String mainActivityCreateTime = "mainactivity_create_time";
    public static final String mainActivityOnstartTime = "mainactivity_onstart_time";
    public static final String LOC_START_TIME = "loc_start_time";
    public static final String LOC_FIRST_SHOW_TIME = "loc_first_show_time";
    public static final String LOC_FIRST_SHOW_LAT = "loc_first_show_lat";
    public static final String locFirstShowLng = "loc_first_show_lng";
    public static final String BUBBLE_SHOW_TIME = "bubble_show_time";
    public static final String BUBBLE_ETA_SHOW_TIME = "bubble_eta_show_time";
    public static final String mapCreateTime = "map_create_time";
    public static final String MAP_INITIALIZE_TIME = "map_initialize_time";
    public static final String mapShowTime = "map_show_time";
    public static final String pinRequestTime = "pin_request_time";
    public static final String pinRequestLng = "pin_request_lng";
    public static final String pinRequestLat = "pin_request_lat";
    public static final String pinResponseTime = "pin_response_time";
    public static final String PIN_RESPONSE_LNG = "pin_response_lng";
    public static final String pinResponseLat = "pin_response_lat";
    public static final String pinResponseState = "pin_response_state";
    public static final String annotationUpdateTime = "annotation_update_time";
    public static final String ANNOTATION_UPDATE_LNG = "annotation_update_lng";
    public static final String ANNOTATION_UPDATE_LAT = "annotation_update_lat";
    public static final String bubbleEtaShowContent = "bubble_eta_show_content";
    public static final String PRODUCTID = "productid";
    public static final String locFirstErrTime = "loc_first_err_time";
    public static final String locFirstErrCode = "loc_first_err_code";
    public static final String INTERNAL_MAP_INITIALIZED_TIME = "internal_map_initialized_time";
    public static final String addProductIdTime = "add_productid_time";
    public static final String LOCATIONPOI_RESPONSE_CODE = "locationpoi_response_code";
    public static final String locationPoiResponseTime = "locationpoi_response_time";
    public static final String pinResultLng1 = "pin_result_lng1";
    public static final String pinResultLat1 = "pin_result_lat1";
    public static final String pinResultLng2 = "pin_result_lng2";
    public static final String pinResultLat2 = "pin_result_lat2";
    public static final String PIN_RESULT_LNG3 = "pin_result_lng3";
    public static final String PIN_RESULT_LAT3 = "pin_result_lat3";
    public static final String appLaunchTime = "app_launch_time";
    public static final String appLaunchType = "app_launch_type";
    public static final String LOCATIONPOI_REQUEST_TIME = "locationpoi_request_time";
    public static final String MAP_VENDOR = "map_vendor";
    public static final String HOT = "hot";
    public static final String COLD = "cold";
    public static final String locFirstCallbackTime = "loc_first_callback_time";
    public static final String MAPVIEW_ADJUST_COUNT = "mapview_adjust_count";
    public static final String mapViewAdjustEndTime = "mapview_adjust_end_time";
    public static final String mapFragmentCreateTime = "mapfragment_create_time";

    public PerfTrace() {
        attributes = new HashMap<>();
    }

    /**
     * The class lock makes the null check and creation one step, so two threads calling first
     * cannot each create an instance.
     */
    public static synchronized PerfTrace getInstance() {
        if (instance == null) {
            instance = new PerfTrace();
        }
        return instance;
    }

    /**
     * Guarded by the longitude key, so only the first shown location is kept; longitude, latitude
     * and the current time are written together.
     */
    public synchronized void recordFirstLocationShow(double lng, double lat) {
        if (null == attributes.get(locFirstShowLng)) {
            attributes.put(locFirstShowLng, lng);
            attributes.put(LOC_FIRST_SHOW_LAT, lat);
            attributes.put(LOC_FIRST_SHOW_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Must run before another event can be sent: otherwise eventSent stays true and every guarded
     * key keeps its old value.
     */
    public synchronized void reset() {
        attributes.clear();
        eventSent = false;
    }

    public synchronized void recordMapCreateTime() {
        if (null == attributes.get(mapCreateTime)) {
            attributes.put(mapCreateTime, System.currentTimeMillis());
        }
    }

    /**
     * Puts -1 under each of ten timing keys that are still absent, so the event always carries
     * them. The fill runs on every call, even after sending, and because recorders check for
     * absence, a -1 written here keeps the real value out: if the map is created after this call,
     * recordMapCreateTime leaves mapCreateTime at -1 until reset.
     */
    public synchronized void reportMapElementShow() {
        if (null == attributes.get(mapCreateTime)) {
            // -1 is boxed as an Integer, while real timestamps stored under these keys are Long.
            attributes.put(mapCreateTime, -1);
        }
        if (null == attributes.get(MAP_INITIALIZE_TIME)) {
            attributes.put(MAP_INITIALIZE_TIME, -1);
        }
        if (null == attributes.get(LOC_FIRST_SHOW_TIME)) {
            attributes.put(LOC_FIRST_SHOW_TIME, -1);
        }
        if (null == attributes.get(mapShowTime)) {
            attributes.put(mapShowTime, -1);
        }
        if (null == attributes.get(pinRequestTime)) {
            attributes.put(pinRequestTime, -1);
        }
        if (null == attributes.get(pinResponseTime)) {
            attributes.put(pinResponseTime, -1);
        }
        if (null == attributes.get(annotationUpdateTime)) {
            attributes.put(annotationUpdateTime, -1);
        }
        if (null == attributes.get(addProductIdTime)) {
            attributes.put(addProductIdTime, -1);
        }
        if (null == attributes.get(locFirstErrTime)) {
            attributes.put(locFirstErrTime, -1);
        }
        if (null == attributes.get(INTERNAL_MAP_INITIALIZED_TIME)) {
            attributes.put(INTERNAL_MAP_INITIALIZED_TIME, -1);
        }
        // Only the first call per round sends; the event gets the map's current entries plus the
        // network type from putNetType.
        if (!eventSent) {
            Event event = Omega.newEvent("map_element_show_time");
            event.putAllAttrs(attributes);
            event.putNetType();
            Omega.trackEvent(event);

            eventSent = true;
        }
    }

    /**
     * The time stored here fills addProductIdTime, which reportMapElementShow otherwise sets to
     * -1.
     */
    public synchronized void recordProductId(int productId) {
        if (attributes.get(PRODUCTID) == null) {
            attributes.put(PRODUCTID, productId);
            attributes.put(addProductIdTime, System.currentTimeMillis());
        }
    }

    /**
     * Only the first POI response code is kept, with the time it was recorded.
     */
    public synchronized void recordLocationPoiResponse(int state) {
        if (attributes.get(LOCATIONPOI_RESPONSE_CODE) == null) {
            attributes.put(LOCATIONPOI_RESPONSE_CODE, state);
            attributes.put(locationPoiResponseTime, System.currentTimeMillis());
        }
    }

    /**
     * Guarded by the latitude key, while recordFirstLocationShow checks longitude; both keys of
     * the pair are written together either way.
     */
    public synchronized void recordPinResult3(double lng, double lat) {
        if (attributes.get(PIN_RESULT_LAT3) == null) {
            attributes.put(PIN_RESULT_LAT3, lat);
            attributes.put(PIN_RESULT_LNG3, lng);
        }
    }

    /**
     * If launchType is null, the guard still finds null on the next call, so that call overwrites
     * both the type and the launch time.
     */
    public synchronized void recordAppLaunchType(String launchType) {
        if (attributes.get(appLaunchType) == null) {
            attributes.put(appLaunchType, launchType);
            attributes.put(appLaunchTime, System.currentTimeMillis());
        }
    }


    /**
     * Logs every call with the current time but stores only the first time per key; containsKey is
     * used, so a key present with a null value is not replaced here, unlike the get-based checks
     * elsewhere.
     */
    public synchronized void recordEventTime(String eventKey) {
        long currentTimeMillis = System.currentTimeMillis();
        TraceLog.log("Track", "%s=%s", new Object[]{eventKey, currentTimeMillis});
        if (!attributes.containsKey(eventKey)) {
            attributes.put(eventKey, currentTimeMillis);
        }
    }

    /**
     * Only the first vendor id is kept; no timestamp goes with it.
     */
    public synchronized void recordMapVendor(int vendor) {
        if (attributes.get(MAP_VENDOR) == null) {
            attributes.put(MAP_VENDOR, vendor);
        }
    }

    /**
     * Once reportMapElementShow has put -1 under mapShowTime, this call no longer stores anything.
     */
    public synchronized void recordMapShowTime() {
        if (attributes.get(mapShowTime) == null) {
            attributes.put(mapShowTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordPinResult2(double lng, double lat) {
        if (attributes.get(pinResultLat2) == null) {
            attributes.put(pinResultLat2, lat);
            attributes.put(pinResultLng2, lng);
        }
    }

    /**
     * Stores the caller-supplied time instead of reading the clock; guarded by the longitude key.
     */
    public synchronized void recordPinRequest(double lng, double lat, long time) {
        if (attributes.get(pinRequestLng) == null) {
            attributes.put(pinRequestLng, lng);
            attributes.put(pinRequestLat, lat);
            attributes.put(pinRequestTime, time);
        }
    }

    /**
     * Coordinates, state and caller-supplied time are stored together, only for the first
     * response.
     */
    public synchronized void recordPinResponse(double lng, double lat, int state, long time) {
        if (attributes.get(PIN_RESPONSE_LNG) == null) {
            attributes.put(PIN_RESPONSE_LNG, lng);
            attributes.put(pinResponseLat, lat);
            attributes.put(pinResponseState, state);
            attributes.put(pinResponseTime, time);
        }
    }

    /**
     * Only the first error is kept; later error codes are dropped even when they differ.
     */
    public synchronized void recordLocationError(int errorCode) {
        if (attributes.get(locFirstErrCode) == null) {
            attributes.put(locFirstErrCode, errorCode);
            attributes.put(locFirstErrTime, System.currentTimeMillis());
        }
    }

    public synchronized void recordMapInitializeTime() {
        if (attributes.get(MAP_INITIALIZE_TIME) == null) {
            attributes.put(MAP_INITIALIZE_TIME, System.currentTimeMillis());
        }
    }

    /**
     * Each of the three pin result slots keeps only its first pair, guarded by its latitude key.
     */
    public synchronized void recordPinResult1(double lng, double lat) {
        if (attributes.get(pinResultLat1) == null) {
            attributes.put(pinResultLat1, lat);
            attributes.put(pinResultLng1, lng);
        }

    }

    /**
     * The nested synchronized call to reportMapElementShow reuses the lock already held.
     */
    public synchronized void recordAnnotationUpdate(double lng, double lat, long time) {
        if (attributes.get(ANNOTATION_UPDATE_LNG) == null) {
            attributes.put(ANNOTATION_UPDATE_LNG, lng);
            attributes.put(ANNOTATION_UPDATE_LAT, lat);
            attributes.put(annotationUpdateTime, time);
        }
        // Runs on every call, not just the first; eventSent blocks repeats, so only the first
        // update per round sends an event.
        reportMapElementShow();
    }

    public synchronized void validate() {
        if (null == attributes) {
            return;
        }
    }

}
