/*
 * Forwards every PushService call to an implementation that ProviderLoader supplies when the proxy
 * is constructed. Each method first checks that implementation for null; if it is missing, void
 * methods do nothing, object-returning methods return null and boolean methods return false.
 * Callers can therefore use the proxy whether or not an implementation is present. getInstance
 * hands out one shared instance through a lazily initialized holder class, but the public
 * constructors also allow separate instances, and each of those does its own lookup.
 */
package app.push2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.dpush.AbsPushRcvDataListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.didi.sdk.tpush.IConnectionRspListener;
import com.squareup.wire.Message;

import java.math.BigInteger;

import pushconfig.PushConfigInfoUtil;

import loader.ProviderLoader;

public final class PushServiceProxy implements PushService {
    /**
     * Resolved once per instance when the field initializer runs, which happens through either
     * constructor. If the loaded object is not a PushService, the cast throws ClassCastException
     * during construction. Because the field is final, a missing implementation stays missing for
     * the life of the instance.
     */
    public final PushService delegate = (PushService) ProviderLoader.load(PushService.class).get();

    // Used by Holder to create the shared instance.
    public PushServiceProxy(ConstructorTag tag) {
        // Delegating to the no-argument constructor runs the same field initialization; the tag is
        // never read, which is why Holder can pass null.
        this();
    }

    public PushServiceProxy() {
    }

    /**
     * The JVM initializes this class once, on first access, under its class-initialization lock.
     * Concurrent first calls to getInstance therefore all receive the same instance, and the
     * ProviderLoader lookup waits until that first access.
     */
    public static final class Holder {
        public static final PushServiceProxy INSTANCE = new PushServiceProxy(null);
    }

    public static final PushServiceProxy getInstance() {
        return PushServiceProxy.Holder.INSTANCE;
    }

    @Override
    public final void connect() {
        if (delegate != null) {
            delegate.connect();
        }
    }

    @Override
    public final void setRequestCallback(MessageReceiver<?> receiver) {
        if (delegate != null) {
            delegate.setRequestCallback(receiver);
        }
    }

    @Override
    public final BigInteger sendBytes(int op, byte[] data) {
        // Starts as null and is returned unchanged when there is no delegate. A null result
        // therefore means either that no implementation was loaded or that the implementation
        // itself returned null, and the caller cannot tell the two apart.
        BigInteger value = null;
        if (delegate != null) {
            value = delegate.sendBytes(op, data);
        }
        return value;
    }

    @Override
    public final void setOfflineListener(PushOfflineListener pushOfflineListener) {
        if (delegate != null) {
            delegate.setOfflineListener(pushOfflineListener);
        }
    }

    @Override
    public final void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public final void reconnect() {
        if (delegate != null) {
            delegate.reconnect();
        }
    }

    @Override
    public final void setConnectionRspListener(IConnectionRspListener connectionRspListener) {
        if (delegate != null) {
            delegate.setConnectionRspListener(connectionRspListener);
        }
    }

    @Override
    public final void subscribeTopic(PushClient2 pushClient) {
        if (delegate != null) {
            delegate.subscribeTopic(pushClient);
        }
    }

    @Override
    public final ConnectionState getConnectionState() {
        ConnectionState state = null;
        if (delegate != null) {
            state = delegate.getConnectionState();
        }
        return state;
    }

    @Override
    public final PushConfigInfoUtil getConfigInfo() {
        // Uses the same null check written as a conditional expression; it returns null both with
        // no delegate and when the delegate itself returns null.
        return delegate != null ? delegate.getConfigInfo() : null;
    }

    @Override
    public final BigInteger sendMessage(MsgType msgType, Message message) {
        BigInteger value = null;
        if (delegate != null) {
            value = delegate.sendMessage(msgType, message);
        }
        return value;
    }

    @Override
    public final void setAutoReconnect(boolean autoReconnect) {
        if (delegate != null) {
            delegate.setAutoReconnect(autoReconnect);
        }
    }

    @Override
    public final void setToken(String token) {
        if (delegate != null) {
            delegate.setToken(token);
        }
    }

    @Override
    public final String getSystemProperty(Context context, String str) {
        String value = null;
        if (delegate != null) {
            value = delegate.getSystemProperty(context, str);
        }
        return value;
    }

    @Override
    public final void setPushDataListener(AbsPushRcvDataListener pushDataListener) {
        if (delegate != null) {
            delegate.setPushDataListener(pushDataListener);
        }
    }

    @Override
    public final void resume() {
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public final boolean isConnected() {
        // Defaults to false, and delegate is final, so a proxy created without an implementation
        // reports not connected on every call.
        boolean value = false;
        if (delegate != null) {
            value = delegate.isConnected();
        }
        return value;
    }

    @Override
    public final void clearAlias() {
        if (delegate != null) {
            delegate.clearAlias();
        }
    }

    @Override
    public final boolean isRegistered() {
        // Uses the same false default as isConnected, so false cannot tell an unregistered client
        // from an absent implementation.
        boolean value = false;
        if (delegate != null) {
            value = delegate.isRegistered();
        }
        return value;
    }

    @Override
    public final boolean isRunning() {
        boolean value = false;
        if (delegate != null) {
            value = delegate.isRunning();
        }
        return value;
    }

    @Override
    public final void registerReceiver(BroadcastReceiver broadcastReceiver) {
        if (delegate != null) {
            delegate.registerReceiver(broadcastReceiver);
        }
    }

    @Override
    public final void handleIntent(Intent intent) {
        if (delegate != null) {
            delegate.handleIntent(intent);
        }
    }

    @Override
    public final void onStateChanged(ConnectionState connectionState) {
        if (delegate != null) {
            // The interface marks this parameter @NonNull, but the proxy does not check it and
            // forwards whatever it receives.
            delegate.onStateChanged(connectionState);
        }
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void restart() {
        if (delegate != null) {
            delegate.restart();
        }
    }

    @Override
    public final void setBackground(boolean background) {
        if (delegate != null) {
            delegate.setBackground(background);
        }
    }

    @Override
    public final BigInteger sendBinaryMessage(int op, BinaryMsg msg) {
        BigInteger value = null;
        if (delegate != null) {
            value = delegate.sendBinaryMessage(op, msg);
        }
        return value;
    }

    @Override
    public final void removeOfflineListener(PushOfflineListener pushOfflineListener) {
        if (delegate != null) {
            delegate.removeOfflineListener(pushOfflineListener);
        }
    }

    @Override
    public final void unsubscribeTopic(PushClient2 pushClient) {
        if (delegate != null) {
            delegate.unsubscribeTopic(pushClient);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver broadcastReceiver) {
        if (delegate != null) {
            delegate.unregisterReceiver(broadcastReceiver);
        }
    }

    @Override
    public final void removePushDataListener(AbsPushRcvDataListener pushDataListener) {
        if (delegate != null) {
            delegate.removePushDataListener(pushDataListener);
        }
    }

    @Override
    public final void clearRequestCallback(MessageReceiver<?> receiver) {
        if (delegate != null) {
            delegate.clearRequestCallback(receiver);
        }
    }

    @Override
    public final BigInteger sendProtoMessage(int op, Message msg) {
        // Like the other three send methods, this returns null rather than throwing when no
        // implementation was loaded.
        BigInteger value = null;
        if (delegate != null) {
            value = delegate.sendProtoMessage(op, msg);
        }
        return value;
    }

    @Override
    public final void removeConnectionRspListener(IConnectionRspListener connectionRspListener) {
        if (delegate != null) {
            delegate.removeConnectionRspListener(connectionRspListener);
        }
    }

    @Override
    public final void release() {
        // Only forwards the call; the proxy keeps its delegate reference afterwards, so later
        // calls still reach the released implementation.
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public final void startPush() {
        // startPush and stopPush only forward; the proxy keeps no running flag of its own, so
        // isRunning reflects the delegate alone.
        if (delegate != null) {
            delegate.startPush();
        }
    }

    @Override
    public final void stopPush() {
        if (delegate != null) {
            delegate.stopPush();
        }
    }
}
