/*
 * Declares the view contract for the serial-order component: create and destroy hooks, showing or
 * updating a BroadOrder, refreshing, dismissing, and receiving its SerialOrderPresenter.
 */
package com.peltelin.driver.order_serving.serving.component.serial.view

import com.didi.sdk.business.core.broadorder.model.BroadOrder
import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.serial.presenter.SerialOrderPresenter

interface ISerialOrderView : BaseView {
    fun onCreate()
    fun onDestroy()

    fun showBroadOrder(broadOrder: BroadOrder)
    fun updateBroadOrder(broadOrder: BroadOrder)
    fun refreshView()
    fun setPresenter(presenter: SerialOrderPresenter)
    fun dismissView()
}
