/*
 * Sends form POST requests through a shared HTTP RPC service and returns the raw response bytes,
 * with helpers for readiness and connectivity checks. The caller's bytes are sent as given, under
 * a gzip Content-Encoding header. init must run first: it creates the shared service and sets
 * enabled, which isAvailable checks. Each postGzip call configures a builder from the shared
 * service, runs the request synchronously and reports HTTP failures through an optional callback.
 */
package app.walk.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.HttpRpcRequest;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;
import com.didichuxing.foundation.net.rpc.http.HttpRpcService;
import com.didichuxing.foundation.rpc.RpcServiceFactory;
import com.didichuxing.foundation.io.BytesDeserializer;
import com.peltelin.driver.util.SystemServiceUtil;

import java.io.IOException;

import net.evnotec.CertificateEncryptionHelper;
import media.ContentType;
import app.http.form.FormRequestBody;
import app.http.form.ResponseBody;

public class WalkRpcClient {
    /**
     * Set by init; together with a non-null rpcService it makes isAvailable true.
     */
    public static boolean enabled;

    public interface ErrorCallback {

        void onError(int errno, String errmsg);
    }

    /**
     * Applied as both connect and read timeout on each postGzip call, so changes affect later
     * requests.
     */
    public static int timeoutMs = 10000;

    /**
     * Null until init runs; postGzip dereferences it, so an earlier call fails with a
     * NullPointerException wrapped in an IOException.
     */
    public static HttpRpcService rpcService;

    /**
     * Returns null when there is no response or the status is not successful; any Throwable,
     * including runtime errors, is rethrown as an IOException.
     */
    public static byte[] postGzip(String url, byte[] data, ErrorCallback errorCallback) throws IOException {
        try {
            FormRequestBody body = FormRequestBody.newInstance(ContentType.parse("application/x-www-form-urlencoded"), data);
            final HttpRpcRequest request = new HttpRpcRequest.Builder()
                    .url(url)
                    .method(HttpMethod.POST, body)
                    .header("Content-Encoding", "gzip")
                    .header("Encode-Version", "1.0")
                    .build();
            // Configures a builder taken from the shared service; the service built from it is
            // used for this call only.
            HttpRpcService.Builder builder = rpcService.newBuilder();
            builder.connectTimeout(timeoutMs)
                    .readTimeout(timeoutMs)
                    .addInterceptor(new UrlRpcInterceptorV2());
            HttpRpcService service = CertificateEncryptionHelper.applyCertificateEncryption(builder)
                    .build();
            HttpRpcResponse response = service.newCall(request).execute();
            if (response == null) {
                return null;
            }
            // The callback gets the HTTP status and message; with a null callback, null is
            // returned with no report.
            if (!response.isSuccessful()) {
                if (errorCallback != null) {
                    errorCallback.onError(response.getStatus(), response.getMessage());
                }
                return null;
            }
            ResponseBody responseBody = response.body();
            BytesDeserializer deserializer = new BytesDeserializer();
            // Reads the whole content into a byte array before the body is closed.
            byte[] list = deserializer.deserialize(responseBody.getContent());
            responseBody.close();
            return list;
        } catch (Throwable e) {
            throw new IOException(e);
        }
    }

    public static boolean isAvailable() {
        return enabled && rpcService != null;
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) SystemServiceUtil.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            try {
                // Only the active network is checked; null capabilities fall through to false.
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (networkCapabilities != null) {
                    // Wi-Fi, cellular or Ethernet transport counts as connected; any other
                    // transport gives false.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }
            } catch (Exception e) {
                // Errors are logged and treated as not connected.
                WalkNavigationLog.log("WalkNavigationNetUtil isMobileConnected exception: " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Must run before postGzip; calling it again replaces the shared service.
     */
    public static void init(Context context) {
        rpcService = (HttpRpcService) new RpcServiceFactory(context).create("http");
        enabled = true;
    }
}
