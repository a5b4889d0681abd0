// Stand-in for the push transport SDK's receive dispatcher: hands received bytes to the listeners of their message type.
package com.didi.sdk.dpush;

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
     * Delivers a received message to every listener of its type, and to the registered receive listeners
     * (service providers of PushReceiveListener) whose key is that type; returns how many listeners got it.
     */
    @SuppressWarnings("unchecked")
    public int deliver(int msgType, byte[] data) {
        for (PushReceiveListener receiver : spi.ProviderLoader.load(PushReceiveListener.class)) {
            if (receiver instanceof PushKey && ((PushKey) receiver).generateKey() == msgType) {
                receiver.onReceive(new ByteArrayPushResponse(msgType, data));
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
