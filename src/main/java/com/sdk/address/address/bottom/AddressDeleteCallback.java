package com.sdk.address.address.bottom;

import com.sdk.poibase.model.RpcPoi;

/**
 * Told when the row of a POI asks to delete it.
 */
public interface AddressDeleteCallback {
    /**
     * poi can be null when the row's delete is clicked before any bind.
     */
    void onDelete(RpcPoi poi);
}
