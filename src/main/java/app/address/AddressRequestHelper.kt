package app.address

import com.didichuxing.omega.sdk.Omega
import com.sdk.poibase.PoiSelectParam

/** Analytics of the address pages. */
object AddressRequestHelper {
    /** The address a page settled on: which POI, where it stood in the list, and where it came from. */
    @JvmStatic
    fun trackAddressResult(param: PoiSelectParam<*, *>?, poiId: String?, name: String?, index: String?,
                           type: String?, source: String?, searchId: String?) {
        // Every attribute is always sent. A null argument or a null param is sent as an empty
        // string rather than left out.
        val attrs = HashMap<String, Any>()
        attrs["caller_id"] = param?.callerId ?: ""
        attrs["poi_id"] = poiId ?: ""
        attrs["name"] = name ?: ""
        attrs["index"] = index ?: ""
        attrs["type"] = type ?: ""
        attrs["source"] = source ?: ""
        attrs["search_id"] = searchId ?: ""
        Omega.trackEvent("map_address_result", attrs)
    }
}
