/*
 * Drives a destination-confirmation pin on a map through a POI marker controller, and relays the
 * controller's pin events to one registered MapPageCallback. start builds the controller's query
 * options from the PoiSelectParam and registers this manager as the controller's callback, so the
 * event methods at the end fire only after start. Several setters forward to the controller and do
 * nothing while it is still null. destroy clears the listener, unregisters this manager and stops
 * the controller.
 */
package com.sdk.address.address.confirm.search;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.common.map.Map;
import com.didi.common.map.model.Padding;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.MapPageCallback;
import com.didi.sdk.map.common.base.bubble.BubbleTracker;
import com.didi.sdk.map.common.base.model.CommonAddressResult;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import app.common.CollectionUtils;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;

import app.map.poi.PoiMarkerController;
import marker.PoiMarkerControllerImpl;
import app.map2.MapElement;
import app.telemetry.LogUtil2;

import query.LocationInfo;
import query.PoiQueryOptions;

import java.util.List;

import map.poi.PoiUtils;

public class SearchPinManager implements MapPageCallback {

    public static final String TAG = "SearchPin";
    /**
     * Set to true by start and to false by destroy; nothing in this class reads it.
     */
    public boolean started = false;
    /**
     * Null until start creates it, which is why most methods check it before use.
     */
    public PoiMarkerController pinController;
    /**
     * The single downstream receiver: setCallback replaces any earlier one, destroy clears it, and
     * events that arrive while it is null are dropped.
     */
    public MapPageCallback listener;
    public Context context;
    public Map map;
    public PoiSelectParam selectParam;

    public SearchPinManager(Context context, Map map) {
        this.context = context;
        this.map = map;
    }

    /**
     * Call this before setDestinationLocation, setPinVisible or getBubbleComponent, because those
     * use the controller without a null check.
     */
    public void start(PoiSelectParam param) {
        this.selectParam = param;
        // selectParam is assigned before this call because buildPinOptions reads it.
        PoiQueryOptions pinOptions = buildPinOptions();
        pinController = new PoiMarkerControllerImpl(pinOptions);
        pinController.addCallback(this);
        started = true;
    }

    /**
     * Before start this returns false instead of consulting the controller.
     */
    public boolean isLocationValid(LatLng location){
        if(pinController != null){
            return pinController.isInArea(location);
        }

        return false;
    }

    /**
     * 根据选点参数构建目的地确认模式的大头针配置
     */
    public final PoiQueryOptions buildPinOptions() {
        // The mode string "destination_confirm_mode" is the same key getBubbleComponent passes to
        // findBubble, so the two strings must stay equal.
        PoiQueryOptions.Builder builder = new PoiQueryOptions.Builder(context, map, selectParam.productid, selectParam.accKey,
                "destination_confirm_mode");

        builder.setCallerId(selectParam.callerId);
        // The uid and token are set only when a user-info callback exists; otherwise the builder
        // keeps its own values.
        if (selectParam.getUserInfoCallback != null) {
            builder.setUid(selectParam.getUserInfoCallback.getUid());
            builder.setToken(selectParam.getUserInfoCallback.getToken());
        }

        // The start and end POIs are passed only when their address pair exists and reports itself
        // valid.
        if (selectParam.startPoiAddressPair != null && selectParam.startPoiAddressPair.isValid()) {
            builder.setStartPoi(selectParam.startPoiAddressPair.rpcPoi);
        }
        if (selectParam.endPoiAddressPair != null && selectParam.endPoiAddressPair.isValid()) {
            builder.setEndPoi(selectParam.endPoiAddressPair.rpcPoi);
        }

        builder.setAccessKeyId(selectParam.accessKeyId);
        builder.setRequireLocation(true);
        return builder.build();
    }

    public void setCallback(MapPageCallback listener) {
        this.listener = listener;
    }

    public void stop() {
        if (pinController != null) {
            pinController.stop();
            LogUtil2.info(TAG, "stop...");
        }
    }

    /**
     * started and listener are reset before the controller is unregistered and stopped.
     */
    public void destroy() {
        started = false;
        LogUtil2.info(TAG, "destroy");
        listener = null;
        pinController.removeCallback(this);
        stop();
    }

    public void setPinOperation(String addressWithPoi) {
        if (pinController != null) {
            pinController.setHint(addressWithPoi);
            LogUtil2.info(TAG, "setPinOperation op: " + addressWithPoi);
        }
    }

    public void setAbsorbAddress(RpcPoi poi,String hint) {
        if (pinController != null) {
            pinController.setAbsorbAddress(poi,hint);
            LogUtil2.info(TAG, "setAbsorbAddress...: " + poi);
        }
    }

    public void setSugRecPoi(RpcPoi poi) {
        if (pinController != null) {
            pinController.setSelectedPoi(poi);
            LogUtil2.info(TAG, "setSugRecPoi poi: " + poi);
        }
    }

    /**
     * isGuideBestView is passed to showMarker negated, so true becomes false. The edge padding is
     * computed from the current context on every call.
     */
    public void setDestinationLocation(LatLng location, boolean isGuideBestView, Float zoomToLevel, boolean requestPoi, String source) {
        LogUtil2.info(TAG, "setDestinationLocation set loc move to: " + location);
        Padding edgePadding = PoiUtils.createBubblePadding(context);
        pinController.showMarker(location, source, edgePadding, requestPoi, !isGuideBestView, zoomToLevel);
    }

    public void setPinVisible(boolean visible) {
        pinController.setMarkerVisible(visible);
    }

    public boolean isPinEnabled() {
        if (pinController != null) {
            return pinController.isEnabled();
        }
        return false;
    }

    public void guideBestView(Padding edgePadding, LatLng center, List<MapElement> iMapElements, String source) {
        // A null or empty element list is logged as size 0.
        LogUtil2.info(TAG, "doGuideBestView--source:" + source + "--padding=" + edgePadding + "--iMapElements.size=" + (CollectionUtils.isEmpty(iMapElements) ? 0 : iMapElements.size()));
        if (pinController != null) {
            pinController.showMarkers(edgePadding, center, iMapElements);
        }
    }

    public <T extends BubbleTracker> T getBubbleComponent(Class<T> bubbleClz){
        // This is an unchecked cast to the caller's requested type, looked up under the same mode
        // key used in buildPinOptions.
        return (T) pinController.findBubble(bubbleClz, "destination_confirm_mode");
    }

    @NonNull
    public final LocationInfo buildLocationInfo(DIDILocation loc) {
        LocationInfo locInfo = new LocationInfo();
        locInfo.latitude = loc.getLatitude();
        locInfo.longitude = loc.getLongitude();
        locInfo.accuracy = loc.getAccuracy();
        locInfo.altitude = loc.getAltitude();
        locInfo.bearing = loc.getBearing();
        locInfo.speed = loc.getSpeed();
        locInfo.time = loc.getTime();
        locInfo.provider = loc.getProvider();
        locInfo.address = loc.getAddress();
        return locInfo;
    }

    @Override
    public void onStartDragging() {
        LogUtil2.info(TAG, "onStartDragging");
        if (listener != null) {
            listener.onStartDragging();
        }
    }

    @Override
    public void onDestinationLoading(LatLng loc, String op) {
        LogUtil2.info(TAG, "onDestinationLoading: " + loc);
        if (listener != null) {
            listener.onDestinationLoading(loc, op);
        }
    }

    @Override
    public void onAddressResolved(CommonAddressResult address) {
        if (listener != null) {
            listener.onAddressResolved(address);
        }
    }

    @Override
    public void onFetchAddressFailed(LatLng loc, String op) {
        LogUtil2.info(TAG, "onFetchAddressFailed");
        if (listener != null) {
            listener.onFetchAddressFailed(loc, op);
        }
    }

    @Override
    public void onDestinationAddressChanged(CommonAddressResult address) {
        // base_info is logged only for a non-null, valid destination address. The event is still
        // forwarded when address is null or invalid.
        if(address != null && address.getDestinationAddress() != null && address.getDestinationAddress().isValid()){
            LogUtil2.info(TAG, "onDestinationAddressChanged: " + address.getDestinationAddress().base_info);
        }
        if (listener != null) {
            listener.onDestinationAddressChanged(address);
        }
    }
}
