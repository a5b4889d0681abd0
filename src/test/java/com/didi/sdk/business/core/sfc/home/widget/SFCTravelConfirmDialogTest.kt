/*
 * Builds a ConfirmInfo with one car and a seatInfo count, shows the dialog with a separate seat
 * count, clicks confirm, and checks what the listener receives. The listener asserts on the car
 * and seat inside the callback. display stays null if the callback never runs, so the final
 * assertion also catches a missing callback.
 */
package com.didi.sdk.business.core.sfc.home.widget

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.api.model.ConfirmInfo
import item.SelectItems
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The trip confirm dialog preselects the car and seats and confirms them as "Car·N seats". */
@RunWith(RobolectricTestRunner::class)
class SFCTravelConfirmDialogTest {

    @Test
    fun confirmGivesCarAndSeats() {
        val car = ConfirmInfo.CarItem().apply { id = "c-1"; name = "Sedan" }
        val info = ConfirmInfo().apply {
            carItems = listOf(car)
            // seatInfo says 4, but the listener must receive 2, the count passed to
            // showWithSeatCounts.
            seatInfo = ConfirmInfo.SeatInfo().apply { count = 4 }
        }
        var display: String? = null
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // The second and fourth arguments are passed as null. The dialog attaches itself to
            // the resumed activity without being handed it.
            SFCTravelConfirmDialog.showWithSeatCounts(info, null, 2, null, object : SFCTravelConfirmDialog.SelectListener {
                override fun onSelected(carItem: SelectItems.Car?, seatItem: SelectItems.Seat, text: String) {
                    assertEquals("c-1", carItem!!.carItem.id)
                    assertEquals(2, seatItem.seatCount)
                    display = text
                }
            })
            shadowOf(Looper.getMainLooper()).idle()
            // single() requires the dialog to be the only fragment in the activity.
            val dialog = controller.get().supportFragmentManager.fragments.single() as SFCTravelConfirmDialog
            dialog.requireView().findViewById<View>(R.id.btn_confirm)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // The text joins the car name and the seat count with a middle dot: "Sedan" and 2 give
            // "Sedan·2 seats".
            assertEquals("Sedan·2 seats", display)
        } finally {
            // The activity is torn down in finally so a failed assertion does not leave it alive
            // for later tests.
            controller.pause().stop().destroy()
        }
    }
}
