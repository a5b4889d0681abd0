/*
 * Keeps the latest message-box reply in memory and replaces it only with a message whose status is
 * not lower than the cached one.
 */
package com.peltelin.driver.order_serving.serving.component.statusbar.model.data;

import com.didi.sdk.business.api.Logger2;
import com.peltelin.driver.order_serving.serving.model.MsgBoxData;

/**
 * 类述：内存缓存
 */
class StatusCache {
    public static final String TAG = "StatusCache";
    public MsgBoxData.GetMsgBox msgBox = null;

    public StatusCache() {
    }

    /**
     * Null is never newer, and with an empty cache any message wins. Otherwise an equal status
     * also counts as newer, so a cached 3 accepts 3 or 5 but rejects 2.
     */
    public final boolean isNewer(MsgBoxData.GetMsgBox newMsg) {
        if (newMsg == null) {
            return false;
        } if (msgBox != null) {
            return msgBox.status <= newMsg.status;
        } else {
            return true;
        }
    }

    public boolean saveMsg(MsgBoxData.GetMsgBox msg) {
        if (isNewer(msg)) {
            Logger2.getInstance().debug(TAG, "StatusCache saveMsg");
            msgBox =  msg;
            return true;
        }
        return false;
    }

    public MsgBoxData.GetMsgBox getMsgBox() {
        return msgBox;
    }
}
