/*
 * Defines the calls between the verify screen and its view. In the shown implementation init reads
 * the param, so setVerifyParam must be called before init.
 */
package com.kf.universal.auth.feature.verify.view;

import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;

/** The verify view hosted by UniversalVerifyActivity. */
public interface IUniversalVerifyView {
    void setVerifyParam(VerifyParam param);

    void setVerifyCallback(VerifyCallback callback);

    void init();

    void onExitAnimationEnd();

    int getCheckedChannelId();

    void onDestroy();
}
