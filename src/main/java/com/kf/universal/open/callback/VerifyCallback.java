package com.kf.universal.open.callback;

/** Result of an identity verification. */
public interface VerifyCallback {
    void onFail(int channelId, int errorCode);

    /**
     * Both results name the channel, so one callback can serve several channels.
     */
    void onSuccess(int channelId, String openKey);
}
