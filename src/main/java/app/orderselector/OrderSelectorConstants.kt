/*
 * Maps an order's dispatch type to the ordered list of grab-dialog steps. The companion holds two
 * fixed step sequences and returns one of them. The caller gets the shared list instance itself,
 * so any change it makes is seen by every later caller.
 */
package app.orderselector

import com.didi.sdk.business.core.orderselector.constants.GrabDialogRes

class OrderSelectorConstants {
    companion object GrabResCompanion {
        /**
         * Entry order is the step order, and both sequences begin with the intercept-status check.
         */
        private val GRAB_NORMAL_ORDER = arrayListOf<GrabDialogRes>(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NORMAL,
            GrabDialogRes.PK
        )

        private val GRAB_NUTUAL_SELECTION_ORDER = arrayListOf<GrabDialogRes>(
            GrabDialogRes.CHECK_INTERCEPT_STATUS,
            GrabDialogRes.GRAB_NUTUAL_SELECTION,
            GrabDialogRes.ASK_IF_PSG_AGREE,
            GrabDialogRes.QUERY_IF_PSG_AGREE)

        // dispatch type 1 uses the mutual-selection flow, everything else the normal grab flow
        fun getOrdersByDispatchType(orderDispatchType: Int):ArrayList<GrabDialogRes>{
            // For example, type 1 yields the four-step list, while 0, 2 or -1 all yield the
            // three-step list.
            return if (orderDispatchType == 1){
                GRAB_NUTUAL_SELECTION_ORDER
            }else{
                GRAB_NORMAL_ORDER
            }
        }
    }
}
