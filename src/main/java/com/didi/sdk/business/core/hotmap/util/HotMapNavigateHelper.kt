/*
 * Shows driver-facing dialogs before map navigation and starts navigation depending on the button
 * chosen. showNavInterceptDialog shows a two-button dialog. Choosing id 1 asks the online-state
 * service to start off, and navigation waits for the start-off callback. Any other choice
 * navigates at once. showDestInterceptDialog goes through DialogManager with a single button and
 * navigates only on id 1. Each path reports progress to the optional listener it was given, and
 * all navigation goes through navigateToDestination into MapService.
 */
package com.didi.sdk.business.core.hotmap.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.hotmap.dialog.HotMapInfoDialog
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapService
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.hotmap.R
import intercept.NavInterceptDialog

/**
 * Holds no state of its own; every call builds a fresh dialog and, when needed, a fresh
 * StartOffWaiter.
 */
object HotMapNavigateHelper {
    // 协助完成开跑与导航目的地弹窗逻辑

    private fun invokeCallback(navListener: NavInterceptDialog.NavInterceptListener?) {
        // Runs on every dismissal, whether or not a button was chosen; a null listener makes it a
        // no-op.
        navListener?.onDismissed()
    }

    fun showNavInterceptDialog(
        activity: FragmentActivity,
        navInfo: MapServiceProvider.NavInfo?,
        navListener: NavInterceptDialog.NavInterceptListener?
    ) {
        HotMapInfoDialog(buildBlockNavDialogInfo(activity)).apply {
            setOnChoiceListener { choice, _, _ ->
                onNavDialogChoice(navListener, activity, navInfo, choice)
            }
            setOnDismissListener {
                invokeCallback(navListener)
            }
        }.show(activity)
        // onShown is reported right after show(activity) returns, not from any dialog callback.
        navListener?.onShown()
    }

    private fun onNavDialogChoice(
        navListener: NavInterceptDialog.NavInterceptListener?,
        activity: FragmentActivity,
        navInfo: MapServiceProvider.NavInfo?,
        choice: Int
    ) {
        // Id 1 is the affirmative button built in buildBlockNavDialogInfo. Id 2, or any other
        // value the dialog reports, falls into the else branch and navigates without starting off.
        if (choice == 1) {
            // 确认开跑，等待开跑回调后执行导航
            StartOffWaiter().awaitStartOff {
                navigateToDestination(activity, navInfo)
            }
            // This fires right after the start-off request, before any navigation. Navigation
            // happens later only if onStartOff arrives first; any other state event unregisters
            // the waiter, and navigation never runs.
            navListener?.onAwaitingStartOff()
        } else {
            navigateToDestination(activity, navInfo)
            navListener?.onNavigated()
        }
    }

    // 显示目的地名称弹窗，确认后开始导航
    fun showDestInterceptDialog(
        activity: FragmentActivity,
        navInfo: MapServiceProvider.NavInfo?,
        destListener: NavInterceptDialog.DestInterceptListener?
    ) {
        // The trailing lambda is the only callback given here, so destListener hears nothing when
        // the dialog closes without a choice.
        DialogManager.getInstance().showDialog(
            activity,
            buildDestNameDialogInfo(activity)
        ) { choice: Int, _, _ ->
            navigateOnChoice(activity, navInfo, destListener, choice)
        }
        destListener?.onShown()
    }

    private fun navigateOnChoice(
        activity: FragmentActivity,
        navInfo: MapServiceProvider.NavInfo?,
        destListener: NavInterceptDialog.DestInterceptListener?,
        choice: Int
    ) {
        // Only the single button, id 1, navigates; any other choice value does nothing and reports
        // nothing.
        if (choice == 1) {
            navigateToDestination(activity, navInfo)
            destListener?.onNavigated()
        }
    }

    private fun buildDestNameDialogInfo(context: Context): DialogServiceProvider.DialogInfo? {
        return DialogServiceProvider.DialogInfo.DialogInfoBuilder()
            .setType(1)
            .setContent(context.resources.getString(R.string.hh_hotmapv2_dest_name_dialog_content))
            .setLayout(1)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.DialogButtonBuilder()
                    .setId(1)
                    .setAffirmative(true)
                    .setText(context.resources
                        .getString(R.string.hh_hotmapv2_dest_name_dialog_on_access))
                    .build()
            )
            .build()
    }

    /**
     * The dialog is cancelable, so it can close with no choice; then only the dismiss listener
     * runs and nothing navigates. The refusing button (id 2) is added before the accepting one (id
     * 1).
     */
    private fun buildBlockNavDialogInfo(context: Context): DialogServiceProvider.DialogInfo {
        return DialogServiceProvider.DialogInfo.DialogInfoBuilder()
            .setType(1)
            .setIcon(R.drawable.hh_hotmapv2_icon_block_nav_order)
            .setContent(context.resources.getString(R.string.hh_hotmapv2_block_nav_dialog_title))
            .setLayout(1)
            .setCancelable(true)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.DialogButtonBuilder()
                    .setId(2)
                    .setAffirmative(false)
                    .setText(context.resources
                        .getString(R.string.hh_hotmapv2_dialog_content_on_refuse))
                    .build()
            )
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.DialogButtonBuilder()
                    .setId(1)
                    .setAffirmative(true)
                    .setText(context.resources
                        .getString(R.string.hh_hotmapv2_dialog_content_on_access))
                    .build()
            )
            .build()
    }

    /**
     * Both nullable arguments pass unchanged to MapService, which decides what a null activity or
     * navInfo means.
     */
    fun navigateToDestination(activity: FragmentActivity?, navInfo: MapServiceProvider.NavInfo?) {
        MapService.getInstance().startNavigation(activity, navInfo)
    }

    /**
     * One-shot listener: it unregisters on the first online-state event of any kind, and only
     * onStartOff runs the stored action.
     */
    private class StartOffWaiter : OnlineStateBusinessServiceProvider.OnlineStateListener2 {

        private var startOffListener: (() -> Unit)? = null

        override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
            // The action runs before unregister, so the listener is still registered while
            // navigation starts.
            startOffListener?.invoke()
            unregister()
        }
        override fun onOnlineStateChanged(isOnline: Boolean) {
            unregister()
        }
        override fun onOnlineStateRestored(isOnline: Boolean) {
            unregister()
        }
        override fun onEndOff(isOnline: Boolean, extras: Bundle?) {
            unregister()
        }

        private fun unregister() {
            OnlineStateBusinessService.getInstance().unregisterListener(this)
        }

        /**
         * The order matters: the action is stored, then the listener is registered, then start-off
         * is requested. A callback delivered during requestStartOff therefore already finds both
         * the action and the registration in place.
         */
        fun awaitStartOff(startOffListener: () -> Unit) {
            this.startOffListener = startOffListener
            OnlineStateBusinessService.getInstance().registerListener(this)
            OnlineStateBusinessService.getInstance().requestStartOff()
        }
    }
}
