// Stand-in for the foundation-net SDK's HTTP RPC response: status, message and body.
package com.didichuxing.foundation.net.rpc.http;

import app.http.form.ResponseBody;

public class HttpRpcResponse {
    private final int status;
    private final String message;
    private final ResponseBody body;

    HttpRpcResponse(int status, String message, ResponseBody body) {
        this.status = status;
        this.message = message;
        this.body = body;
    }

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResponseBody body() {
        return body;
    }
}
