/*
 * Push transport contract: it accepts raw payloads and typed messages, and sends HTTP requests
 * with a call context and retry count.
 */
package app.push;

import com.didiglobal.rabbit.trans.pb.PushMsg;

import java.io.IOException;

import app.dalnevia.CallContext;

import okhttp3.Request;

public interface PushChannel {

    void onData(byte[] payload);

    void onMessage(int msgType, byte[] data, PushMsg pushMsg);

    PushCall.Result sendRequest(Request request, CallContext callContext, int retryCount)
            throws IOException;

}
