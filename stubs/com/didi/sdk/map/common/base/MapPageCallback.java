// Stand-in for the map-common SDK's page callback, registered with a POI marker controller: the pin's events, each handed on to the page-side name by default.
package com.didi.sdk.map.common.base;

import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.CommonAddressResult;

public interface MapPageCallback {
    default void onStartDragging() {
    }

    /** The pin has settled and its address is being fetched. */
    default void onDestinationLoading(LatLng loc, String op) {
        onMapDragEnd();
    }

    default void onAddressResolved(CommonAddressResult address) {
        onAddressSuccess(address);
    }

    default void onFetchAddressFailed(LatLng loc, String op) {
        onFetchAddress(loc, op);
    }

    default void onDestinationAddressChanged(CommonAddressResult address) {
        onAddressUpdated(address);
    }

    default void onMapDragStart(LatLng pinLocation, String coType) {
    }

    default void onMapDragEnd() {
    }

    default void onAddressSuccess(CommonAddressResult address) {
    }

    default void onAddressUpdated(CommonAddressResult address) {
    }

    /** No address came back for the pin position. */
    default void onFetchAddress(LatLng latLng, String op) {
    }
}
