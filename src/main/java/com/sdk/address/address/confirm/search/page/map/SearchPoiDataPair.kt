package com.sdk.address.address.confirm.search.page.map

import com.sdk.poibase.model.RpcPoi

/**
 * A POI that a search page shows on the map, with the kind of POI it is there (such as
 * "second_page_poi_type").
 */
class SearchPoiDataPair(val rpcPoi: RpcPoi, val poiType: String) {
    companion object {
        /**
         * Lets Java callers write SearchPoiDataPair.createSearchPoiDataPair without going through
         * Companion.
         */
        @JvmStatic
        fun createSearchPoiDataPair(rpcPoi: RpcPoi, poiType: String): SearchPoiDataPair = SearchPoiDataPair(rpcPoi, poiType)
    }
}
