/*
 * Pairs the common-address view with its presenter: the presenter calls the view's update methods,
 * and the view forwards clicks, back presses and activity results to the presenter.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Intent
import com.sdk.poibase.model.common.RpcCommonPoi

interface CommonAddressPresenterContract {

    interface CommonAddressView {
        fun showLoading()
        fun hideLoading()
        fun setCancelable(cancelable: Boolean)
        fun updateHomeView2(homePoi: RpcCommonPoi?)
        fun updateCompanyView2(companyPoi: RpcCommonPoi?)
        fun updateBackupServerSwitch2(switch: Boolean)
        /**
         * CommonAddressPresenter calls this after each backup-switch sync, passing whether the
         * sync succeeded.
         */
        fun onBackupSwitchChanged(success: Boolean)
    }

    interface Presenter {
        fun onBackPressed()
        fun saveAddress(activity: Activity, itemType: Int, modify: Boolean, showSuccessMsg: Int)
        fun deleteAddress(itemType: Int)
        fun setBackupSync(open: Boolean)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
