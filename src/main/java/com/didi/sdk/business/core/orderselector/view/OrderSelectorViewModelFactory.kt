/*
 * Looks up a creator by order tab type and uses it to get that tab's view model from the given
 * ViewModelStoreOwner; only HH_SELECTOR has a creator.
 */
package com.didi.sdk.business.core.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.core.orderselector.constants.OrderTabType
import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListViewModel

class OrderSelectorViewModelFactory {

    private val factories: Map<OrderTabType, ViewModelCreatorImpl> by lazy {
        mapOf(
            OrderTabType.HH_SELECTOR to ViewModelCreatorImpl()
        )
    }

    /**
     * Returns null when the tab type has no creator.
     */
    fun createViewModel(tabType: OrderTabType, owner: ViewModelStoreOwner) =
        factories[tabType]?.create(owner)

    interface ViewModelCreator {
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.TabViewModel?
    }

    private class ViewModelCreatorImpl : ViewModelCreator {
        override fun create(owner: ViewModelStoreOwner): InstantOrderListViewModel {
            // ViewModelProvider reuses the instance already in the owner's store, so repeated
            // calls with one owner return the same view model.
            return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
        }
    }
}
