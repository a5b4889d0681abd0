// Stand-in for the push transport SDK's receive dispatcher: hands a received message to the listeners of its type, and its receipt frame (PushMsg with the message's id) to the receive listeners.
package com.didi.sdk.dpush;

import com.didi.sdk.protobuf.PushMsg;
import com.didi.sdk.push.ByteArrayPushResponse;
import com.didi.sdk.push.PushKey;
import com.didi.sdk.push.PushReceiveListener;

import java.util.concurrent.CopyOnWriteArraySet;

public final class PushRecvDataManager {
    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();

    private final CopyOnWriteArraySet<AbsPushRcvDataListener> listeners = new CopyOnWriteArraySet<>();

    private PushRecvDataManager() {
    }

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        listeners.add(listener);
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /**
     * Delivers a message the server pushed (pushId is the server's id of it) to every listener of its type, and its
     * PushMsg frame to the registered receive listeners (service providers of PushReceiveListener) whose key is that
     * type; returns how many listeners got it.
     */
    @SuppressWarnings("unchecked")
    public int deliver(int msgType, long pushId, byte[] data) {
        byte[] frame = new PushMsg.Builder().p_id(pushId).build().toByteArray();
        for (PushReceiveListener receiver : spi.ProviderLoader.load(PushReceiveListener.class)) {
            if (receiver instanceof PushKey && ((PushKey) receiver).generateKey() == msgType) {
                receiver.onReceive(new ByteArrayPushResponse(msgType, frame));
            }
        }
        int count = 0;
        for (AbsPushRcvDataListener listener : listeners) {
            if (listener.getMsgType() == msgType) {
                listener.onPushData(data);
                count++;
            }
        }
        return count;
    }
}
