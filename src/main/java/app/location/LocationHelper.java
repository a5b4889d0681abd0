/*
 * Keeps one shared location subscription for any number of LocationListener objects and fans out
 * locations, provider status changes and timeout errors to them. It also relays nearby-station
 * results to StationCallback objects. The first addListener call starts updates through
 * DIDILocationManager, and the last removeListener call (or stop) ends them. Each location re-arms
 * a 31-second timer on the main looper; if no location arrives in time, listeners get onError with
 * the last recorded error. The listener and station lists are guarded by the instance monitor and
 * copied before each dispatch.
 */
package app.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.loc.business.locatepoi.PoiCallback;
import com.didi.loc.business.locatepoi.PoiHelper;
import com.didi.loc.business.locatepoi.StationCallback;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;
import com.sdk.poibase.model.poi.ReverseStationsInfo;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {
    public final String TAG = "LocationHelper";
    public final static int STATUS_INVALID = -1;
    public final static int STATUS_NONE = 0;
    public final static int STATUS_ACTIVE = 1;
    public final static int STATUS_PENDING = 2;

    /**
     * Created lazily by getInstance; the Context passed on the first call is the one kept, and the
     * arguments of later calls are ignored.
     */
    public static LocationHelper instance = null;
    public Context appContext = null;

    /**
     * Threshold for isFarEnough; the comparison is strict, so a distance of exactly 30.0 is not
     * far enough.
     */
    public static final double MIN_MOVE_DISTANCE = 30.0;
    /**
     * Registered listeners in the order they were added; addListener rejects duplicates, and
     * dispatch reads this list only through copyListeners, never the live list.
     */
    public List<LocationListener> listeners = new ArrayList<>();
    public static volatile boolean enabled=true;

    public interface LocationListener {
        public void onStart();
        public void onError(int code, ErrInfo errInfo);
        public void onLocation(DIDILocation didiLocation);
        public void onStatusUpdate(String provider, int providerStatus, String description);
    }

    /**
     * Last error reported by the location SDK; the constructor sets it to an empty ErrInfo, so
     * timeoutTask can read it before any error has arrived.
     */
    public ErrInfo lastError;

    // 将定位源及其状态码映射为 STATUS_* 值，未知组合返回 STATUS_INVALID
    public static int toProviderCode(String provider, int providerSubStatus) {
        // Mapping is per provider: for example ("wifi", 32) gives STATUS_PENDING and ("gps", 768)
        // gives STATUS_ACTIVE. A known provider with an unlisted code breaks out of its inner
        // switch and, like an unknown provider, yields STATUS_INVALID; a null provider makes the
        // string switch throw NullPointerException.
        switch (provider) {
            case "gps":
                switch (providerSubStatus) {
                    case 0:
                        return STATUS_ACTIVE;
                    case 256:
                        return STATUS_NONE;
                    case 768:
                        return STATUS_ACTIVE;
                    case 1024:
                        return STATUS_PENDING;
                }
                break;
            case "wifi":
                switch (providerSubStatus) {
                    case 0:
                        return STATUS_ACTIVE;
                    case 16:
                        return STATUS_NONE;
                    case 32:
                        return STATUS_PENDING;
                }
                break;
            case "cell":
                switch (providerSubStatus) {
                    case 0:
                        return STATUS_ACTIVE;
                    case 1:
                        return STATUS_NONE;
                    case 2:
                        return STATUS_PENDING;
                }
                break;
        }
        return STATUS_INVALID;
    }

    public Handler mainHandler;
    /**
     * 31 seconds without a location before timeoutTask reports an error.
     */
    public static final long LOCATION_TIMEOUT_MS = 1000 * 31;
    /**
     * Runs on the main looper when no location has arrived within LOCATION_TIMEOUT_MS of the first
     * registration or of the previous location. It does not re-post itself, so it fires once until
     * the next location re-arms it.
     */
    public Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            // An error number of 0 is replaced by 1000, so listeners never receive 0: errNo 7 is
            // passed through as 7, while errNo 0 becomes 1000.
            int errNo = lastError.getErrNo() == 0 ? 1000 : lastError.getErrNo();
            for (LocationListener listener : copyListeners()) {
                listener.onError(errNo, lastError);
            }
        }
    };

    public static LocationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LocationHelper.class) {
                if (instance == null) {
                    instance = new LocationHelper(context);
                }
            }
        }
        return instance;
    }

    public DIDILocationListener locationListener = new DIDILocationListener() {
        @Override
        public void onLocationChanged(DIDILocation loc) {
            // Removing before posting restarts the 31-second window from this location instead of
            // stacking a second timer.
            mainHandler.removeCallbacks(timeoutTask);
            mainHandler.postDelayed(timeoutTask, LOCATION_TIMEOUT_MS);
            for (LocationListener listener : copyListeners()) {
                listener.onLocation(loc);
            }
        }

        @Override
        public void onLocationError(int errCode, ErrInfo errInfo) {
            // Errors are only recorded, not dispatched; listeners see them through timeoutTask if
            // locations then stop arriving.
            lastError = errInfo;
        }

        @Override
        public void onStatusUpdate(String provider, int providerSubStatus, String description){
            for (LocationListener listener : copyListeners()) {
                listener.onStatusUpdate(provider,providerSubStatus,description);
            }
        }
    };

    public LocationHelper(Context context) {
        appContext = context.getApplicationContext();
        // Main-looper handler, so timeoutTask and the station notify runnables run on the main
        // thread whichever thread triggered them.
        mainHandler = new Handler(Looper.getMainLooper());
        lastError = new ErrInfo();

    }

    /**
     * Drops all listeners without calling them, unsubscribes from the SDK and cancels the pending
     * timeout; station callbacks stay registered.
     */
    public synchronized void stop() {
        listeners.clear();
        DIDILocationManager.getInstance(appContext).removeUpdates(locationListener);
        mainHandler.removeCallbacks(timeoutTask);
    }

    /**
     * The snapshot is taken under the instance lock, so dispatch can run unlocked and a listener
     * may add or remove itself during a callback without a ConcurrentModificationException.
     */
    private synchronized List<LocationListener> copyListeners() {
        return new ArrayList<>(listeners);
    }

    private synchronized List<StationCallback> copyStationCallbacks() {
        return new ArrayList<>(pendingStationCallbacks);
    }


    public PoiHelper poiHelper;
    public List<StationCallback> pendingStationCallbacks = new ArrayList<>();

    /**
     * Lazily creates the PoiHelper with the application context; it locks on the class object, not
     * on the instance monitor that the list methods use.
     */
    public final PoiHelper getPoiHelper() {
        if (poiHelper == null) {
            synchronized (LocationHelper.class) {
                if (poiHelper == null) {
                    poiHelper = new PoiHelper(appContext);
                }
            }
        }
        return poiHelper;
    }

    /**
     * Returns -1 for null, and 0 for a duplicate or for any listener after the first. When the
     * first listener starts updates, it returns the SDK's requestLocationUpdates result. onStart
     * is called while this instance's lock is held.
     */
    public synchronized int addListener(LocationListener listener) {
        if (listener == null) {
            return -1;
        }
        if (listeners.contains(listener)) {
            LocationLogger.logTrace("listener: "+listener.hashCode()+"  has register");
            return 0;
        }
        listeners.add(listener);

        listener.onStart();
        // Only the change from 0 to 1 listeners subscribes to the SDK, in low-frequency mode with
        // the "home_page" business tag, and arms the first timeout.
        if (listeners.size() == 1) {
            DIDILocationManager locationManager = DIDILocationManager.getInstance(appContext);
            DIDILocationUpdateOption updateOption = locationManager.createUpdateOption();
            updateOption.setIntervalMode(DIDILocationUpdateOption.IntervalMode.LOW_FREQUENCY);
            updateOption.setBusinessTag("home_page");
            int result = locationManager.requestLocationUpdates(locationListener, updateOption);
            mainHandler.postDelayed(timeoutTask, LOCATION_TIMEOUT_MS);
            return result;
        }
        return 0;

    }

    public synchronized void removeListener(LocationListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            LocationLogger.logTrace("listener: "+listener.hashCode()+" not register");
            return ;
        }
        listeners.remove(listener);
        // Removing the last listener unsubscribes from the SDK and cancels the timeout, so an idle
        // helper produces no timeout errors.
        if (listeners.size() == 0) {
            DIDILocationManager locationManager = DIDILocationManager.getInstance(appContext);
            locationManager.removeUpdates(locationListener);
            mainHandler.removeCallbacks(timeoutTask);
        }
    }

    /**
     * A new callback first gets the cached station through onSuccess. If no station is cached and
     * the PoiHelper error code is nonzero, it gets onError with that code instead; with no station
     * and code 0 it gets nothing now. It is then kept for later notifySuccess and notifyError
     * calls, and an already-registered callback is ignored entirely.
     */
    public synchronized void addStationCallback(StationCallback pendingCallback) {
        if (!pendingStationCallbacks.contains(pendingCallback)) {
            ReverseStationsInfo station = getLastStation();
            if (station != null) {
                pendingCallback.onSuccess(station);
            }else{
                int errorCode = getPoiHelper().getErrorCode();
                if (errorCode!=0){
                    pendingCallback.onError(errorCode);
                }
            }

            pendingStationCallbacks.add(pendingCallback);
        }
    }

    public synchronized void removeStationCallback(StationCallback pendingCallback) {
        if (pendingStationCallbacks.contains(pendingCallback)) {
            pendingStationCallbacks.remove(pendingCallback);
        }
    }
    /**
     * Delivery is posted to the main thread and the snapshot is taken when the runnable runs, so
     * callbacks added or removed between the post and the run decide who is notified. Callbacks
     * stay registered after delivery.
     */
    public final void notifySuccess(final ReverseStationsInfo stationsInfo) {
        LocationLogger.logInfo("success: "+stationsInfo);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pendingStationCallbacks != null) {
                    for (StationCallback callback : copyStationCallbacks()) {
                        callback.onSuccess(stationsInfo);
                    }
                }
            }
        });
    }

    /**
     * Same main-thread, snapshot-at-run delivery as notifySuccess, passing the error code to each
     * callback's onError.
     */
    public final void notifyError(final int err) {
        LocationLogger.logInfo("err: "+err);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (pendingStationCallbacks != null) {
                    for (StationCallback callback : copyStationCallbacks()) {
                        callback.onError(err);
                    }
                }
            }
        });

    }

    /**
     * Delegates to the lazily created PoiHelper, so the first call here constructs it.
     */
    public ReverseStationsInfo getLastStation() {
        return getPoiHelper().getLastStation();
    }

    public void setPoiCallback(PoiCallback poiCallback) {
    }

    public DIDILocation getCurrentLocation() {
        return DIDILocationManager.getInstance(appContext).getLastLocation();
    }

    public boolean isFarEnough(DIDILocation oldLocation, DIDILocation newLocation) {

        return DIDILocation.distanceBetween(oldLocation, newLocation) > MIN_MOVE_DISTANCE;
    }
}
