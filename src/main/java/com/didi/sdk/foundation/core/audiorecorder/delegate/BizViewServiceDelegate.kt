/*
 * Shows microphone-permission reminder dialogs, a permission float card and toasts through a
 * BizViewService fetched from the supplied provider, and reports dialog display and button clicks
 * to AudioRecordBizHolder.permissionStore. Each public show method picks a content string and a
 * confirm action, then funnels into showDialog, which builds the dialog and records whether it was
 * shown. The trip-check dialog also posts a shared timeout Runnable that reports a timeout to the
 * permission store unless the confirm or cancel button removes it first. Click and timeout
 * handlers live in the companion object, and the two trip handlers are extensions on the delegate
 * so they can reach its timeout task.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker.InternalMicPermisCheckScene
import com.didi.sdk.tools.utils.Schedulers

/**
 * The provider is called again on every show or create request, so a service that becomes
 * available later is picked up, and a null result just skips the UI.
 */
internal class BizViewServiceDelegate(
    val _acquireBizViewService: () -> BizViewService?
) {

    /**
     * One Runnable instance per delegate, so the object removed on a trip button click is the same
     * one posted in showTripCheckDialog.
     */
    val _tripDialogTimeoutTask: Runnable = Runnable { //Trip 行程信息确认弹窗超时自动回调
        onTripTimeout()
    }

    /**
     * 显示麦克风权限关闭提醒弹窗
     *
     * @param curPage 当前页面
     * @param scene 检测场景
     * @param positiveBtnClickListener 确认回调
     */
    fun showStartOffDialog(curPage: FragmentActivity,
                           @InternalMicPermisCheckScene scene: Int,
                           positiveBtnClickListener: Runnable? = null): BizDialog? {
        val contentTxt = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        // Passed as positiveBtnClickCallback; it runs only after showDialog's confirm handler has
        // logged and recorded the "go to settings" click.
        return showDialog(curPage, scene, contentTxt, {
            onStartOffConfirmed(positiveBtnClickListener)
        })
    }

    /**
     * 显示麦克风权限关闭提醒弹窗
     *
     * @param curPage 当前页面
     * @param scene 检测场景
     * @param positiveBtnClickListener 确认回调
     */
    fun showAutoEndOffDialog(curPage: FragmentActivity,
                             @InternalMicPermisCheckScene scene: Int,
                             positiveBtnClickListener: Runnable? = null): BizDialog? {
        val contentTxt = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        return showDialog(curPage, scene, contentTxt, {
            onAutoEndOffConfirmed(positiveBtnClickListener)
        })
    }

    /**
     * 显示麦克风权限提醒弹窗
     *
     * @param curPage 当前页面
     * @param scene 检测场景
     * @param content 弹窗内容文本
     * @param positiveBtnClickCallback 确认回调
     * @param negativeBtnClickCallback 取消回调
     */
    private fun showDialog(curPage: FragmentActivity,
                           @InternalMicPermisCheckScene scene: Int,
                           content: String?,
                           positiveBtnClickCallback: Runnable?,
                           negativeBtnClickCallback: Runnable? = null): BizDialog? {
        val resources = curPage.resources

        AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> 展示"
                + MicPermissionChecker.internalSceneName(scene) + "-麦克风权限提醒弹窗")
        // Stays null when the provider returns no service, so setDialogShown below records false
        // for that scene.
        var dialog: BizDialog? = null
        _acquireBizViewService()?.let {
            dialog = it.showDialog(
                    activity = curPage,
                    title = resources.getString(R.string.hh_mic_permission_tips_dialog_title),
                    content = content,
                    confirmTxt = resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
                    confirmCallback = {
                        onStartOffSettingsClicked(scene, positiveBtnClickCallback)
                    },
                    cancelTxt = resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
                    cancelCallback = {
                        onStartOffCancelClicked(scene)
                        negativeBtnClickCallback?.run()
                    })
        }

        //记录弹窗显示
        AudioRecordBizHolder.permissionStore.setDialogShown(scene, dialog != null)

        return dialog
    }

    /**
     * 显示未知场景下的麦克风权限提醒弹窗
     *
     * @param curPage 当前页面
     * @param scene 检测场景
     * @param positiveBtnClickListener 确认回调
     */
    fun showDefaultDialog(curPage: FragmentActivity,
                          @InternalMicPermisCheckScene scene: Int,
                          positiveBtnClickListener: Runnable? = null): BizDialog? {
        val contentTxt = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default)
        return showDialog(curPage, scene, contentTxt, {
            onDefaultConfirmed(positiveBtnClickListener)
        })
    }

    /**
     * 麦克风权限申请提示卡片构建
     *
     * @param context 上下文
     */
    fun createFloatCardView(context: Context): BizPermissionFloatCardView? {
        // Null when no service is available; the log line below then prints null.
        var view: BizPermissionFloatCardView? = null
        _acquireBizViewService()?.let {
            view = it.createFloatCardView(context)
        }

        AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：$view")

        return view
    }

    /**
     * 显示 Trip 行程信息确认弹窗
     *
     * @param curPage 当前页面
     * @param scene 检测场景
     * @param positiveBtnClickListener 确认回调
     */
    fun showTripCheckDialog(curPage: FragmentActivity,
                            @InternalMicPermisCheckScene scene: Int,
                            positiveBtnClickListener: Runnable? = null): BizDialog? {
        val resources = curPage.resources
        // Scheduled before the dialog is requested, so the countdown starts at display time and
        // runs for TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS unless a button removes it.
        Schedulers.postDelayed(_tripDialogTimeoutTask, TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS)
        return showDialog(curPage, scene,
                content = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check),
                positiveBtnClickCallback = {
                    onTripConfirmClicked(positiveBtnClickListener)
        }, negativeBtnClickCallback = {
            onTripCancelClicked()
        })
    }

    /**
     * 麦克风权限 Toast 提示弹窗
     *
     * @param msg Toast 文案
     */
    fun showToast(msg: String) {
        // Without a service the message is dropped silently.
        _acquireBizViewService()?.showToast(msg)
    }

    companion object {

        /**
         * 180 × 1000 = 180000 ms, that is three minutes before the trip dialog is treated as timed
         * out.
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS = 180 * 1000L

        private fun onStartOffConfirmed(confirmCallback: Runnable?) {
            confirmCallback?.run()
        }

        private fun onStartOffCancelClicked(scene: Int) {
            AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> "
                    + MicPermissionChecker.internalSceneName(scene) + "-麦克风权限提醒弹窗“取消”按钮点击")
            AudioRecordBizHolder.permissionStore.onDialogButtonClicked(scene, false)
        }

        private fun onStartOffSettingsClicked(scene: Int, confirmCallback: Runnable?) {
            AudioRecordBizHolder.logger.log("BizViewServiceDelegate -> "
                    + MicPermissionChecker.internalSceneName(scene) + "-麦克风权限提醒弹窗“去设置”按钮点击")
            AudioRecordBizHolder.permissionStore.onDialogButtonClicked(scene, true)

            confirmCallback?.run()
        }

        private fun onAutoEndOffConfirmed(confirmCallback: Runnable?) {
            confirmCallback?.run()
        }

        /**
         * Reached only through _tripDialogTimeoutTask when neither trip button has removed the
         * task in time.
         */
        private fun onTripTimeout() {
            AudioRecordBizHolder.permissionStore.onTimeout()
        }

        /**
         * Declared as an extension so the companion can reach the instance's
         * _tripDialogTimeoutTask; the negative click itself is already recorded by showDialog's
         * cancel handler.
         */
        private fun BizViewServiceDelegate.onTripCancelClicked() {
            Schedulers.removeTask(_tripDialogTimeoutTask)
        }

        /**
         * Removing the task before running the callback keeps a slow callback from racing the
         * timeout.
         */
        private fun BizViewServiceDelegate.onTripConfirmClicked(confirmCallback: Runnable?) {
            Schedulers.removeTask(_tripDialogTimeoutTask)
            confirmCallback?.run()
        }

        private fun onDefaultConfirmed(confirmCallback: Runnable?) {
            confirmCallback?.run()
        }
    }
}
