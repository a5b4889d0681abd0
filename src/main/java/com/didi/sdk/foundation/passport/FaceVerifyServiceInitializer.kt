/*
 * A shared no-argument function object that returns FaceVerifyService.getInstance(), so it can be
 * passed wherever a () -> FaceVerifyService is expected.
 */
package com.didi.sdk.foundation.passport

import com.didi.sdk.business.api.FaceVerifyService

internal class FaceVerifyServiceInitializer : () -> FaceVerifyService {

    override fun invoke(): FaceVerifyService {
        return FaceVerifyService.getInstance()
    }

    companion object {
        val faceVerifyServiceInstance = FaceVerifyServiceInitializer()
    }
}
