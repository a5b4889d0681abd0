package app.layout

import app.map2.MapElement
import com.sdk.address.address.confirm.search.page.map.SearchPoiDataPair

/**
 * What the address search pages show on the map besides the pin: the search POI, and the map
 * elements that a best view keeps in sight.
 */
class SearchMapElementController {
    var searchPoiData: SearchPoiDataPair? = null
        /**
         * Only setSearchPoiData changes it.
         */
        private set
    /**
     * Never replaced; callers add and remove elements in place.
     */
    val mapElements: MutableList<MapElement> = ArrayList()

    /** Shows the POI, or with show false clears it. */
    fun setSearchPoiData(show: Boolean, data: SearchPoiDataPair?) {
        // With show true, null data also clears the POI.
        searchPoiData = if (show) data else null
    }
}
