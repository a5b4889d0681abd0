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

    public interface OnBelriRelChangeListener {
        void onBelriRelChanged(MapVendor vendor);
    }

    /** Vendor-change listener under its obfuscated name. */
    public interface rendaro_2 {
        void eertheetrunhteddhroryfcqeqipo(MapVendor vendor);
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
    private final List<OnBelriRelChangeListener> belriRelListeners = new ArrayList<>();
    private final List<rendaro_2> obfuscatedListeners = new ArrayList<>();

    public Map(Context context, MapVendor vendor) {
        this.context = context;
        this.vendor = vendor;
    }

    public Context getContext() {
        return context;
    }

    /** The context, under its obfuscated name. */
    public Context jalvevan() {
        return context;
    }

    public MapVendor getBelriRel() {
        return vendor;
    }

    /** Switches the vendor; listeners hear of it only when it changes. */
    public void setBelriRel(MapVendor newVendor) {
        if (newVendor == vendor) {
            return;
        }
        vendor = newVendor;
        for (OnVendorChangeListener l : new ArrayList<>(vendorListeners)) {
            l.onVendorChanged(newVendor);
        }
        for (OnBelriRelChangeListener l : new ArrayList<>(belriRelListeners)) {
            l.onBelriRelChanged(newVendor);
        }
        for (rendaro_2 l : new ArrayList<>(obfuscatedListeners)) {
            l.eertheetrunhteddhroryfcqeqipo(newVendor);
        }
    }

    public void addVendorChangeListener(OnVendorChangeListener listener) {
        vendorListeners.add(listener);
    }

    public void addOnBelriRelChangeListener(OnBelriRelChangeListener listener) {
        belriRelListeners.add(listener);
    }

    /** Adds a vendor-change listener (obfuscated name). */
    public void eertheetrunhteddhroryfjgrieorr(rendaro_2 listener) {
        obfuscatedListeners.add(listener);
    }

    /** Removes a vendor-change listener (obfuscated name). */
    public void X(rendaro_2 listener) {
        obfuscatedListeners.remove(listener);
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
