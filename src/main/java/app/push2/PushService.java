/*
 * Declares the push-connection contract: lifecycle control, sends that each return a BigInteger,
 * queries of connection and registration state, and registration of listeners, callbacks, topics
 * and broadcast receivers. Each registration method has a matching removal method, such as
 * setRequestCallback and clearRequestCallback, or registerReceiver and unregisterReceiver.
 * PushServiceProxy implements the contract by loading another implementation through
 * ProviderLoader and forwarding each call to it. The nested PushCode interface groups named int
 * constants.
 */
package app.push2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations.KeepApi;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import pushconfig.PushConfigInfoUtil;

@KeepApi
public interface PushService {
    void connect();
    void setRequestCallback(@Nullable MessageReceiver<?> receiver);
    /**
     * The four send methods return a BigInteger; through PushServiceProxy the result is null
     * whenever no implementation was loaded, so callers must check it before use.
     */
    BigInteger sendBytes(int op, byte[] data);
    /**
     * Paired with removeOfflineListener; null is allowed, and PushServiceProxy forwards the
     * argument unchanged, so any null handling rests with the implementation.
     */
    void setOfflineListener(@Nullable PushOfflineListener pushOfflineListener);
    void disconnect();
    void reconnect();
    void setConnectionRspListener(@Nullable IConnectionRspListener connectionRspListener);
    void subscribeTopic(@Nullable PushClient2 pushClient);
    /**
     * May be null: PushServiceProxy returns null when it has no implementation, and the annotation
     * also lets implementations return null.
     */
    @Nullable
    ConnectionState getConnectionState();
    BigInteger sendMessage(MsgType msgType, Message message);
    void setAutoReconnect(boolean autoReconnect);
    void setToken(String token);
    String getSystemProperty(Context context, String str);
    void setPushDataListener(@Nullable AbsPushRcvDataListener pushDataListener);
    void resume();
    boolean isConnected();
    void clearAlias();
    boolean isRegistered();
    boolean isRunning();
    void registerReceiver(BroadcastReceiver broadcastReceiver);
    void handleIntent(Intent intent);
    void onStateChanged(@NonNull ConnectionState connectionState);
    void pause();
    void restart();
    void setBackground(boolean background);
    BigInteger sendBinaryMessage(int op, BinaryMsg msg);
    void removeOfflineListener(@Nullable PushOfflineListener pushOfflineListener);
    void unsubscribeTopic(@Nullable PushClient2 pushClient);
    void unregisterReceiver(BroadcastReceiver broadcastReceiver);
    void removePushDataListener(@Nullable AbsPushRcvDataListener pushDataListener);
    /**
     * Counterpart of setRequestCallback; both take a wildcard MessageReceiver, so a receiver of
     * any message type fits.
     */
    void clearRequestCallback(@Nullable MessageReceiver<?> receiver);
    BigInteger sendProtoMessage(int op, Message msg);
    void removeConnectionRspListener(@Nullable IConnectionRspListener connectionRspListener);
    void release();
    void startPush();
    void stopPush();
    /** The push module's remote configuration; null when none is known. */
    @Nullable
    PushConfigInfoUtil getConfigInfo();

    /**
     * As interface fields, these are implicitly public, static and final, and as compile-time
     * constants they are inlined into the code that reads them, so changing a value requires
     * recompiling its users; all 29 values are distinct.
     */
    interface PushCode {
        public static final int CODE_CONNECT = 3300;
        public static final int CODE_OK = 0;
        public static final int CODE_SEND_BYTES = 114;
        public static final int CODE_OFFLINE_LISTENER = 2072;
        public static final int CODE_RECONNECT = 2070;
        public static final int CODE_DISCONNECT = 2071;
        public static final int CODE_LISTENER = 2060;
        public static final int CODE_SUBSCRIBE = 2051;
        public static final int CODE_STATE_QUERY = 35;
        public static final int CODE_MESSAGE = 2076;
        public static final int CODE_AUTO_RECONNECT = 2050;
        public static final int CODE_TOKEN = 4;
        public static final int CODE_PROPERTY = 2075;
        public static final int CODE_DATA_LISTENER = 13;
        public static final int CODE_RESUME = 301;
        public static final int CODE_IS_CONNECTED = 111;
        public static final int CODE_CLEAR_ALIAS = 2002;
        public static final int CODE_IS_REGISTERED = 303;
        public static final int CODE_IS_RUNNING = 2000;
        public static final int CODE_REGISTER_RECEIVER = 22;
        public static final int CODE_STATE_CHANGE = 54;
        public static final int CODE_RESTART = 2001;
        public static final int CODE_BINARY = 2;
        public static final int CODE_REMOVE_OFFLINE = 2089;
        public static final int CODE_UNSUBSCRIBE = 202;
        public static final int CODE_UNREGISTER = 2073;
        public static final int CODE_REMOVE_DATA_LISTENER = 3;
        public static final int CODE_CALLBACK = 1;
        public static final int CODE_PROTO_SEND = 2074;
    }
}
