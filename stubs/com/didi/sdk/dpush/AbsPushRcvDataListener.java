// Stand-in for the push transport SDK's receive listener: gets the bytes of one message type.
package com.didi.sdk.dpush;

import com.didi.sdk.dpush.thread.ThreadMode;

public abstract class AbsPushRcvDataListener {
    /** The message type this listener receives. */
    public abstract int getMsgType();

    public abstract void onPushData(byte[] data);

    public ThreadMode dispatchThreadMode() {
        return ThreadMode.ASYNC;
    }
}
