/*
 * Computes great-circle distances in meters between two coordinates with the haversine formula on
 * a sphere of radius 6371 km, for two point types. Both functions share toRadians and return 0.0
 * when either point is null.
 */
package app.walk.net

import com.didi.common.map.model.LatLng
import com.didi.sdk.walknavigationline.model.DoubleGeo
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

// Haversine distances in meters
object DistanceCalculator {

    fun distanceBetween(point1: LatLng?,  point2: LatLng?):Double {
        // A missing point gives 0.0 instead of an error, the same result as two identical points.
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val earthRadius: Double = 6371.0
        val dLat: Double = toRadians(point2.latitude - point1!!.latitude)
        val dLng: Double = toRadians(point2.longitude - point1!!.longitude)
        val a: Double = sin(dLat / 2.0) * sin(dLat / 2.0) + sin(dLng / 2.0) * sin(dLng / 2.0) * cos(
            toRadians(point1.latitude)
        ) * cos(toRadians(point2.latitude))
        // c is the central angle in radians. For points one degree of latitude apart, a ≈ 7.6e-5,
        // c ≈ 0.017453, and the result is about 111,195 m, because the radius is in kilometers and
        // is multiplied by 1000.
        val c: Double = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))

        return earthRadius * c * 1000
    }

    fun distanceBetweenGeo(point1: DoubleGeo?,  point2: DoubleGeo?):Double {
        if (point1 == null || point2 == null) {
            return 0.0
        }
        val earthRadius: Double = 6371.0
        val dLat: Double = toRadians(point2.lat.toDouble() - point1!!.lat.toFloat())
        val dLng: Double = toRadians(point2.lng.toDouble() - point1!!.lng.toFloat())
        val a: Double = sin(dLat / 2.0) * sin(dLat / 2.0) + sin(dLng / 2.0) * sin(dLng / 2.0) * cos(
            toRadians(point1.lat.toFloat().toDouble())
        ) * cos(toRadians(point2.lat.toFloat().toDouble()))
        val c: Double = 2.0 * atan2(sqrt(a), sqrt(1.0 - a))

        return earthRadius * c * 1000
    }

    fun toRadians(angle: Double): Double {
        return angle * Math.PI / 180.0
    }
}
