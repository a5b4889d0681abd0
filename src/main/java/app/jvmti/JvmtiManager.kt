/*
 * Loads the native jvmtiapm library, attaches it as a JVMTI agent to this process, and exposes
 * NativeLib calls for stack traces, loaded classes and listener setup. Call initJvmti first.
 * attachAgent turns on the JDWP and Java-debuggable flags only for the duration of
 * Debug.attachJvmtiAgent. The private flags record which native states are on, so their release
 * calls run only when needed.
 */
package app.jvmti

import android.content.Context
import android.os.Build
import android.os.Debug
import ax.ResourceConfig
import com.didi.tools.jvmti.NativeLib
import com.didi.tools.jvmti.enum_.RuntimeDebugState
import com.didi.tools.jvmti.exception.JvmTiEnvFailException
import app.tracking.StateReporter
import logging.AppLogger
import ex.shouldUseAbi
import p30.ErrorMessages
import java.io.IOException

object JvmtiManager {
    /**
     * True only after attachAgent returned without an IOException; callers can check it before
     * using the native calls.
     */
    var jvmTiEnable = false
    private var tiListenerEnabled = false
    private var isHack = false

    private const val LIB_NAME = "libjvmtiapm.so"
    private const val TAG = "jvmti"

    private const val SUPPORT_ABI = "arm64-v8a"
    private val jvmtiLib = NativeLib()

    fun initJvmti(context: Context) {
        AppLogger.getInstance().info(TAG, "JVMTI core init start...")
        ResourceConfig.load(context)

        // 检测当前宿主是否需要加载jvmti
        if (!shouldUseAbi(28, 34, SUPPORT_ABI, context)) {
            return
        }

        // load jvmti lib
        System.loadLibrary("jvmtiapm");
        val classloader = this.javaClass.classLoader!!
        // Only IOException is caught; a JvmTiEnvFailException thrown by enableHack propagates out
        // of initJvmti.
        try {
            attachAgent(LIB_NAME, classloader);
        } catch (e: IOException) {
            AppLogger.getInstance().warn(TAG, "attach jvmti agent failed: $e")
            return
        }

        jvmTiEnable = true
        StateReporter.report(mapOf("jvmti_state" to "enable"))
    }

    fun addTiListener() {
        jvmtiLib.attachInit()
        tiListenerEnabled = true
    }

    fun removeTiListener() {
        // The guard runs attachRelease once per enabled state; a repeated call only logs.
        if (tiListenerEnabled) {
            jvmtiLib.attachRelease()
            tiListenerEnabled = false
        } else {
            AppLogger.getInstance().info(TAG, "TiListener has been removed already!")
        }
    }

    @Throws(JvmTiEnvFailException::class)
    private fun enableHack() {
        val r0 = jvmtiLib.setJdwpAllow(true)
        val r1 = jvmtiLib.setJavaDebuggable(true, RuntimeDebugState.KJavaDebuggableAtInit.ordinal)
        // Both native setters must return 0; otherwise the thrown exception carries the
        // ErrorMessages texts and isHack stays false.
        if (r0 == 0 && r1 == 0) {
            isHack = true;
            AppLogger.getInstance().info(TAG, "hackRelease")
        } else {
            throw JvmTiEnvFailException(
                ErrorMessages.getTitle(),
                ErrorMessages.getError(),
                ErrorMessages.getMessage(),
                ErrorMessages.getSuggestion()
            )
        }
    }

    private fun resetHack() {
        // Skips the native calls when enableHack never succeeded.
        if (isHack) {
            jvmtiLib.setJdwpAllow(false)
            jvmtiLib.setJavaDebuggable(false, RuntimeDebugState.KNonJavaDebuggable.ordinal)
            isHack = false;
            AppLogger.getInstance().info(TAG, "resetHack")
        }
    }

    fun getThreadStackTrace(thread: Thread, maxCount: Int): String {
        val stackTrace = jvmtiLib.getStackTrace(thread, maxCount)

        AppLogger.getInstance().info(TAG, "getStackTrace\r\n$stackTrace")

        return stackTrace
    }


    private fun attachAgent(agentPath: String, classLoader: ClassLoader?) {
        // Below API 28 nothing is attached and only a warning is logged, yet attachAgent returns
        // normally, so initJvmti still sets jvmTiEnable true.
        if (Build.VERSION.SDK_INT >= 28) {
            AppLogger.getInstance().info(TAG, "package Release need hack")
            this.enableHack(); // hack
            try {
                Debug.attachJvmtiAgent(agentPath, null, classLoader)
            } finally {
                this.resetHack(); // attach 结束后关闭hack
            }
        } else {
            AppLogger.getInstance().warn(TAG, "The current system version does not support jvmti! Do nothing...")
        }
    }

    /**
     * 获取该进程下已经加载的所有类
     */
    fun collectLoadedClasses(list: List<String>) {
        jvmtiLib.getLoadedClasses(list);
    }
}
