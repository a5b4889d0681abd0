// Stand-in for the location SDK's location center: instead of the maker's engine it locates with
// the platform's android.location.LocationManager (satellite and network providers), at the
// fastest interval its wrappers ask for, and hands each fix to every wrapper's listener (satellite
// fixes also to the GPS-gap check).
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationListener;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.ErrInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocCenter {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final LocationManager platform;
    private final String centerTag;
    private final List<LocationListenerWrapper> wrappers = new CopyOnWriteArrayList<>();
    private volatile LocationListenerWrapper lastRequest;
    /** The interval the platform updates run at; Long.MAX_VALUE while none run. */
    private long interval = Long.MAX_VALUE;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            DIDILocation fix = new DIDILocation(location);
            LocationStorage.getInstance().saveLocation(location, fix);
            if (LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
                GpsInterruptionOmegaUtils.checkGpsInterruption(location);
            }
            for (LocationListenerWrapper wrapper : wrappers) {
                wrapper.getListener().onLocationChanged(fix);
            }
        }
    };

    public LocCenter(Context context, boolean isFirstCenter, boolean inDegrade) {
        platform = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        GpsInterruptionOmegaUtils.setContext(context);
        centerTag = (isFirstCenter ? "first" : "restarted") + (inDegrade ? "_degrade" : "");
    }

    /** Starts the center with its first wrapper. */
    public void attach(LocationListenerWrapper wrapper) {
        addWrapper(wrapper);
    }

    /**
     * Adds the wrapper and, when it asks for a shorter interval than the one running, (re)starts the
     * platform updates at that interval. Without location permission the wrapper gets error 101.
     */
    @SuppressLint("MissingPermission")
    public void addWrapper(LocationListenerWrapper wrapper) {
        wrappers.add(wrapper);
        lastRequest = wrapper;
        DIDILocationUpdateOption.IntervalMode mode = wrapper.getOption().getIntervalMode();
        long wanted = (mode != null ? mode : DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY).getValue();
        if (platform == null || wanted >= interval) {
            return;
        }
        try {
            for (String provider : PROVIDERS) {
                if (platform.getAllProviders().contains(provider)) {
                    platform.requestLocationUpdates(provider, wanted, 0f, platformListener, Looper.getMainLooper());
                }
            }
            interval = wanted;
        } catch (SecurityException e) {
            ErrInfo errInfo = new ErrInfo(ErrInfo.ERROR_CODE_101);
            errInfo.setErrMsg(ErrInfo.ERROR_MESSAGE_9);
            wrapper.getListener().onLocationError(ErrInfo.ERROR_CODE_101, errInfo);
        }
    }

    /** Drops every wrapper of the listener. */
    public void removeListener(DIDILocationListener listener) {
        for (LocationListenerWrapper wrapper : wrappers) {
            if (wrapper.getListener() == listener) {
                wrappers.remove(wrapper);
            }
        }
    }

    public int getListenerCount() {
        return wrappers.size();
    }

    /** Hands out the wrappers and keeps none. */
    public List<LocationListenerWrapper> drainWrappers() {
        List<LocationListenerWrapper> drained = new ArrayList<>(wrappers);
        wrappers.removeAll(drained);
        return drained;
    }

    /** Stops the platform updates and drops the wrappers. */
    public void release() {
        wrappers.clear();
        if (platform != null) {
            platform.removeUpdates(platformListener);
        }
        interval = Long.MAX_VALUE;
    }

    public LocationListenerWrapper getLastRequest() {
        return lastRequest;
    }

    public String getCenterTag() {
        return centerTag;
    }
}
