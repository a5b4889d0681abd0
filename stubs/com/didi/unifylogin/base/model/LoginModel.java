// Stand-in for the passport SDK's HTTP model: posts the request as JSON to the passport URL and hands the parsed
// answer to the callback on the main thread.
package com.didi.unifylogin.base.model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.unifylogin.base.net.LoginUrlProvider;
import com.didi.unifylogin.base.net.pojo.request.LoginActionParam;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.RpcService;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class LoginModel {
    private static final LoginModel INSTANCE = new LoginModel();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static LoginModel getInstance(Context context) {
        return INSTANCE;
    }

    /** Asks the passport server at "/passport/login/actions" for the next login steps. */
    public void requestAction(LoginActionParam param, final RpcService.Callback<ActionResponse> callback) {
        final Gson gson = new Gson();
        Request request = new Request.Builder().url(LoginUrlProvider.getInstance().getPassportUrl() + "/passport/login/actions")
                .post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), gson.toJson(param))).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(() -> callback.onFailure(e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                final ActionResponse body = gson.fromJson(response.body().string(), ActionResponse.class);
                main.post(() -> callback.onSuccess(body));
            }
        });
    }
}
