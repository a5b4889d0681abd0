package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import address.AddressSdk
import app.address2.HomeCompanyRepository
import com.sdk.address.address.AddressException
import com.sdk.address.address.AddressResult
import com.sdk.poibase.AddressParam
import commonpoi.AddressManager

/**
 * Home (item type 3) and company (4) addresses: picks them through the address picker, keeps them
 * in the app's AddressManager and holds the backup-server switch.
 */
class CommonAddressPresenter(
    private val view: CommonAddressPresenterContract.CommonAddressView,
    context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressPresenterContract.Presenter {

    private val appContext = context.applicationContext
    private val poiManager = AddressManager.getInstance(appContext).poiManager
    private var pendingType = 0
    private var pendingMsg = 0

    init {
        view.updateHomeView2(HomeCompanyRepository.convertToCommonPoi(poiManager.home))
        view.updateCompanyView2(HomeCompanyRepository.convertToCommonPoi(poiManager.company))
        view.updateBackupServerSwitch2(HomeCompanyRepository.homeCompanySwitch == HomeCompanyRepository.SWITCH_ON)
    }

    override fun onBackPressed() {
    }

    override fun saveAddress(activity: Activity, itemType: Int, modify: Boolean, showSuccessMsg: Int) {
        pendingType = itemType
        pendingMsg = showSuccessMsg
        addressParam.addressType = itemType
        try {
            AddressSdk.createAddressApi(activity).openAddressWithResult(activity, addressParam, REQUEST_CODE)
        } catch (e: AddressException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        val poi = (data?.getSerializableExtra("ExtraAddressResult") as? AddressResult)?.address ?: return
        if (pendingType == 3) poiManager.setHome(poi) else poiManager.setCompany(poi)
        if (pendingMsg != 0) Toast.makeText(appContext, pendingMsg, Toast.LENGTH_SHORT).show()
    }

    override fun deleteAddress(itemType: Int) {
        if (itemType == 3) poiManager.setHome(null) else poiManager.setCompany(null)
    }

    override fun setBackupSync(open: Boolean) {
        HomeCompanyRepository.homeCompanySwitch =
            if (open) HomeCompanyRepository.SWITCH_ON else HomeCompanyRepository.SWITCH_OFF
        view.updateBackupServerSwitch2(open)
        view.onBackupSwitchChanged(true)
    }

    companion object {
        const val REQUEST_CODE = 2002
    }
}
