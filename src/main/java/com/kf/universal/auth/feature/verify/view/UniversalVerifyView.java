/*
 * Keeps the verify param and callback it is handed, and copies the param's channel id into
 * checkedChannelId when init runs. getCheckedChannelId returns that copy, so a param set after
 * init has no effect until init is called again. onDestroy drops only the callback; the param
 * stays referenced.
 */
package com.kf.universal.auth.feature.verify.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;

/** The original verify view: holds the params and the channel the user has checked. */
public class UniversalVerifyView extends FrameLayout implements IUniversalVerifyView {
    protected VerifyParam verifyParam;
    protected VerifyCallback verifyCallback;
    protected int checkedChannelId;

    public UniversalVerifyView(Context context) {
        super(context);
    }

    @Override
    public void setVerifyParam(VerifyParam param) {
        verifyParam = param;
    }

    @Override
    public void setVerifyCallback(VerifyCallback callback) {
        verifyCallback = callback;
    }

    @Override
    public void init() {
        // With no param set yet, the checked channel falls back to 0.
        checkedChannelId = verifyParam != null ? verifyParam.getChannelId() : 0;
    }

    @Override
    public void onExitAnimationEnd() {
    }

    @Override
    public int getCheckedChannelId() {
        return checkedChannelId;
    }

    @Override
    public void onDestroy() {
        verifyCallback = null;
    }
}
