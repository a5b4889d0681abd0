// Stand-in for the common map SDK's map: keeps its context, vendor, camera, padding and gesture settings as data and tells listeners of a vendor change; a renderer is not rebuilt, so nothing is drawn.
package com.didi.common.map;

import android.content.Context;

import com.didi.common.map.model.CameraPosition;
import com.didi.common.map.model.CameraUpdate;
import com.didi.common.map.model.Callback;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Padding;

import java.util.ArrayList;
import java.util.List;

public class Map {
    public interface OnVendorChangeListener {
        void onVendorChanged(MapVendor vendor);
    }

    public interface OnMapVendorChangeListener {
        void onMapVendorChanged(MapVendor vendor);
    }

    /** Vendor-change callback that can be removed again. */
    public interface VendorChangeCallback {
        void onVendorChanged(MapVendor vendor);
    }

    public interface InfoWindowAdapter {
        enum Position {
            TOP, BOTTOM, LEFT, RIGHT
        }
    }

    public interface InfoWindowClickListener {
    }

    public interface InfoWindowShowListener {
    }

    public interface DragListener {
    }

    public interface ItemClickListener {
    }

    public interface CarMarkerInfoWindowAdapter {
    }

    private final Context context;
    private MapVendor vendor;
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 16);
    private Padding padding = new Padding(0, 0, 0, 0);
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection();
    private final List<OnVendorChangeListener> vendorListeners = new ArrayList<>();
    private final List<OnMapVendorChangeListener> mapVendorListeners = new ArrayList<>();
    private final List<VendorChangeCallback> vendorCallbacks = new ArrayList<>();

    public Map(Context context, MapVendor vendor) {
        this.context = context;
        this.vendor = vendor;
    }

    public Context getContext() {
        return context;
    }

    public MapVendor getMapVendor() {
        return vendor;
    }

    /** Switches the vendor; listeners hear of it only when it changes. */
    public void setMapVendor(MapVendor newVendor) {
        if (newVendor == vendor) {
            return;
        }
        vendor = newVendor;
        for (OnVendorChangeListener l : new ArrayList<>(vendorListeners)) {
            l.onVendorChanged(newVendor);
        }
        for (OnMapVendorChangeListener l : new ArrayList<>(mapVendorListeners)) {
            l.onMapVendorChanged(newVendor);
        }
        for (VendorChangeCallback l : new ArrayList<>(vendorCallbacks)) {
            l.onVendorChanged(newVendor);
        }
    }

    public void addVendorChangeListener(OnVendorChangeListener listener) {
        vendorListeners.add(listener);
    }

    public void addOnMapVendorChangeListener(OnMapVendorChangeListener listener) {
        mapVendorListeners.add(listener);
    }

    /** Adds a vendor-change callback. */
    public void addVendorChangeCallback(VendorChangeCallback listener) {
        vendorCallbacks.add(listener);
    }

    /** Removes a vendor-change callback. */
    public void removeVendorChangeCallback(VendorChangeCallback listener) {
        vendorCallbacks.remove(listener);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    /** Nothing is drawn, so the animation ends at once. */
    public void animateCamera(CameraUpdate update, int durationMs, Callback callback) {
        moveCamera(update);
        if (callback != null) {
            callback.onFinish();
        }
    }

    public void stopAnimation() {
    }

    public Padding getPadding() {
        return padding;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new Padding(left, top, right, bottom);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        uiSettings.scrollGesturesEnabled = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        uiSettings.zoomGesturesEnabled = enabled;
    }
}
