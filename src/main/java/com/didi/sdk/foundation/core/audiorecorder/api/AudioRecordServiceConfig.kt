package com.didi.sdk.foundation.core.audiorecorder.api

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity

/**
 * What the host hands to AudioRecordService.init next to the recorder config: the app context,
 * whether the build is debuggable, the current page and the business managers the recorder asks
 * about login, online and order state, speech, dialogs and uploads. Any manager may be absent.
 */
class AudioRecordServiceConfig @JvmOverloads constructor(
    val appContext: Context,
    val isDebuggable: Boolean = false,
    val activity: FragmentActivity? = null,
    val bizManagers: AudioRecordBizManagers? = null
) {

    /**
     * Every manager is optional. AudioRecordBizHolder treats a missing one as a default: normal
     * scene, audio enabled, empty business id and no uploader.
     */
    class AudioRecordBizManagers @JvmOverloads constructor(
        val bizOnlineStateManager: BizOnlineStateManager? = null,
        val bizOrderServingManager: BizOrderServingManager? = null,
        val bizPassportManager: BizPassportManager? = null,
        val ttsService: TtsService? = null,
        val bizViewService: BizViewService? = null,
        val bizAudioUploader: BizAudioUploader? = null
    ) {

        /**
         * The driver's shift state; calls its listeners when the driver goes on or off shift.
         */
        interface BizOnlineStateManager {
            fun isOnline(): Boolean

            /**
             * True while recordings of an earlier shift are still waiting to be uploaded.
             */
            fun hasRecordCache(): Boolean

            fun resetOnlineCache()

            fun interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        /**
         * The order being served.
         */
        interface BizOrderServingManager {
            /**
             * True makes AudioRecordBizHolder report the "trip" scene.
             */
            fun isServing(): Boolean

            /**
             * May be null; audio then stays enabled and the business id is empty.
             */
            fun getCurrentOrder(): BizOrder?

            interface BizOrder {
                fun isFinished(): Boolean

                /**
                 * False for orders that must not be recorded.
                 */
                fun canRecord(): Boolean

                // Null is reported as an empty business id.
                fun getBaseProductId(): String?
            }

            fun interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }

            interface TravelServingStateChangedListener
        }

        interface BizPassportManager {
            fun isLogin(): Boolean

            fun interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        /**
         * The host's speech player.
         */
        interface TtsService {
            interface TtsListener
        }

        /**
         * The host's dialogs, permission card and toasts.
         */
        interface BizViewService {
            /**
             * Needs an Activity to show on; any text or callback may be null.
             */
            fun showDialog(
                activity: Activity,
                title: String?,
                content: String?,
                confirmTxt: String?,
                confirmCallback: (() -> Unit)?,
                cancelTxt: String?,
                cancelCallback: (() -> Unit)?
            ): BizDialog?

            fun createFloatCardView(context: Context): BizPermissionFloatCardView?

            fun showToast(msg: String?)

            interface BizDialog {
                fun dismiss()
            }

            /**
             * The floating card that asks for the microphone permission.
             */
            abstract class BizPermissionFloatCardView(context: Context) : FrameLayout(context)
        }

        /**
         * Uploads a finished recording with its params.
         */
        interface BizAudioUploader {
            /**
             * The file is given as a path, with the params to send along with it.
             */
            fun upload(file: String, params: Map<String, Any?>, callback: AudioUploadCallback)

            interface AudioUploadCallback {
                fun onUploadFailed()

                fun onUploadSuccess(response: UploadResponse)
            }

            /**
             * The server's answer: errno 0 is success; retry asks to upload again later.
             */
            open class UploadResponse @JvmOverloads constructor(
                val errno: Int = 0,
                val errmsg: String? = null,
                val retry: Int = 0
            )
        }
    }
}
