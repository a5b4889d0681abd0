/*
 * Shows the saved home and company addresses and a backup-server switch, and passes user actions
 * to a presenter. onCreateView inflates the layout, sets up the two item views with types 3 (home)
 * and 4 (company), creates the presenter and registers a listener with the poi manager. onDestroy
 * removes that listener. Updates from the presenter and from the poi manager both go through
 * updateHomeView2 and updateCompanyView2, which rebind the item views. Menu and switch clicks open
 * dialogs whose buttons call the presenter's saveAddress, deleteAddress or setBackupSync.
 */
package com.sdk.address.commute.container

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import commonpoi.AddressManager
import commonpoi.HomeCompanyPoiListener
import com.didi.sdk.view.dialog.CommonDialog
import com.sdk.address.R
import com.sdk.address.address.widget.CommonAddressBackupServerLayout
import host.AddressHost
import com.sdk.address.commute.presenter.CommonAddressPresenter
import com.sdk.address.commute.presenter.CommonAddressPresenterContract
import com.sdk.address.commute.view.HomeCompanyItemView
import menu.MenuDialog
import com.sdk.address.util.LogUtils
import app.address2.HomeCompanyRepository
import com.sdk.poibase.AddressParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.common.RpcCommonPoi
import java.lang.ref.WeakReference

/**
 * Common Address Container. (home and company)
 */
class CommonAddressContainer(hostActivity: AddressHost.HostActivity) : BaseAddressContainer(hostActivity),
    CommonAddressPresenterContract.CommonAddressView, HomeCompanyItemView.OnItemActionListener {

    /**
     * Stays null until onCreateView runs. Every use is a safe call, so events that arrive earlier
     * do nothing.
     */
    private var mPresenter: CommonAddressPresenterContract.Presenter? = null
    private var mHomeItemView: HomeCompanyItemView? = null
    private var mCompanyItemView: HomeCompanyItemView? = null
    private var mBackupServerSwitch: CommonAddressBackupServerLayout? = null
    /**
     * Kept in a field so onDestroy can remove the same instance that was registered.
     */
    private var mHomeCompanyChangedListener: ContainerPoiListener? = null

    companion object {

        private const val TAG = "CommonAddressContainer"
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.onCreateView(inflate, parent, addressParam)

        // Because a root is passed, the layout is attached to parent. The lookups below therefore
        // search inside parent.
        val containerView = inflate.inflate(R.layout.commute_container_common_address, parent)
        // item type 3: home
        mHomeItemView = containerView.findViewById(R.id.home_company_item_home_view) as HomeCompanyItemView?
        mHomeItemView?.setup(3, this)
        // item type 4: company
        mCompanyItemView = containerView.findViewById(R.id.home_company_item_company_view) as HomeCompanyItemView?
        mCompanyItemView?.setup(4, this)
        mBackupServerSwitch =
            containerView.findViewById(R.id.home_company_item_backup_server_view) as CommonAddressBackupServerLayout?
        mBackupServerSwitch?.apply {
            // Passes the switch state read when the click happens. A true value opens the confirm
            // dialog first.
            setOnSwitchClickListener { onClickBackupSwitch(isBackupServerSwitchOn()) }
        }

        mPresenter = CommonAddressPresenter(this, parent.context, addressParam)

        //common poi listener
        mHomeCompanyChangedListener = ContainerPoiListener(this)
        // Registered through the application context. This must be paired with the removeListener
        // call in onDestroy.
        AddressManager.getInstance(parent.context.applicationContext)
            .poiManager.addListener(mHomeCompanyChangedListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        AddressManager.getInstance(hostActivity.activity.applicationContext)
            .poiManager.removeListener(mHomeCompanyChangedListener)
        // Dropping the reference after removal means a second onDestroy would pass null to
        // removeListener.
        mHomeCompanyChangedListener = null
    }

    override fun onBackPressed(): Boolean {
        mPresenter?.onBackPressed()
        // Always returns true, so the back press is consumed here even when the presenter is null.
        return true
    }

    override fun onBackupSwitchChanged(success: Boolean) {
        hostActivity.notifyBackupSwitchChanged(this, success)
    }

    override fun showLoading() {
        hostActivity.showLoading()
    }

    override fun hideLoading() {
        hostActivity.hideLoading()
    }

    override fun setCancelable(cancelable: Boolean) {
        hostActivity.setCancelable(cancelable)
    }

    /**
     * Called by the presenter and by ContainerPoiListener. A null poi is passed on to bindPoi,
     * which is how a cleared home is shown.
     */
    override fun updateHomeView2(homePoi: RpcCommonPoi?) {
        LogUtils.log(TAG, "updateHomeView() displayName== ${homePoi?.displayName}")
        mHomeItemView?.bindPoi(homePoi)
    }

    override fun updateCompanyView2(companyPoi: RpcCommonPoi?) {
        LogUtils.log(TAG, "updateCompanyView() displayName== ${companyPoi?.displayName}")
        mCompanyItemView?.bindPoi(companyPoi)
    }

    override fun updateBackupServerSwitch2(switch: Boolean) {
        LogUtils.log(TAG, "updateBackupServerSwitch() switch== $switch")
        mBackupServerSwitch?.setBackupServerSwitch(switch)
    }

    override fun onClickToSet2(itemType: Int) {
        LogUtils.log(TAG, "onClickToSet() itemType== $itemType")
        // A first-time set uses modify = false and shows the one-address-set success message.
        mPresenter?.saveAddress(hostActivity.activity,
            itemType,
            false,
            R.string.poi_one_address_set_success)
    }

    override fun onClickMenu(itemType: Int) {
        LogUtils.log(TAG, "onClickMenu() itemType== $itemType")
        // Any itemType other than 3 gets the company strings. For example, 4 picks
        // revise_company_address and delete_company_address.
        val revise = if (itemType == 3) {
            R.string.revise_home_address
        } else {
            R.string.revise_company_address
        }
        val delete = if (itemType == 3) {
            R.string.delete_home_address
        } else {
            R.string.delete_company_address
        }
        MenuDialog.Builder()
            .setFirstItem(revise)
            .setSecondItem(delete)
            .setListener(object : MenuDialog.Listener {
                // Deletes the address for the same itemType that opened the menu, then closes the
                // menu.
                override fun onDeleteClick(dialog: DialogFragment) {
                    mPresenter?.deleteAddress(itemType)
                    dialog.dismiss()
                }

                override fun onReviseClick(dialog: DialogFragment) {
                    mPresenter?.saveAddress(hostActivity.activity,
                        itemType,
                        modify = true,
                        showSuccessMsg = R.string.poi_one_address_modify_success)
                    dialog.dismiss()
                }
            })
            .build()
            .show(hostActivity.supportFragmentManager, "revise_home_company_tag")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Runs after the base handling, so the presenter receives every result this container
        // gets.
        mPresenter?.onActivityResult(requestCode, resultCode, data)
    }

    private fun onClickBackupSwitch(switch: Boolean) {
        LogUtils.log(TAG, "onClickBackupSwitch() switch== $switch")
        // If the switch reads true, the confirm dialog runs and, on OK, calls
        // setBackupSync(false). If it reads false, setBackupSync(true) is called at once with no
        // dialog.
        if (switch) {
            showConfirmDialog2()
        } else {
            mPresenter?.setBackupSync(true)
        }
    }

    private fun showConfirmDialog2() {
        LogUtils.log(TAG, "showConfirmDialog()")
        // If the switch view or its context is missing, no dialog is shown and nothing changes.
        val context = mBackupServerSwitch?.context?.applicationContext ?: return
        CommonDialog.Builder(context)
            .setTitle(context.getString(R.string.sync_dialog_title_msg))
            .setMessage(context.getString(R.string.sync_dialog_content_msg))
            .setNegativeButton(context.getString(R.string.sync_dialog_cancel_msg)) { dialog, _ ->
                dialog.dismiss()
            }
            .setPositiveButton(R.string.sync_dialog_ok_msg) { dialog, _ ->
                dialog.dismiss()
                // Only the OK button changes the sync setting. Cancel just dismisses, and because
                // the dialog is not cancelable, one of the two buttons must be chosen.
                mPresenter?.setBackupSync(false)
            }
            .setCancelable(false)
            .build()
            .show(hostActivity.supportFragmentManager, "sync_dialog_close_tag")
    }

    /**
     * Holds the container through a weak reference, so the poi manager's listener does not keep it
     * alive. Once it has been collected, events are ignored.
     */
    class ContainerPoiListener(container: CommonAddressContainer) :
        HomeCompanyPoiListener {

        private val weakReference: WeakReference<CommonAddressContainer> = WeakReference(container)

        override fun onHomeCompanyChanged(homePoi: RpcPoi?, companyPoi: RpcPoi?) {
            // get() is called separately for each update, so the home update may run while the
            // company update is skipped if the container is collected in between.
            weakReference.get()?.updateHomeView2(HomeCompanyRepository.convertToCommonPoi(homePoi))
            weakReference.get()?.updateCompanyView2(HomeCompanyRepository.convertToCommonPoi(companyPoi))
        }

        override fun onHomeCleared() {
            weakReference.get()?.updateHomeView2(null)
        }

        override fun onHomeChanged(homePoi: RpcPoi?) {
            weakReference.get()?.updateHomeView2(HomeCompanyRepository.convertToCommonPoi(homePoi))
        }

        override fun onCompanyChanged(companyPoi: RpcPoi?) {
            weakReference.get()?.updateCompanyView2(HomeCompanyRepository.convertToCommonPoi(companyPoi))
        }

        override fun onCompanyCleared() {
            weakReference.get()?.updateCompanyView2(null)
        }

        /**
         * Clearing both calls each update with null, which rebinds both item views with no poi.
         */
        override fun onHomeCompanyCleared() {
            weakReference.get()?.updateHomeView2(null)
            weakReference.get()?.updateCompanyView2(null)
        }
    }
}
