/*
 * Thin wrappers over NetUtil's GET and POST that return the response bytes, return null when
 * NetUtil gives no response, and let its exceptions propagate.
 */
package app.navi2;

import com.didi.hawaii.net.NetUtil;

public class NetHelper {
    public static byte[] httpGet(String url) throws Exception {

        NetUtil.NetResponse r = NetUtil.doGet(url);
        if (r == null) {
            return null;
        }
        return r.bytResponse;
    }

    public static byte[] httpPost(
            String url, byte[] data) throws Exception {
        NetUtil.NetResponse r = NetUtil.doPost(url, data);
        if (r == null) {
            return null;
        }
        return r.bytResponse;
    }
}
