/*
 * Drives the common-address screen. Construction fills the view from the repository's saved copy
 * for the signed-in user. saveAddress opens the picker, and onActivityResult stores what was
 * picked. deleteAddress and setBackupSync go straight to the repository. Each repository call gets
 * a callback from reported, and on success that callback updates the shared PoiManager so its
 * listeners see the change. saveAddress must come before its matching onActivityResult, because
 * the item type and message pass between them in fields.
 */
package com.sdk.address.commute.presenter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import address.AddressSdk
import app.address2.AddressLoadResult
import app.address2.AddressResultCallback
import app.address2.HomeCompanyRepository
import app.perftrace.UserInfoCallback
import app.poi.PoiParamConverter
import com.didi.sdk.business.api.LoginStore
import com.sdk.address.address.AddressException
import com.sdk.address.address.AddressResult
import com.sdk.poibase.AddressParam
import commonpoi.AddressManager
import java.io.IOException

/**
 * Home (item type 3) and company (4) addresses: picks them through the address picker, saves,
 * deletes and syncs them (and the backup-server switch) through HomeCompanyRepository, and shows
 * what it reports; the app's AddressManager tells the views of each change.
 */
class CommonAddressPresenter(
    private val view: CommonAddressPresenterContract.CommonAddressView,
    context: Context,
    private val addressParam: AddressParam<*, *>
) : CommonAddressPresenterContract.Presenter {

    private val appContext = context.applicationContext
    private val poiManager = AddressManager.getInstance(appContext).poiManager
    private val repository = HomeCompanyRepository.getInstance(appContext)
    /**
     * The item type and success message of the picker call in flight; a second saveAddress before
     * the result overwrites both.
     */
    private var pendingType = 0
    private var pendingMsg = 0

    init {
        val saved = repository.getHomeCompany(SignedInUser.uid)
        view.updateHomeView2(HomeCompanyRepository.convertToCommonPoi(saved.home))
        view.updateCompanyView2(HomeCompanyRepository.convertToCommonPoi(saved.company))
        view.updateBackupServerSwitch2(saved.switchOn)
    }

    override fun onBackPressed() {
    }

    override fun saveAddress(activity: Activity, itemType: Int, modify: Boolean, showSuccessMsg: Int) {
        pendingType = itemType
        pendingMsg = showSuccessMsg
        // Sets the type on the shared addressParam, which setBackupSync later reads as its own
        // type.
        addressParam.addressType = itemType
        try {
            AddressSdk.createAddressApi(activity).openAddressWithResult(activity, addressParam, REQUEST_CODE)
        } catch (e: AddressException) {
            // A failed open is only logged, and pendingType and pendingMsg stay set.
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes, and cancelled picks, are ignored.
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK) return
        // A missing result extra, or one of another type, ends here silently.
        val poi = (data?.getSerializableExtra("ExtraAddressResult") as? AddressResult)?.address ?: return
        // Copied to locals so the callback uses this pick's type and message even if a later
        // saveAddress changes the fields.
        val type = pendingType
        val msg = pendingMsg
        repository.batchUpdateSingleAddress(selectParam(type), poi, reported { ok ->
            if (ok) {
                // Only type 3 is home; any other type, such as 4, is stored as company.
                if (type == 3) poiManager.setHome(poi) else poiManager.setCompany(poi)
                // A message id of 0 means no toast is shown.
                if (msg != 0) Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun deleteAddress(itemType: Int) {
        repository.batchDeleteHomeCompany(selectParam(itemType), reported { ok ->
            if (ok) {
                if (itemType == 3) poiManager.setHome(null) else poiManager.setCompany(null)
            }
        })
    }

    override fun setBackupSync(open: Boolean) {
        repository.syncSwitch(selectParam(addressParam.addressType), open, reported { ok ->
            view.updateBackupServerSwitch2(HomeCompanyRepository.homeCompanySwitch == HomeCompanyRepository.SWITCH_ON)
            view.onBackupSwitchChanged(ok)
        })
    }

    /** The repository's request for an item type, on behalf of the signed-in user. */
    private fun selectParam(itemType: Int) = PoiParamConverter.toPoiSelectParam(addressParam.also { it.addressType = itemType })
        .also { if (it.getUserInfoCallback == null) it.getUserInfoCallback = SignedInUser }

    /** Shows a reported error or failure; [done] gets whether the change went through. */
    private fun reported(done: (Boolean) -> Unit) = object : AddressResultCallback {
        override fun onResult(result: AddressLoadResult) {
            // Any nonzero errno counts as a failure: its errmsg is toasted, with "" in place of a
            // null message.
            if (result.errno != 0) Toast.makeText(appContext, result.errmsg.orEmpty(), Toast.LENGTH_SHORT).show()
            done(result.errno == 0)
        }

        override fun onFail(e: IOException) {
            Toast.makeText(appContext, e.message.orEmpty(), Toast.LENGTH_SHORT).show()
            done(false)
        }
    }

    /** The signed-in user; a user callback set by the caller does not survive the screen's intent. */
    private object SignedInUser : UserInfoCallback {
        /**
         * Each getter reads LoginStore at call time, so it reflects whoever is signed in at that
         * moment.
         */
        override fun getUid(): String = LoginStore.getInstance().uid
        override fun getToken(): String = LoginStore.getInstance().token
        override fun getPhoneNumber(): String = LoginStore.getInstance().phone
    }

    companion object {
        /**
         * Matches onActivityResult to the picker that saveAddress opened.
         */
        const val REQUEST_CODE = 2002
    }
}
