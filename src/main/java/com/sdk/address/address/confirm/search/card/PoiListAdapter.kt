package com.sdk.address.address.confirm.search.card

import com.sdk.poibase.model.RpcPoi

/** POI rows of the confirm card; a tapped row hands its POI to the listener. */
class PoiListAdapter {

    /**
     * The POI may be null: the confirm card passes whatever POI it currently holds.
     */
    interface OnPoiItemClickListener {
        fun onItemClick(poi: RpcPoi?)
    }
}
