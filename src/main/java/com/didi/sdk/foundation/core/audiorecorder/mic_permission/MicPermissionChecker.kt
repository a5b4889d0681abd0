/*
 * Decides when to check the microphone permission, and keeps a polling check running every 10
 * seconds, by reacting to online, login, order, recording-state and recording-error events. Each
 * check finds a page (the one given, or the top activity) and wraps the caller's callback in a
 * CheckCallbackDelegate for an internal scene: 1 is before going online, 2 is listening and 3 is
 * serving. hasMicPermission then picks onGranted or onDenied. The delegate forwards the result to
 * the caller's callback. When the state changed, or the notify is forced, it replaces the shared
 * tips dialog and posts a global state notification. Public entry points map the external scenes 4
 * and 5 onto internal ones.
 */
package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordErrorListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.OrderOrStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckScene
import com.didi.sdk.foundation.core.audiorecorder.call_state_receiver.CallStateReceiver
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOnlineStateManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizOrderServingManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizPassportManagerDelegate
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate
import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.ThreadUtils
import java.lang.ref.SoftReference

/**
 * Description : 麦克风授权状态检查配置，检查场景：[MicPermissionCheckScene]
 */
internal class MicPermissionChecker(
    private val _acquireTopActivity: Function0<FragmentActivity?>,
    private val _passportManager: BizPassportManagerDelegate,
    private val _onlineStateManager: BizOnlineStateManagerDelegate,
    private val _orderServingManager: BizOrderServingManagerDelegate,
    private val _bizViewService: BizViewServiceDelegate
) : OnlineStateChangedListener, LoginStateChangedListener, AudioRecordStateListener, AudioRecordErrorListener,
    OrderOrStateChangedListener {

    companion object {

        /**
         * Delay in milliseconds (10 000) before the first polling run and between later runs; both
         * startPermissionTimer and doCheckTask's repost use it.
         */
        private const val PERMISSION_CHECK_INTERVAL = 10 * 1000L // 麦克风授权状态补偿检测间隔

        /**
         * Values for curGrantState. UNKNOWN is only the starting value, so the first granted or
         * denied result always counts as a change.
         */
        private const val PERMISSION_STATE_UNKNOWN = 0

        private const val PERMISSION_STATE_GRANTED = 1

        private const val PERMISSION_STATE_DENIED = 2

        // 录音启动错误码
        private val ERROR_CODE_OF_START_RECORD: Array<Int> = arrayOf(15, 5, 6, 7, 8)

        /**
         * Used only in log text; it labels the internal scenes 1 to 3 and gives the unknown label
         * for any other value, including 0.
         */
        internal fun internalSceneName(@InternalMicPermisCheckScene scene: Int): String = when (scene) {
            1 -> "出车前拦截映射场景"
            2 -> "听单中映射场景（无订单服务）"
            3 -> "订单服务中映射场景"
            else -> "未知映射场景"
        }

        /**
         * Labels the external scene exactly as the caller passed it, before mapScene, so logs show
         * both the raw and the mapped scene.
         */
        private fun sceneName(@MicPermissionCheckScene scene: Int): String = when (scene) {
            0 -> "默认场景"
            1 -> "出车前拦截场景"
            2 -> "听单中场景（无订单服务）"
            3 -> "订单服务中场景"
            4 -> "行程结束场景"
            5 -> "H5调用场景"
            else -> "未知场景"
        }

        /**
         * Every log line gets the same class prefix and goes to the shared logger at info level.
         */
        fun log(msg: String, throwable: Throwable? = null) {
            AudioRecordBizHolder.logger().info("MicPermissionChecker -> $msg", throwable)
        }

        /**
         * 在主线程中将“去设置”提示文案交给[showToast]展示
         */
        @JvmStatic
        fun showToast(context: Context, showToast: (String) -> Unit) {
            // The string lookup and the callback both run inside the block given to
            // ThreadUtils.runOnUiThread.
            ThreadUtils.runOnUiThread(context) {
                val dispatchMsg = context.getString(R.string.hh_mic_permission_tips_go_settings)
                showToast.invoke(dispatchMsg)
            }
        }
    }

    /**
     * Lazy, so one Runnable instance is reused. Schedulers.cancel and postDelayed always get that
     * same instance, which is how stopPermissionTimer reaches the pending run.
     */
    private val _checkTask by lazy { Runnable { doCheckTask() } }

    /**
     * 麦克风授权状态回调, 处理UI反馈逻辑封装
     */
    private class CheckCallbackDelegate(
        @InternalMicPermisCheckScene private val _scene: Int,
        private val _isForceNotify: Boolean,
        private val _callback: MicPermissionCheckCallback?,
        private val _curPage: FragmentActivity,
        private val _bizViewService: BizViewServiceDelegate,
        private val _onlineStateManager: BizOnlineStateManagerDelegate
    ) : MicPermissionCheckCallback {

        companion object {

            /**
             * Kept in the companion, so it is shared by every delegate. A new result from any
             * check dismisses the dialog shown by an earlier one. The SoftReference does not keep
             * the dialog alive.
             */
            private var latestTipsDialog: SoftReference<BizDialog?>? = null

            // 授权检查状态，避免重复回调状态，[[PERMISSION_STATE_UNKNOWN]], [[PERMISSION_STATE_GRANTED]] 或者 [[PERMISSION_STATE_DENIED]]
            var curGrantState = PERMISSION_STATE_UNKNOWN

            /**
             * Dismisses the tracked dialog if it still exists, then drops the reference so the
             * next dismiss does nothing.
             */
            fun dismissLatestTipsDialog() {
                // 清除弹窗提示对象引用
                latestTipsDialog?.get()?.dismiss()
                latestTipsDialog = null
            }
        }

        /**
         * The global listener notification is handed to Schedulers.post rather than called inline
         * from the permission result.
         */
        private fun callbackListeners(isGranted: Boolean) {
            Schedulers.post(object : Runnable {
                override fun run() {
                    AudioRecordBizHolder.notifyMicPermissionStateChanged(isGranted)
                }
            })
        }

        /**
         * 根据状态变化通知前台界面提示弹窗
         */
        private fun showTipsDialogIfNeed(isGranted: Boolean) {
            // Clears the previous dialog before anything else, so at most one tips dialog is
            // tracked. On a grant this removes an old denial prompt and shows nothing new.
            dismissLatestTipsDialog()
            if (isGranted)
                return

            // The internal scene picks the dialog. The action block of each dialog shows the
            // go-to-settings toast. Any scene outside 0 to 3 yields null.
            val dialog = when (_scene) {
                // 默认场景
                0 ->
                    _bizViewService.showDefaultDialog(_curPage, _scene) {
                        showToast(_curPage) { _bizViewService.showToast(it) }
                    }
                // 出车前拦截场景
                1 ->
                    _bizViewService.showStartOffDialog(_curPage, _scene) {
                        showToast(_curPage) { _bizViewService.showToast(it) }
                    }
                // 听单中场景（无订单服务）
                2 -> {
                    // 重置在线状态本地缓存数据
                    _onlineStateManager.resetOnlineCache()
                    // Scene 2 first resets the cached online state, then shows the auto-end
                    // dialog.
                    _bizViewService.showAutoEndOffDialog(_curPage, _scene) {
                        showToast(_curPage) { _bizViewService.showToast(it) }
                    }
                }
                // 订单服务中场景
                3 ->
                    _bizViewService.showTripCheckDialog(_curPage, _scene) {
                        // Scene 3 also starts MicPermissionCheckFragment with this delegate as its
                        // callback, so that check's result comes back through onGranted or
                        // onDenied and the dedup rules below.
                        MicPermissionCheckFragment.startCheckFragment(_scene, _curPage, this, AudioRecordBizHolder.logger())
                        showToast(_curPage) { _bizViewService.showToast(it) }
                    }
                else -> null
            }
            // A null dialog is also wrapped, so a later dismiss finds nothing and just clears the
            // field.
            latestTipsDialog = SoftReference(dialog)
        }

        /**
         * The caller's callback is called before the dedup check, so it receives every result even
         * when the dialog and global notify are skipped.
         */
        override fun onGranted() {
            log("${internalSceneName(_scene)}麦克风权限状态：已授权")
            _callback?.onGranted()
            notifyGrantState(true)
        }

        /**
         * Same order as onGranted. A denial always reaches the caller, even when the dialog is
         * suppressed.
         */
        override fun onDenied() {
            log("${internalSceneName(_scene)}麦克风权限状态：已禁止")
            _callback?.onDenied()
            notifyGrantState(false)
        }

        /**
         * Example: curGrantState is DENIED and a poll with isForceNotify false sees denied again,
         * so it only logs. The record-error path passes true, so the dialog and the global notify
         * repeat even though nothing changed.
         */
        private fun notifyGrantState(isGranted: Boolean) {
            val state = if (isGranted) PERMISSION_STATE_GRANTED else PERMISSION_STATE_DENIED
            if (_isForceNotify || curGrantState != state) {
                curGrantState = state
                showTipsDialogIfNeed(isGranted)
                callbackListeners(isGranted)
            } else
                log("取消批量回调麦克风权限状态（未变化：$isGranted，且非强制回调）:${internalSceneName(_scene)}")
        }
    }

    /**
     * 麦克风授权状态检查场景扩展，添加的扩展场景，将在检测时映射到对应默认检测场景
     */
    internal annotation class InternalMicPermisCheckScene


    /**
     * Registering in the constructor means events start arriving as soon as the checker is built.
     * This instance implements all five listener types.
     */
    init {
        AudioRecordBizHolder.serviceConfig().addOnlineStateChangedListener(this)
        AudioRecordBizHolder.serviceConfig().addLoginStateChangedListener(this)

        AudioRecordBizHolder.serviceConfig().addAudioRecordStateListener(this)
        AudioRecordBizHolder.serviceConfig().addAudioRecordErrorListener(this)
        AudioRecordBizHolder.serviceConfig().addOrderOrStateChangedListener(this)
    }

    /**
     * Under the new record control, polling survives a pause while a record cache exists. Under
     * the old rules it survives while serving or online. Otherwise the pending run is cancelled.
     */
    override fun onAudioRecordPause() {
        if (ExtendRecordControlApollo.isEnabled()) {
            // 读取录音暂停后缓存状态（在线或驾驶中）
            if (_onlineStateManager.hasRecordCache())
                return
        } else {
            // 旧版受录音状态调度
            if (_orderServingManager.isServing() || _onlineStateManager.isOnline())
                return
        }

        // 非上述业务状态，则停止轮训检查麦克风相关权限
        stopPermissionTimer()
    }

    /**
     * Uses the same keep-or-stop rules as onAudioRecordPause.
     */
    override fun onAudioRecordResume() {
        if (ExtendRecordControlApollo.isEnabled()) {
            // 读取录音启动后的缓存状态（在线或驾驶中）
            if (_onlineStateManager.hasRecordCache())
                return
        } else {
            // 旧版受录音状态调度
            if (_orderServingManager.isServing() || _onlineStateManager.isOnline())
                return
        }

        // 非上述业务状态，则停止轮训检查麦克风相关权限
        stopPermissionTimer()
    }

    /**
     * Starting recording restarts the polling chain from a fresh 10 s delay.
     */
    override fun onAudioRecordStart() {
        startPermissionTimer()
    }

    /**
     * Stopping recording also restarts polling rather than ending it.
     */
    override fun onAudioRecordStop() {
        startPermissionTimer()
    }

    override fun onErrorOccurred(errNo: Int) {
        // Only the listed start-recording error codes are treated as a possible permission loss;
        // any other code is ignored.
        if (errNo !in ERROR_CODE_OF_START_RECORD)
            return

        // A start failure during a system phone call is not treated as a permission problem.
        if (CallStateReceiver.isInCall(AudioRecordBizHolder.audioRecordApplicationContext())) {
            // 系统通话中不做处理
            return
        }

        val activity = _acquireTopActivity.invoke()
        if (activity == null) {
            log("录音启动失败(errCode=$errNo)，当做无麦克风权限处理 -> 当前页面为空，取消处理")
            return
        }

        log("录音启动失败(errCode=$errNo)，当做无麦克风权限处理")
        // Checked as scene 3 and forced, so a denial shows the trip-check dialog again even if
        // DENIED was already recorded.
        checkMicPermission(3, activity, null, true)
    }

    override fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        val opInitiative = if (triggeredBySetOnline) "手动" else "自动"
        val opStatus = if (isOnline) "出车" else "收车"
        log("$opInitiative${opStatus}成功")
        // Going online runs an immediate forced check in scene 2, unless the online state came
        // automatically while serving. Polling is then restarted in both cases.
        if (isOnline) {
            // 出车操作同步检查录音相关权限
            // 1. 手动点击出车，需弹出授权弹窗
            // 2. 自动触发出车，服务状态下不需要弹窗提示
            if (triggeredBySetOnline || !_orderServingManager.isServing())
                // The top activity may be null here; checkMicPermission then tries the top
                // activity again and, if it is still null, logs and returns.
                checkMicPermission(2, _acquireTopActivity.invoke(), null, true)
            startPermissionTimer()
        } else if (!_orderServingManager.isServing()) {
            // 收车导致（在服务状态下不需要处理状态）
            if (ExtendRecordControlApollo.isEnabled()) {
                // 同时无录音缓存状态（无缓存状态下，将不录音），可停止检查麦克风相关权限
                if (!_onlineStateManager.hasRecordCache())
                    stopPermissionTimer()
            } else {
                // 旧版本先做处理
                stopPermissionTimer()
            }
        }
    }

    /**
     * Finished orders and orders that cannot record leave polling untouched; any other order or
     * state change restarts it.
     */
    override fun onOrderOrStateChanged(order: BizOrder) {
        // 只有在服务状态下且未完单，才需检查
        if (order.isFinished() || !order.canRecord())
            return

        log("订单or服务状态变化（未完单） -> 触发轮训麦克风权限任务")
        startPermissionTimer()
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        val hasCache = _onlineStateManager.hasRecordCache()
        log("账户${if(isLogin) "已登录" else "已退登"}(${if (hasCache) "无录音缓存/已出车" else "有录音缓存/已收车"})")
        // Re-login with a record cache gets an unforced scene-2 check and a polling restart. Any
        // other login change stops polling.
        if (isLogin && hasCache) {
            // 登录状态(直接重登录)变化后，检测不上在线状态变化，将在登录状态变化后，补偿触发权限检测及轮训
            // 此处将不会主动弹出弹窗提示，避免频弹
            checkMicPermission(2, _acquireTopActivity.invoke(), null, false)
            startPermissionTimer()
        } else {
            stopPermissionTimer()
        }
    }

    /**
     * Only cancels the pending run. A run already executing still reposts itself if
     * canCheckMicPermission passes.
     */
    private fun stopPermissionTimer() {
        log("停止定时任务（轮训麦克风授权状态）")
        Schedulers.cancel(_checkTask)
    }

    private fun startPermissionTimer() {
        log("开始定时任务（轮训麦克风授权状态）")
        // A pending run is cancelled first, so repeated starts keep one polling chain.
        Schedulers.cancel(_checkTask)
        Schedulers.postDelayed(_checkTask, PERMISSION_CHECK_INTERVAL)
    }

    /**
     * The task reposts itself only after canCheckMicPermission passes, so one failed check ends
     * the chain until something calls startPermissionTimer again.
     */
    private fun doCheckTask() {
        log("麦克风授权状态轮训任务触发")
        if (!canCheckMicPermission()) {
            log("麦克风授权状态轮训任务取消")
            return
        }

        // Scene 3 while serving, otherwise 2. The poll is unforced, so a repeated denial does not
        // re-show the dialog.
        val tarScene = if (_orderServingManager.isServing())
            3
        else
            // 只有在在线状态下，才会开启轮训
            2
        checkMicPermission(tarScene, _acquireTopActivity.invoke(), null, false)

        log("麦克风授权状态轮训任务触发 -> 继续轮训")
        Schedulers.postDelayed(_checkTask, PERMISSION_CHECK_INTERVAL)
    }

    /**
     * 判断是否可以检查麦克风授权状态
     */
    private fun canCheckMicPermission(): Boolean {
        // Login is checked first; being logged out blocks the check under both record-control
        // rules.
        if (!_passportManager.isLogin()) {
            log("不能check麦克风授权状态（未登录）")
            return false
        }

        if (ExtendRecordControlApollo.isEnabled()) {
            /**
             * 新的录音控制判断规则：有录音启动缓存状态
             */
            if (!_onlineStateManager.hasRecordCache()) {
                log("不能check麦克风授权状态（没有缓存）/没出车")
                return false
            }
        } else {
            /**
             * 老的录音控制判断规则：出车状态下，或服务中且当前订单可录音
             */
            if (!_onlineStateManager.isOnline()) {
                if (!_orderServingManager.isServing()) {
                    log("不能check麦克风授权状态（未出车&未服务）")
                    return false
                } else if (_orderServingManager.getCurrentOrder()?.canRecord() == false) {
                    log("不能check麦克风授权状态（未出车&服务中&当前订单不能录音）")
                    return false
                }
            }
        }

        return true
    }

    /**
     * 触发检查麦克风录音权限（不主动提示弹窗）
     */
    fun triggerCheckMicPermission(@MicPermissionCheckScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        // Not forced: the dialog and global notify fire only when the state differs from
        // curGrantState.
        val tarScene = mapScene(scene)
        log("触发检查麦克风权限：scene = ${sceneName(scene)}, mappedScene = ${internalSceneName(tarScene)}, callback = $callback")
        checkMicPermission(tarScene, curPage, callback, false)
    }

    /**
     * 主动触发弹窗，引导用户去设置，根据场景调用MicPermissionChecker。
     */
    fun requestMicPermission(@MicPermissionCheckScene scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val tarScene = mapScene(scene)
        AudioRecordBizHolder.logger().debug("触发请求麦克风权限：scene = ${sceneName(scene)}, mappedScene = ${internalSceneName(tarScene)}, callback = $callback, curPage = ${curPage?.javaClass?.name}")
        // Forced, so the caller always gets the dialog and notify behaviour, even when the state
        // is unchanged.
        performRequestMicPermission(tarScene, curPage, callback, true)
    }

    private fun performRequestMicPermission(
        @InternalMicPermisCheckScene scene: Int, curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?, isForceNotify: Boolean
    ) {
        val finalPage = curPage ?: _acquireTopActivity.invoke()

        if (finalPage == null) {
            log("取消触发请求麦克风权限（当前页面非FragmentActivity）：scene = ${internalSceneName(scene)}, callback = $callback")
            // With no page, only the caller's callback hears a denial. No delegate is made, so
            // curGrantState, the dialog and the global notify are untouched.
            callback?.onDenied()
            return
        }

        log("请求麦克风权限：scene = ${internalSceneName(scene)}, callback = $callback, isForceNotify = $isForceNotify, finalPage = ${finalPage.javaClass.name}")
        // The actual request goes through MicPermissionCheckFragment with a fresh delegate. The
        // extra block lets it ask the view service for a float card view on the same page.
        MicPermissionCheckFragment.requestMicPermission(scene, finalPage, createCheckCallback(scene, isForceNotify, callback, finalPage)) {
            _bizViewService.createFloatCardView(finalPage)
        }
    }


    private fun createCheckCallback(
        @InternalMicPermisCheckScene scene: Int, isForceNotify: Boolean,
        callback: MicPermissionCheckCallback?, curPage: FragmentActivity
    ): MicPermissionCheckCallback {
        // Each check builds a new delegate; only latestTipsDialog and curGrantState, both in the
        // companion, carry over between checks.
        return CheckCallbackDelegate(scene, isForceNotify, callback, curPage, _bizViewService, _onlineStateManager)
    }

    private fun checkMicPermission(
        @InternalMicPermisCheckScene scene: Int, curPage: FragmentActivity?,
        callback: MicPermissionCheckCallback?, isForceNotify: Boolean
    ) {
        val finalPage = curPage ?: _acquireTopActivity.invoke()
        if (finalPage == null) {
            log("取消触发检查麦克风权限（当前FragmentActivity页面为空）：scene = ${internalSceneName(scene)}, callback = $callback")
            callback?.onDenied()
            return
        }

        log("检查麦克风权限：scene = ${internalSceneName(scene)}, callback = $callback, isForceNotify = $isForceNotify, finalPage = ${finalPage.javaClass.name}")
        val finalCallback = createCheckCallback(scene, isForceNotify, callback, finalPage)
        // The result comes from a synchronous query, with no prompt of its own; any prompt comes
        // from the delegate's dialog.
        if (hasMicPermission())
            finalCallback.onGranted()
        else
            finalCallback.onDenied()
    }

    fun hasMicPermission(): Boolean {
        // Queries with the application context, so the result does not depend on which page was
        // resolved.
        val hasPermission = MicPermissionCheckFragment.hasMicPermission(AudioRecordBizHolder.audioRecordApplicationContext())
        log("查询麦克风权限：$hasPermission")
        return hasPermission
    }

    /**
     * 麦克风场景映射：行程结束场景(4)、H5调用场景(5)映射到出车前拦截(1)、听单中(2)或订单服务中(3)场景
     */
    @InternalMicPermisCheckScene
    private fun mapScene(@MicPermissionCheckScene scene: Int): Int = when (scene) {
        // Example: scene 4 while offline becomes 1. Scene 5 while serving becomes 3, even if also
        // online. Scenes 0 to 3 pass through unchanged, so scene 0 reaches the default-dialog
        // branch.
        4 ->
            if (_onlineStateManager.isOnline())
                2
            else
                1
        5 ->
            if (_orderServingManager.isServing())
                3
            else if (_onlineStateManager.isOnline())
                2
            else
                1
        else -> scene
    }

    /**
     * Dismisses the tips dialog shared by all delegates, not only ones created by this checker.
     */
    internal fun clearTipsDialog() {
        CheckCallbackDelegate.dismissLatestTipsDialog()
    }
}
