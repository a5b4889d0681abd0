// Stand-in for the host SDK's face-verification service entry point, which the passport module takes as a dependency.
package com.didi.sdk.business.api;

/** The host's face-verification service; the passport module only holds on to it. */
public final class FaceVerifyService {
    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    private FaceVerifyService() {
    }

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }
}
