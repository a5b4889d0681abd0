package com.sdk.address.address.bottom

import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

/**
 * Receives actions from address rows: clicks with list kind, tracking data and positions,
 * wrong-address reports, and binding of a delete callback.
 */
interface OnItemActionListener {
    fun onAddressClick(isRec: Boolean, address: RpcPoi, trackParameter: RpcRecSug.TrackParameter?, position: Int, subIndex: Int)

    fun onAddressReport(address: RpcPoi)

    fun bindCallback(address: RpcPoi, callback: AddressDeleteCallback?)
}
