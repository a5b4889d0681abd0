/*
 * Converts points from the map-rendering LatLng type to the common LatLng type by copying latitude
 * and longitude; the list version keeps input order and size.
 */
package app.walk.net

import com.didi.common.map.model.LatLng
import com.didi.map.outer.model.LatLng as DidiMapLatLng

class LatLngConverter {
    companion object {

        fun toLatLng(latLng: DidiMapLatLng): LatLng {
            return LatLng(latLng.latitude, latLng.longitude)
        }

        fun toLatLngList(latLngs: List<DidiMapLatLng>): List<LatLng> {
            val newLatLngs = ArrayList<LatLng>()
            for (item in latLngs) {
                newLatLngs.add(toLatLng(item))
            }

            return newLatLngs
        }
    }
}
