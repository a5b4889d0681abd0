/*
 * Wraps several identity-check flows behind one singleton: face verification through DiFace,
 * car-face and audio collection through OneSdkLauncher, and a token request through
 * ProcedureManager. initialize hands the configured host to DiFace and ProcedureManager and
 * initializes all three components. Each start method builds its SDK parameters from its argument
 * and the shared SdkManager config (host, appId, reporter). It reports the outcome through the
 * config's reporter where one is set, then hands the result to the optional callback.
 */
package app.faceverify

import android.content.Context
import android.text.TextUtils
import androidx.annotation.NonNull
import androidx.annotation.Keep
import com.didi.safety.onesdk.BIZ_TYPE
import com.didi.safety.onesdk.CollectResult
import com.didi.safety.onesdk.OneSdkParam
import com.didi.sdk.business.api.AbTestApi
import com.didi.sdk.business.api.ActivityHostApi
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.FaceContract
import com.didi.sdk.business.api.LocationApi
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.OmegaTracker
import com.didi.sdk.business.api.SdkManager
import com.didi.sdk.business.api.UserApi
import com.didichuxing.diface.DiFace
import com.didichuxing.diface.DiFaceConfig
import com.didichuxing.diface.DiFaceParam
import com.didichuxing.diface.core.DiFaceResult
import launcher.OneSdkLauncher
import org.json.JSONObject
import procedure.ProcedureManager
import session.ProcedureSession

object FaceVerifyHelper {
    /**
     * Prefix for every log line written by this object.
     */
    private const val TAG = "FaceVerifyHelper -> "

    /**
     * 人脸识别接入人自定义上报：人脸识别服务错误
     */
    internal const val FACE_RESULT_CODE_SERVER_ERROR = 3

    /**
     * The host is set on DiFace and on ProcedureManager before each is prepared or initialized, so
     * both work against the configured host.
     */
    fun initialize(@NonNull context: Context) {
        DiFace.setHost(SdkManager.getInstance().config.host)
        DiFace.prepare()
        ProcedureManager.instance.setHost(SdkManager.getInstance().config.host)
        ProcedureManager.instance.init(context)
        OneSdkLauncher.init(context)
    }

    /**
     * With JvmOverloads, Java callers also get an overload without the callback, in which case the
     * result is only reported.
     */
    @JvmOverloads
    @Keep
    fun startFaceVerify(params: FaceContract.StartParams, callback: FaceContract.StartCallback? = null) {
        // DiFace is initialized again on every start, with the application context and the app's
        // debug flag.
        DiFace.init(DiFaceConfig.Builder()
                .setContext(ActivityHostApi.getInstance().appContext)
                .setDebuggable(AppInfo.getInstance().isDebuggable)
                .build()
        )
        Logger2.getInstance().debug(TAG, "start. bizCode = ${params.bizCode}")
        // A null result from the SDK still reaches the callback, as a failure without a code.
        DiFace.start(buildFaceParam(params)) { diFaceResult ->
            val faceResult = convertResult(diFaceResult)
                    ?: FaceContract.FaceResult().apply { resultCode = -1; resultMessage = "no result" }
            // Only failures are reported; the callback decides what to do with either.
            if (faceResult.resultCode != DiFaceResult.ResultCode.SUCCESS.resultCode) {
                // 统一上报失败
                reportFailure(params.bizCode, faceResult.sessionId, faceResult)
            }

            // A server error is also reported as a session report carrying FACE_RESULT_CODE_SERVER_ERROR.
            if (isServerError(faceResult)) {
                // 人脸识别服务错误，给埋点上报
                SdkManager.getInstance().config.reporter?.reportSession(
                    params.bizCode, FACE_RESULT_CODE_SERVER_ERROR, faceResult.sessionId
                )
            }

            // The callback runs only after the failure and server-error reports have been sent.
            callback?.onResult(faceResult)
        }
    }

    /**
     * Matches on resultCode alone, and subCode is ignored. A result with code 3 and any subCode
     * counts, and a null result never does.
     */
    fun isServerError(result: FaceContract.FaceResult?): Boolean {
        return result != null && result.resultCode == FACE_RESULT_CODE_SERVER_ERROR
    }

    /**
     * Returns null for a null SDK result. If the SDK result has no resultCode, only sessionId and
     * uniCode are copied, and code, subCode and message keep FaceResult's defaults.
     */
    private fun convertResult(dFaceResult: DiFaceResult?): FaceContract.FaceResult? {
        var faceResult: FaceContract.FaceResult? = null
        if (dFaceResult != null) {
            faceResult = FaceContract.FaceResult()
            faceResult.sessionId = dFaceResult.sessionId
            faceResult.uniCode = dFaceResult.uniCode
            val resultCode = dFaceResult.resultCode
            if (resultCode != null) {
                faceResult.resultCode = resultCode.resultCode
                faceResult.subCode = resultCode.subCode
                faceResult.resultMessage = resultCode.resultMessage
                Logger2.getInstance().info(TAG, "result: ${resultCode.resultCode}, ${resultCode.subCode}, ${resultCode.resultMessage}")
            } else {
                Logger2.getInstance().info(TAG, "result: null")
            }
        }
        return faceResult
    }

    /**
     * Optional fields are set only when non-empty, so the DiFaceParam defaults stay in place for
     * empty host, extra or guide text.
     */
    private fun buildFaceParam(params: FaceContract.StartParams): DiFaceParam {
        val faceParam = DiFaceParam()
        faceParam.setAppId(SdkManager.getInstance().config.appId)
        faceParam.setBizCode(params.bizCode)
        if (!TextUtils.isEmpty(SdkManager.getInstance().config.host)) {
            faceParam.setHost(SdkManager.getInstance().config.host)
        }
        // A non-empty accessToken from the caller wins; a null or empty one falls back to the
        // logged-in user's ticket.
        if (!TextUtils.isEmpty(params.accessToken)) {
            faceParam.setAccessToken(params.accessToken)
        } else {
            faceParam.setAccessToken(UserApi.getInstance().ticket)
        }
        faceParam.setSessionId(params.sessionId)
        if (!TextUtils.isEmpty(params.extra)) {
            faceParam.setExtra(params.extra)
        }
        // Either non-empty field is enough, and both are passed, so one of them may be empty or
        // null.
        if (!TextUtils.isEmpty(params.guideNotesTitle) || !TextUtils.isEmpty(params.guideNotesContent)) {
            faceParam.setGuideNotes(params.guideNotesTitle, params.guideNotesContent)
        }
        // Coordinates are sent as decimal strings; with no known location they are left unset.
        val location = LocationApi.getInstance().location
        if (location != null) {
            faceParam.setLatitude(location.latitude.toString())
            faceParam.setLongitude(location.longitude.toString())
        }
        return faceParam
    }

    /**
     * The reporter, if configured, always gets the failure. The tracking event is sent only while
     * the named AB experiment is enabled, and its map values may be null.
     */
    private fun reportFailure(bizCode: Int, sessionId: String?, result: FaceContract.FaceResult) {
        val reporter = SdkManager.getInstance().config.reporter
        reporter?.reportFailure(bizCode, sessionId, result)

        if (AbTestApi.getInstance().get("hhdriver_face_verify_stat").isEnabled) {
            val map = mapOf("session_id" to sessionId,
                    "uni_code" to result.uniCode,
                    "result_code" to result.resultCode,
                    "sub_code" to result.subCode,
                    "result_message" to result.resultMessage
            )
            OmegaTracker.getInstance().trackEvent("hh_face_verify_fail_bt", map)
        }
    }

    /**
     * Null params count as retryable.
     */
    fun isRetryOk(params: FaceContract.StartParams?): Boolean {
        return params?.isRetryable() ?: true
    }

    /**
     * The result arrives asynchronously through onCarFaceResult, with the TokenParams kept for
     * reporting.
     */
    @JvmOverloads
    @Keep
    fun startCarFace(params: FaceContract.TokenParams, callback: FaceContract.CarFaceCallback? = null) {
        OneSdkLauncher.start(OneSdkParam.Builder()
                .setGreatId(params.greatId)
                .setOrderId(params.orderId)
                .setToken(params.token)
                .setBizType(BIZ_TYPE.TYPE_CAR_FACE)
                .setHost(SdkManager.getInstance().config.host)
                .build()) {
            onCarFaceResult(params, callback, it)
        }
    }

    private fun onCarFaceResult(params: FaceContract.TokenParams, callback: FaceContract.CarFaceCallback?, result: CollectResult) {
        // Silent requests skip the reporter, but the callback still gets the code and success
        // flag.
        if (!params.silent) {
            val reporter = SdkManager.getInstance().config.reporter
            reporter?.reportResult(params.orderId, result.code, params.greatId)
        }

        callback?.onResult(result.code, result.isSuccess)
    }

    fun isTokenInvalid(result: FaceContract.FaceResult?): Boolean {
        // Both resultCode and subCode must equal the USER_TOKEN_INVALIDATE pair. A matching code
        // with a different subCode returns false.
        return result != null && result.resultCode == DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE.resultCode
                && result.subCode == DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE.subCode
    }

    /**
     * Uses the same launcher path as startCarFace but with the audio biz type. Nothing is reported
     * here, and the callback receives only the success flag.
     */
    @JvmOverloads
    @Keep
    fun startAudio(params: FaceContract.AudioParams, callback: FaceContract.AudioCallback? = null) {
        OneSdkLauncher.start(OneSdkParam.Builder()
                .setGreatId(params.greatId)
                .setOrderId(params.orderId)
                .setToken(params.token)
                .setBizType(BIZ_TYPE.TYPE_AUDIO)
                .setHost(SdkManager.getInstance().config.host)
                .build()) {
            onAudioResult(callback, it)
        }
    }

    private fun onAudioResult(callback: FaceContract.AudioCallback?, result: CollectResult) {
        callback?.onResult(result.isSuccess)
    }

    /**
     * The token, greatId and configured host travel to ProcedureManager as a JSON params object
     * inside a session built on the application context.
     */
    @JvmOverloads
    @Keep
    fun requestToken(params: FaceContract.TokenParams, callback: FaceContract.TokenCallback? = null) {
        val json = JSONObject()
        json.put("token", params.token)
        json.put("greatId", params.greatId)
        json.put("host", SdkManager.getInstance().config.host)
        val session = ProcedureSession.Builder(ActivityHostApi.getInstance().appContext)
                .params(json)
                .build()

        // Only the first callback value, an Int response code, is used; the second is ignored.
        ProcedureManager.instance.start(session) { result, _ ->
            onTokenResult(params, callback, result)
        }
    }

    /**
     * Unlike onCarFaceResult, there is no silent check here, so every response code goes to the
     * reporter before the callback.
     */
    private fun onTokenResult(params: FaceContract.TokenParams, callback: FaceContract.TokenCallback?, responseCode: Int) {
        val reporter = SdkManager.getInstance().config.reporter
        reporter?.reportResult(params.orderId, responseCode, params.greatId)

        callback?.onResult(responseCode)
    }

}
