// Stand-in for the push transport SDK's connection manager; the push server is not rebuilt: it reports connected or not as it is told; sent messages reach no receiver (pushes come in through PushRecvDataManager.deliver).
package com.didi.sdk.tpush.contrl;

import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicLong;

public final class TPushManager {
    private static final TPushManager INSTANCE = new TPushManager();

    private final CopyOnWriteArraySet<IConnectionRspListener> listeners = new CopyOnWriteArraySet<>();
    private final AtomicLong requestIds = new AtomicLong();
    private volatile boolean connected;

    private TPushManager() {
    }

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    public void addListener(IConnectionRspListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IConnectionRspListener listener) {
        listeners.remove(listener);
    }

    /** The server's answer over the link: 0 connects; any other code leaves the link as it is for the listeners to decide, and is reported. */
    public void onConnectionRsp(int ret) {
        if (ret == 0) {
            connected = true;
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("ret", ret);
            com.didi.sdk.push._UtilJvmKt.upConnectFail(params);
        }
        for (IConnectionRspListener listener : listeners) {
            listener.onConnectionRsp(ret);
        }
    }

    /** Opens the link; the loopback server accepts it. */
    public void connect() {
        onConnectionRsp(0);
    }

    public void disconnect() {
        connected = false;
    }

    /** Writes the request id big-endian into reqIdOut (8 bytes); the request goes to the server (logged, base64), not to a receiver. */
    public void sendRequest(int type, byte[] bytes, byte[] reqIdOut) {
        long id = requestIds.incrementAndGet();
        for (int i = 0; i < 8 && i < reqIdOut.length; i++) {
            reqIdOut[i] = (byte) (id >>> (56 - 8 * i));
        }
        Logger2.getInstance().info("TPushManager", "sent #" + id + " type " + type + ": "
                + (bytes == null ? "" : android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)));
    }
}
