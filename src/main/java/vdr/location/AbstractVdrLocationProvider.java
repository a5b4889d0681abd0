/*
 * Defines the callback and lifecycle contract for a dead-reckoning location provider and hands out
 * one process-wide instance of it. Subclasses receive locations, status codes, link info, errors
 * and state changes through the abstract on* methods, and start and stop drive them. getInstance
 * builds the single concrete provider on its first call and returns that same object afterwards.
 */
package vdr.location;

import android.content.Context;
import android.location.Location;
import android.os.Handler;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didi.vdr.entity.FLPPosition;
import com.didi.vdr.entity.GeoPoint;
import com.didi.vdr.entity.VDRLinkInfo;
import com.didi.vdr.v2p.DidiVDRLocationProvider;

import java.util.Map;

public abstract class AbstractVdrLocationProvider {

    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed provider
     * published by another thread.
     */
    public static volatile AbstractVdrLocationProvider instance = null;
    /**
     * Several status constants share values: IDLE and OFF are 0, ON and RESTARTING are 1, and
     * AVAILABLE and SEARCHING are 2. An int passed to onStatusUpdate cannot tell those names apart
     * by itself.
     */
    public static final int STATUS_AVAILABLE = 2;
    public static final int STATUS_ERROR = 5;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public static final int STATUS_RESTARTING = 1;
    public static final int STATUS_SEARCHING = 2;
    public static final int STATUS_STALE = 4;
    public static final int STATUS_UNKNOWN = 3;

    public static final boolean DEBUG_ENABLED = false;

    public abstract boolean isRunning();

    @Deprecated
    public abstract void onTrace(GeoPoint[] geoPoints);

    public abstract void onStatusUpdate(int status);

    public abstract void onError(String message);

    public abstract void onLinkInfo(VDRLinkInfo linkInfo);

    @Deprecated
    public abstract void onCorrection(CorrectionInfo correctionInfo);

    public abstract void onLocation(Location location);

    public abstract void onVdrState(int state);

    public abstract void start();

    public abstract void stop();

    @Deprecated
    public abstract void setConfig(boolean enabled, Map<String, String> map);

    public void onFlpPosition(FLPPosition position) {
    }

    /**
     * Returns null unless a subclass overrides it, so callers must handle null.
     */
    public DidiVDRLocation getLastLocation() {
        return null;
    }

    /**
     * Uses double-checked locking, so only the first caller constructs the provider. Later calls
     * return the stored provider whatever arguments they pass. The application context is stored
     * so the singleton does not keep a shorter-lived context alive.
     */
    public static AbstractVdrLocationProvider getInstance(Context context, Handler handler, boolean flag) {
        if (instance == null) {
            synchronized (AbstractVdrLocationProvider.class) {
                if (instance == null) {
                    instance = new DidiVDRLocationProvider(context.getApplicationContext(), handler);
                }
            }
        }
        return instance;
    }
}
