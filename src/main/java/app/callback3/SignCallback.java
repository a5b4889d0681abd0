package app.callback3;

import signinfo.SignStatusInfo;

public interface SignCallback  {

    /**
     * @param status 状态信息
     *
     * @see SignStatusInfo
     */
    void onStatusChanged(SignStatusInfo.Status status);

    /**
     * Separate from onStatusChanged, so a cancel is reported through this call and not as a
     * status.
     */
    void onCancel();
}
