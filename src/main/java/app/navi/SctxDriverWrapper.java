/*
 * Forwards driver-side navigation calls to a vendor-specific driver object built by SctxFactory,
 * and turns each call into a no-op when no driver could be built. The constructor builds the
 * driver once. When a map is given, it also registers a listener that destroys and rebuilds the
 * driver whenever the map's vendor changes, so the delegate field can be replaced during the
 * wrapper's life. Each forwarding method checks the field for null first; queries then return
 * null, false or 0 instead of a value. Some methods hold the wrapper's lock and the rest do not.
 */
package app.navi;

import android.content.Context;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.common.navigation.data.DriverNavType;

import app.map2.MapElement;

import callback.GetLatestLocationListener;
import callback.NaviCallback;
import callback.RouteSearchCallback;
import callback.SearchOffRouteCallback;

import navdata.DriverProperty;
import app.route.model.LocationState;
import navigation.NaviRoute;

import java.util.ArrayList;
import java.util.List;

public class SctxDriverWrapper {
    /**
     * Every forwarded call goes to this driver. It is null when creation failed or the map's
     * vendor has no driver implementation. initDriver replaces it on each vendor change, and
     * destroy leaves it set.
     */
    public sctx.SctxDriver delegate;
    public void setMarkerOverlayVisible(boolean z) {
        if (this.delegate != null) {
            this.delegate.setMarkerOvelayVisible(z);
        }
    }

    public void setSearchOffRouteCallback(SearchOffRouteCallback searchOffRouteCallback) {
        if (this.delegate != null) {
            this.delegate.setSearchOffRouteCallback(searchOffRouteCallback);
        }
    }

    public void setLocationMarkerBitmap(BitmapDescriptor bitmapDescriptor) {
        if (this.delegate != null) {
            this.delegate.setLocationMarkerBitmap(bitmapDescriptor);
        }
    }

    public SctxDriverWrapper(final Context context, final Map map) {
        // A null map still reaches initDriver. createDriver then throws on map.getMapVendor()
        // outside its own try, and initDriver's catch leaves the delegate null, so the wrapper
        // answers every call with its empty defaults.
        initDriver(context, map);
        if (map != null) {
            // recreate the driver when the map switches to another vendor
            map.addOnMapVendorChangeListener(new Map.OnMapVendorChangeListener() {
                @Override
                public void onMapVendorChanged(MapVendor vendor) {
                    // The old driver is destroyed before it is replaced, but the callbacks,
                    // bitmaps and settings passed to it are not replayed onto the new one; they
                    // must be set again after a vendor switch.
                    SctxDriverWrapper.this.destroy();
                    // Rebuilds with the same context and map captured by the constructor. The map
                    // now reports the new vendor, so SctxFactory picks that vendor's driver, or
                    // yields null if the vendor has none.
                    SctxDriverWrapper.this.initDriver(context, map);
                }
            });
        }
    }

    /**
     * Overwrites the delegate without destroying the previous one; the vendor-change listener
     * calls destroy first for that reason. The catch covers exceptions that escape
     * SctxFactory.createDriver, such as the one raised by a null map, and leaves the wrapper
     * without a driver.
     */
    public final void initDriver(Context context, Map map) {
        try {
            this.delegate = SctxFactory.createDriver(context, map);
        } catch (Exception e) {
            this.delegate = null;
        }
    }

    public void setSearchRouteCallback(RouteSearchCallback routeSearchCallback) {
        if (this.delegate != null) {
            this.delegate.setSearchRouteCallbck(routeSearchCallback);
        }
    }

    public void setDriverProperty(DriverProperty driverProperty) {
        if (this.delegate != null) {
            this.delegate.setDriverProperty(driverProperty);
        }
    }

    public void setDriverConfig(boolean z, DriverNavType driverNavType) {
        if (this.delegate != null) {
            this.delegate.setDriverConfig(z, driverNavType);
        }
    }

    /**
     * Holds the wrapper's lock, as do stop, the position and destination methods, and the status
     * and location updates. These calls therefore run one at a time, while the unsynchronized
     * setters and queries do not take that lock.
     */
    public synchronized void start(String orderId, int bizType, int eta) {
        if (this.delegate != null) {
            this.delegate.start(orderId, bizType, eta);
        }
    }

    public synchronized void stop() {
        if (this.delegate != null) {
            this.delegate.stop();
        }
    }

    /**
     * Releases the current driver but keeps the field pointing at it. Later calls still reach the
     * destroyed object until initDriver replaces it on a vendor change.
     */
    public void destroy() {
        if (this.delegate != null) {
            this.delegate.destroy();
        }
    }

    public LatLng getReportCarPosition() {
        if (this.delegate != null) {
            return this.delegate.getReportCarPosition();
        }
        // Without a driver, callers get no position and must handle null.
        return null;
    }

    public void zoomToNaviRoute(List<LatLng> list) {
        if (this.delegate != null) {
            this.delegate.zoomToNaviRoute(list);
        }
    }

    public void zoomToNaviRoute(List<LatLng> list, List<MapElement> list2) {
        if (this.delegate != null) {
            this.delegate.zoomToNaviRoute(list, list2);
        }
    }

    public void setTrafficIconPosition(int i, String str, LatLng latLng) {
        if (this.delegate != null) {
            this.delegate.setTrafficIconPosition(i, str, latLng);
        }
    }

    public void setNaviCallback(NaviCallback naviCallback) {
        if (this.delegate != null) {
            this.delegate.setNaviCallback(naviCallback);
        }
    }

    public void setGetLatestLocationListener(GetLatestLocationListener getLatestLocationListener) {
        if (this.delegate != null) {
            this.delegate.setGetLatestLocationListener(getLatestLocationListener);
        }
    }

    public synchronized boolean isArriveDest() {
        if (this.delegate != null) {
            return this.delegate.isArriveDest();
        }
        // Without a driver this reads the same as a trip that has not arrived.
        return false;
    }

    public int getRemainTime() {
        if (this.delegate != null) {
            return this.delegate.getRemainTime();
        }
        // Without a driver this reads the same as no time remaining.
        return 0;
    }

    public void setCarMarkerBitmap(BitmapDescriptor bitmapDescriptor) {
        if (this.delegate != null) {
            this.delegate.setCarMarkerBitmap(bitmapDescriptor);
        }
    }

    /**
     * Takes the wrapper's lock, so it cannot run while start, stop or modifyDestination is
     * running.
     */
    public synchronized void setStartDestinationPosition(LocationState locationState, LatLng latLng) {
        if (this.delegate != null) {
            this.delegate.setStartDestinationPosition(locationState, latLng);
        }
    }

    public void setNavigationLineMargin(int i, int i2, int i3, int i4) {
        if (this.delegate != null) {
            this.delegate.setNavigationLineMargin(i, i2, i3, i4);
        }
    }

    public void setZoomPointsElements(List<LatLng> list, List<MapElement> list2) {
        if (this.delegate != null) {
            this.delegate.setZoomPointsElements(list, list2);
        }
    }

    public void setZoomPoints(List<LatLng> list) {
        if (this.delegate != null) {
            this.delegate.setZoomPoints(list);
        }
    }

    public boolean isSctxStarted() {
        if (this.delegate != null) {
            return this.delegate.isSctxStarted();
        }
        // Without a driver this is false, the same answer as a driver that has not started.
        return false;
    }

    public synchronized void pause4Navigation(NavigationController navigationController) {
        if (this.delegate != null) {
            this.delegate.pause4Navigation(navigationController);
        }
    }

    public synchronized void resumeAfterNavigation(NavigationController navigationController) {
        if (this.delegate != null) {
            this.delegate.resumeAfterNavigation(navigationController);
        }
    }

    public Marker getCarMarker() {
        if (this.delegate != null) {
            return this.delegate.getCarMarker();
        }
        return null;
    }

    public LatLng getCarPosition() {
        if (this.delegate != null) {
            return this.delegate.getCarPosition();
        }
        return null;
    }

    public synchronized void setRetryCount(int i) {
        if (this.delegate != null) {
            this.delegate.setRetryCount(i);
        }
    }

    /**
     * Returns null both when there is no driver and when the driver itself returns null, so a null
     * result does not show which case occurred.
     */
    public synchronized ArrayList<NaviRoute> startSctxNavi(NavigationController navigationController) {
        ArrayList<NaviRoute> arrayList;
        arrayList = null;
        if (this.delegate != null) {
            arrayList = this.delegate.startSctxNavi(navigationController);
        }
        return arrayList;
    }

    public synchronized void modifyDestination(LocationState locationState, LatLng latLng) {
        if (this.delegate != null) {
            this.delegate.modifyDestination(locationState, latLng);
        }
    }

    public boolean isMandatoryLocalNav() {
        boolean z = false;
        if (this.delegate != null) {
            // The driver's method name differs in case from this wrapper's, and both are kept as
            // they stand. Without a driver the answer stays false.
            z = this.delegate.IsMandatoryLocalNav();
        }
        return z;
    }

    public synchronized boolean checkNaviRequiredOptions() {
        boolean z = false;
        if (this.delegate != null) {
            // The driver's method is spelled differently from the wrapper's. With no driver the
            // check reports false, the same answer as a failed check.
            z = this.delegate.checkNaviRequriedOptions();
        }
        return z;
    }

    public void setNavLogger(navlog.NavLogger navLogger) {
        if (this.delegate != null) {
            this.delegate.setNavLogger(navLogger);
        }
    }

    public void setClientVersion(String str) {
        if (this.delegate != null) {
            this.delegate.setClientVersion(str);
        }
    }

    /**
     * Locked like start and stop, so a status update cannot reach the driver in the middle of
     * either.
     */
    public synchronized void onStatusUpdate(String str, int i, String str2) {
        if (this.delegate != null) {
            this.delegate.onStatusUpdate(str, i, str2);
        }
    }

    /**
     * Locked like the status update, so location updates are handed to the driver one at a time.
     */
    public synchronized void onLocationChanged(LocationState locationState, int i, String str) {
        if (this.delegate != null) {
            this.delegate.onLocationChanged(locationState, i, str);
        }
    }
}
