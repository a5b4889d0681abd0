package wk

import java.io.Serializable

/**
 * One city of the city picker.
 */
class CityItem(val city: City?) {

    /** A city; handed back to the picker's caller as the result. */
    class City(private val cityId: Int, private val cityName: String?) : Serializable {
        fun getCityId(): Int = cityId

        fun getCityName(): String? = cityName
    }
}
