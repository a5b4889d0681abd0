/*
 * Two entry points share this headless fragment. requestMicPermission asks for the permission
 * right away and shows the host's card while the dialog is up. startCheckFragment opens the
 * settings page and checks again once the page resumes. Both set the callback, card provider and
 * mode flag on the instance before the add transaction, and onCreate reads them to choose a path.
 * Either path ends in finish, which removes the card and the fragment and answers the callback
 * once.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback

/**
 * A fragment without a view, added to the current page: it asks for RECORD_AUDIO (showing the
 * host's card on top of the page meanwhile), or opens the app's settings and checks again when the
 * page comes back, then tells the callback and removes itself.
 */
class MicPermissionCheckFragment : Fragment() {

    /**
     * Cleared in finish, so a second finish finds null and the answer is given at most once per
     * fragment.
     */
    private var callback: MicPermissionCheckCallback? = null
    private var cardProvider: (() -> BizPermissionFloatCardView?)? = null
    private var card: BizPermissionFloatCardView? = null
    /**
     * Set only by startCheckFragment; onCreate reads it to pick between the settings path and the
     * permission dialog.
     */
    private var toSettings = false
    /**
     * Copied from toSettings in onPause, so the first onResume right after onCreate finds false
     * and waits; only the onResume that follows a return from settings finishes.
     */
    private var leftForSettings = false

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The fields are plain properties, not arguments, so keeping the instance across a
        // configuration change keeps the callback and card provider.
        retainInstance = true
        if (toSettings) {
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)))
        } else {
            card = cardProvider?.invoke()
            // Attached to the decor view so it floats above the page content; if the decor is not
            // a ViewGroup the card is simply not shown.
            card?.let { (requireActivity().window.decorView as? ViewGroup)?.addView(it) }
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), REQUEST_CODE)
        }
    }

    override fun onPause() {
        super.onPause()
        leftForSettings = toSettings
    }

    override fun onResume() {
        super.onResume()
        // The answer is the permission as it stands now, whatever the user did in settings.
        if (leftForSettings) finish(hasMicPermission(requireContext()))
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE) {
            // An empty result array, as when the request is interrupted, counts as denied.
            finish(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        }
    }

    private fun finish(isGranted: Boolean) {
        // Removing through the card's own parent skips a card that was never attached.
        card?.let { (it.parent as? ViewGroup)?.removeView(it) }
        card = null
        val cb = callback
        callback = null
        // Allowing state loss keeps the removal from throwing when it runs after the page's state
        // was saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        if (isGranted) cb?.onGranted() else cb?.onDenied()
    }

    companion object {
        private const val REQUEST_CODE = 0x6d6963
        private const val TAG = "MicPermissionCheckFragment"

        fun hasMicPermission(context: Context): Boolean =
            ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED

        /** Asks for the permission on the page; granted already answers at once. */
        fun requestMicPermission(scene: Int, activity: FragmentActivity, callback: MicPermissionCheckCallback,
                                 cardProvider: () -> BizPermissionFloatCardView?) {
            // Already granted answers at once and adds no fragment.
            if (hasMicPermission(activity)) {
                callback.onGranted()
                return
            }
            add(activity, MicPermissionCheckFragment().also {
                it.callback = callback
                it.cardProvider = cardProvider
            }, scene)
        }

        /** Opens the app's settings and answers with the permission found when the page returns. */
        fun startCheckFragment(scene: Int, activity: FragmentActivity, callback: MicPermissionCheckCallback,
                               logger: AudioRecordBizHolder.Logger) {
            logger.info("MicPermissionCheckFragment -> 去设置：scene = $scene")
            add(activity, MicPermissionCheckFragment().also {
                it.callback = callback
                it.toSettings = true
            }, scene)
        }

        private fun add(activity: FragmentActivity, fragment: MicPermissionCheckFragment, scene: Int) {
            // Added without a container, so it has no view; scene 3 gives the tag
            // "MicPermissionCheckFragment3".
            activity.supportFragmentManager.beginTransaction().add(fragment, "$TAG$scene").commitAllowingStateLoss()
        }
    }
}
