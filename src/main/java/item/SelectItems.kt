package item

import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo

/** The rows of the trip confirm dialog's pickers; one of each kind is selected. */
class SelectItems {
    /**
     * The selected flag is mutable; the picker moves it between rows.
     */
    class Car(val carItem: ConfirmInfo.CarItem, var selected: Boolean)

    class Seat(val seatCount: Int, var selected: Boolean)
}
