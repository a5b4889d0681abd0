/*
 * Runs a native fusion-location engine on a dedicated dispatcher and fans its results out to
 * registered listeners. start and stop flip isRunning at once on the calling thread, while the
 * native init or shutdown is posted to run later, so the flag reflects the request rather than the
 * engine state. Once started, the native listener feeds each fused location into
 * locationOutPutStrategy. That method filters bad fixes, then notifies location listeners, slope
 * and confidence callbacks, and GNSS calibration callbacks, each held in its own set.
 */
package com.didi.flp.v3

import androidx.annotation.Keep
import com.didi.flp.utils.ApolloProxy
import com.didi.flp.v3.jni.JniUtils
import com.didi.flp.v3.jni.NativeUtils
import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraGNSSCalInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo
import com.didichuxing.bigdata.dp.locsdk.common.DLocationListener
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin
import com.didichuxing.bigdata.dp.locsdk.common.ext.isLocCorrect
import com.didichuxing.bigdata.dp.locsdk.common.ext.isNaNError
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import fuseloc.FuseLocRestartMgr
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import service.ImplementsInterface
import vdr.location.LocationConfigKeys

/**
 * VDR 定位插件：在 VDR 线程上启动/停止原生引擎，并把融合定位结果及其附加状态分发给各回调。
 */
@Keep
@ImplementsInterface(DLocationPlugin::class, "alias_didi_vdr")
open class VDRLocationPlugin : DLocationPlugin {

    /**
     * Copy-on-write sets ignore duplicate registrations and let dispatch iterate a snapshot, so
     * adding or removing a listener from inside a callback does not change who receives the
     * current location.
     */
    private val mDLocationListenerList by lazy { CopyOnWriteArraySet<DLocationListener>() }
    private val mSlopeStatusCallBackList by lazy { CopyOnWriteArraySet<SlopeStatusCallBack>() }
    private val mLowConfidenceStatusCallBackList by lazy { CopyOnWriteArraySet<LowConfidenceStatusCallBack>() }
    private val mGnssCalResultCallBackCallBackList by lazy { CopyOnWriteArraySet<GnssCalResultCallBack>() }

    companion object {
        /**
         * Shared instance; the constructor stays public, and every instance keeps its own listener
         * sets and running flag.
         */
        val vdrLocationPlugin = VDRLocationPlugin()
    }

    /**
     * start sets this true and stop sets it false before their posted work runs; it guards both
     * methods against repeat calls.
     */
    val isRunning: AtomicBoolean by lazy {
        AtomicBoolean(false)
    }

    /**
     * 丢弃 NaN 或未校正的定位（并交由重启逻辑处理），其余分发给各监听和回调。
     */
    private fun locationOutPutStrategy(location: DLocation?) {
        // NaN is checked before correctness, so a fix failing both triggers a restart with reason
        // "Nan"; either way nothing is dispatched for that fix.
        if (location != null && location.isNaNError()) {
            LogHelper.loge("[ESKF] --> DLocation isNaNError")
            FuseLocRestartMgr.restartFuseLocEngine("Nan", location)
            return
        }
        if (location != null && !location.isLocCorrect()) {
            LogHelper.loge("[ESKF] --> DLocation locCorrect")
            FuseLocRestartMgr.restartFuseLocEngine("Correct", location)
            return
        }
        // A null location passes both checks above but reaches no listener or callback, since
        // every branch below needs a non-null location.
        mDLocationListenerList.forEach {
            if (location != null) {
                it.onLocationChanged(location)
            }
        }
        // Slope status 0 maps to TUNNEL_OUT and 1 to TUNNEL_IN; any other value, or a location
        // without a VDR extra, notifies nothing.
        mSlopeStatusCallBackList.forEach {
            location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.let { vdrInfo ->
                when (vdrInfo.slopeStatus) {
                    0 -> {
                        it.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_OUT)
                    }
                    1 -> {
                        it.onSlopeStatusChanged(SlopeStatusEnum.TUNNEL_IN)
                    }
                }
            }

        }
        // Same pattern for confidence: 0 maps to HIGH and 1 to LOW, and other values are skipped.
        mLowConfidenceStatusCallBackList.forEach {
            location?.getDLocationExtra(DLocationExtraVDRInfo::class.java)?.let { vdrInfo ->
                when (vdrInfo.lowConfidenceStatus) {
                    0 -> {
                        it.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.HIGH)
                    }
                    1 -> {
                        it.onLowConfidenceStatusChanged(LowConfidenceStatusEnum.LOW)
                    }
                }
            }
        }
        mGnssCalResultCallBackCallBackList.forEach {
            // GNSS info is looked up by class name in the extra map; the safe cast skips the
            // callback when the entry is absent or of another type.
            val calInfo = location?.dLocationExtraMap?.get(DLocationExtraGNSSCalInfo::class.java.name)
            (calInfo as? DLocationExtraGNSSCalInfo)?.let { gnssInfo ->
                it.onGnssCalResultChanged(gnssInfo)
            }
        }
    }

    override fun destroy() {
        super.destroy()
        stop()
    }

    override fun getServiceProvider(): ImplementsInterface? {
        return super.getServiceProvider()
    }

    /**
     * stop clears isRunning first, so the following start is not short-circuited; both methods
     * post their native work to the VDR dispatcher.
     */
    override fun reStart() {
        stop()
        start()
    }

    fun removeGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.remove(gnssCalResultCallBack)
    }

    /**
     * Removal mirrors registration: both the parent's bookkeeping and the local set are updated.
     */
    override fun removeLocationListener(locationListener: DLocationListener) {
        super.removeLocationListener(locationListener)
        mDLocationListenerList.remove(locationListener)
    }


    fun removeLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.remove(lowConfidenceStatusCallBack)
    }

    fun removeSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.remove(slopeStatusCallBack)
    }

    fun setGnssCalResultCallBack(gnssCalResultCallBack: GnssCalResultCallBack) {
        mGnssCalResultCallBackCallBackList.add(gnssCalResultCallBack)
    }

    override fun setLocationListener(locationListener: DLocationListener) {
        super.setLocationListener(locationListener)
        mDLocationListenerList.add(locationListener)
    }

    fun setLowConfidenceStatusCallBack(lowConfidenceStatusCallBack: LowConfidenceStatusCallBack) {
        mLowConfidenceStatusCallBackList.add(lowConfidenceStatusCallBack)
    }

    fun setSlopeStatusCallBack(slopeStatusCallBack: SlopeStatusCallBack) {
        mSlopeStatusCallBackList.add(slopeStatusCallBack)
    }

    override fun start() {
        // A second start while the flag is set is ignored, so native init is not posted twice.
        if (isRunning.get()) {
            return
        }
        vdrThreadDispatcher().post {
            // Config values are read inside the posted task, so they are the ones current when the
            // task runs, not when start was called.
            val isUseGnss = ApolloProxy.getInstance().getFusionConfig().isUseGnss
            val fusionVersion = ApolloProxy.getInstance().getFusionConfig().fusionVersion
            val is84 = ApolloProxy.getInstance().getFusionConfig().is84
            LogHelper.loge("ESKF start isMinSystem=${LocationConfigKeys.debugFlag}, IS_DEBUG=false, isUseGnss=${isUseGnss}, fusionVersion=${fusionVersion}, is84=${is84}")

            JniUtils.initWrapper(-2, false, LocationConfigKeys.debugFlag, isUseGnss, fusionVersion, is84)
            JniUtils.startVDR()
            // The last recorded ephemeris path is passed to the engine only when one has been
            // recorded.
            if (Utils.sLastSuccessEphemerisFilePath.isNotEmpty()) {
                JniUtils.setEphFilePath(Utils.sLastSuccessEphemerisFilePath)
            }
            // The native listener is installed after the engine starts, and each start installs it
            // again.
            NativeUtils.setFuseLocNativeListener { dLocation ->
                locationOutPutStrategy(dLocation)
            }
        }
        // Set immediately, before the posted task runs, so isRunning reports that a start was
        // requested, not that it finished.
        isRunning.set(true)
    }


    /**
     * Like start, this clears the flag at once while stopVDR runs later on the dispatcher; the
     * native listener is left installed.
     */
    override fun stop() {
        if (!isRunning.get()) return
        vdrThreadDispatcher().post {
            LogHelper.loge("ESKF stop")
            JniUtils.stopVDR()
        }
        isRunning.set(false)
    }

    /**
     * Callbacks receive the mapped enums, never the raw status integers.
     */
    interface SlopeStatusCallBack {
        fun onSlopeStatusChanged(slopeStatus: SlopeStatusEnum)
    }

    enum class SlopeStatusEnum {
        TUNNEL_OUT,
        TUNNEL_IN
    }

    interface LowConfidenceStatusCallBack {
        fun onLowConfidenceStatusChanged(lowConfidenceStatusEnum: LowConfidenceStatusEnum)
    }

    enum class LowConfidenceStatusEnum {
        LOW,
        HIGH
    }

    interface GnssCalResultCallBack {
        fun onGnssCalResultChanged(dLocationExtraGNSSCalInfo: DLocationExtraGNSSCalInfo)
    }


}
