/*
 * Maps an order tab type to a creator that builds that tab's fragment; only HH_SELECTOR is mapped,
 * and each call makes a new InstantOrderListFragment.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment

class OrderSelectorFragmentFactory {

    private val factories: Map<OrderTabType, FragmentCreatorImpl> by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to FragmentCreatorImpl()
        )
    }

    /**
     * Returns null for any tab type with no entry in the map.
     */
    fun createFragment(tabType: OrderTabType) = factories[tabType]?.create()

    interface OrderListCallback {
        fun create(): Fragment
    }

    private class FragmentCreatorImpl : OrderListCallback {
        override fun create() = InstantOrderListFragment()
    }
}
