package com.kf.universal.open.callback;

/** The outcome of one cashier start: exactly one of these is called. */
public interface PayCallback {
    /**
     * Carries no payload: the caller learns only that the payment went through.
     */
    void onSuccess();

    void onCancel();
}
