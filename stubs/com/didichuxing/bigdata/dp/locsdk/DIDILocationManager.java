// Stand-in for the location SDK's manager: it locates with the platform's
// android.location.LocationManager (satellite and network providers) instead of the maker's
// location engine, and hands the fixes to its listeners as DIDILocation.
package com.didichuxing.bigdata.dp.locsdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DIDILocationManager {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private static volatile DIDILocationManager instance;

    private final Context appContext;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<DIDILocationListener, LocationListener> registrations = new ConcurrentHashMap<>();
    private volatile DIDILocation lastLocation;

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

    /** Obfuscated name of {@link #getInstance(Context)}. */
    public static DIDILocationManager eertheetrunhteddhroryfwfxlh(Context context) {
        return getInstance(context);
    }

    public DIDILocationUpdateOption createUpdateOption() {
        return new DIDILocationUpdateOption();
    }

    /** Obfuscated name of {@link #createUpdateOption()}. */
    public DIDILocationUpdateOption eertheetrunhteddhroryfqdqpmr() {
        return createUpdateOption();
    }

    /**
     * Starts updates for the listener at the option's interval. Returns 0 when the request is
     * taken, -1 for a missing listener or option, and -1 with error 202 (business module not
     * authorised) told to the listener when the option has no tag. A listener that is already
     * registered is moved to the new option.
     */
    @SuppressLint("MissingPermission")
    public int requestLocationUpdates(final DIDILocationListener listener, DIDILocationUpdateOption option) {
        if (listener == null || option == null) {
            return -1;
        }
        if (TextUtils.isEmpty(option.getTag())) {
            final ErrInfo errInfo = new ErrInfo(ErrInfo.ERROR_CODE_202);
            errInfo.setErrMsg(ErrInfo.ERROR_MESSAGE_5);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationError(ErrInfo.ERROR_CODE_202, errInfo);
                }
            });
            return -1;
        }
        option.setEnabled(true);
        removeUpdates(listener);

        LocationListener platformListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                DIDILocation fix = new DIDILocation(location);
                lastLocation = fix;
                listener.onLocationChanged(fix);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        LocationManager platform = platformManager();
        if (platform == null) {
            return -1;
        }
        long interval = option.getIntervalMode() == null
                ? DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY.getValue()
                : option.getIntervalMode().getValue();
        try {
            for (String provider : PROVIDERS) {
                if (platform.getAllProviders().contains(provider)) {
                    platform.requestLocationUpdates(provider, interval, 0f, platformListener, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            platform.removeUpdates(platformListener);
            final ErrInfo errInfo = new ErrInfo(ErrInfo.ERROR_CODE_101);
            errInfo.setErrMsg(ErrInfo.ERROR_MESSAGE_9);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLocationError(ErrInfo.ERROR_CODE_101, errInfo);
                }
            });
            return -1;
        }
        registrations.put(listener, platformListener);
        return 0;
    }

    /** Obfuscated name of {@link #requestLocationUpdates(DIDILocationListener, DIDILocationUpdateOption)}. */
    public int alratro(DIDILocationListener listener, DIDILocationUpdateOption option) {
        return requestLocationUpdates(listener, option);
    }

    public void removeUpdates(DIDILocationListener listener) {
        if (listener == null) {
            return;
        }
        LocationListener platformListener = registrations.remove(listener);
        LocationManager platform = platformManager();
        if (platformListener != null && platform != null) {
            platform.removeUpdates(platformListener);
        }
    }

    /** Obfuscated name of {@link #removeUpdates(DIDILocationListener)}. */
    public void rendaro(DIDILocationListener listener) {
        removeUpdates(listener);
    }

    /**
     * The latest fix: the last one delivered to a listener, else the newest fix the platform
     * still holds; null when there is none (or no permission to read it).
     */
    @SuppressLint("MissingPermission")
    public DIDILocation getLastKnownLocation() {
        DIDILocation delivered = lastLocation;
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

    /** Obfuscated name of {@link #getLastKnownLocation()}. */
    public DIDILocation eertheetrunhteddhroryfcqeqipo() {
        return getLastKnownLocation();
    }

    public DIDILocation getLastLocation() {
        return getLastKnownLocation();
    }

    private LocationManager platformManager() {
        return (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
    }
}
