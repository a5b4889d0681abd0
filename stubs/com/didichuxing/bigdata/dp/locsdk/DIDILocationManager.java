// Stand-in for the location SDK's manager facade: it hands location requests to the SDK's core,
// DIDILocationManagerImpl, and reads the last known fix there or from the platform's
// android.location.LocationManager.
package com.didichuxing.bigdata.dp.locsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.didichuxing.bigdata.dp.locsdk.impl.v3.DIDILocationManagerImpl;

public class DIDILocationManager {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private static volatile DIDILocationManager instance;

    private final Context appContext;

    private DIDILocationManager(Context context) {
        Context app = context.getApplicationContext();
        this.appContext = app != null ? app : context;
    }

    public static DIDILocationManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DIDILocationManager.class) {
                if (instance == null) {
                    instance = new DIDILocationManager(context);
                }
            }
        }
        return instance;
    }

    public DIDILocationUpdateOption createUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    /**
     * Hands the request to the location manager core, which locates through LocCenter. Returns 0
     * when the request is taken, -1 for a missing listener or option, and -1 with error 202
     * (business module not authorised) told to the listener when the option has no tag. A listener
     * that is already registered is moved to the new option.
     */
    public int requestLocationUpdates(DIDILocationListener listener, DIDILocationUpdateOption option) {
        if (option != null && !TextUtils.isEmpty(option.getTag())) {
            removeUpdates(listener);
        }
        return DIDILocationManagerImpl.getInstance(appContext).requestLocationUpdates(listener, option);
    }

    public void removeUpdates(DIDILocationListener listener) {
        DIDILocationManagerImpl.getInstance(appContext).removeLocationListener(listener);
    }

    /**
     * The latest fix: the last one the location manager core delivered, else the newest fix the
     * platform still holds; null when there is none (or no permission to read it).
     */
    @SuppressLint("MissingPermission")
    public DIDILocation getLastKnownLocation() {
        DIDILocation delivered = DIDILocationManagerImpl.getInstance(appContext).getLastLocation();
        if (delivered != null) {
            return delivered;
        }
        LocationManager platform = platformManager();
        if (platform == null) {
            return null;
        }
        Location newest = null;
        try {
            for (String provider : PROVIDERS) {
                if (!platform.getAllProviders().contains(provider)) {
                    continue;
                }
                Location location = platform.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return newest == null ? null : new DIDILocation(newest);
    }

    public DIDILocation getLastLocation() {
        return getLastKnownLocation();
    }

    private LocationManager platformManager() {
        return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
