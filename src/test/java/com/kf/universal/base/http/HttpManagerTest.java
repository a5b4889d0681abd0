/*
 * Checks which params HttpManager.sendRequest builds from three sources: the order, the host's
 * param proxy and the request bean's fields. The proxy is set on the PayProxyHolder singleton
 * before the manager is built, and the After method clears the proxy in ParamProxyHolder.
 */
package com.kf.universal.base.http;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.kf.universal.base.open.PayProxyHolder;
import com.kf.universal.base.open.proxy.IParamProxy;
import com.kf.universal.base.proxy.ParamProxyHolder;
import com.kf.universal.open.param.UniversalPayParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** Request params from the order, the host's param proxy and the request bean. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    @After
    public void tearDown() {
        ParamProxyHolder.setParamProxy(null);
    }

    /**
     * Its one field, scene, shows that bean fields become params named after the field.
     */
    static class Request {
        String scene = "prepay";
    }

    @Test
    public void requestCarriesOrderProxyAndBeanValues() {
        // The proxy supplies the token through getToken and the other values through getParams;
        // city is an Integer so the test can show that numbers come back as strings.
        PayProxyHolder.getInstance().setParamProxy(new IParamProxy() {
            @Override
            public String getToken(Context context) {
                return "tk";
            }

            @Override
            public HashMap<String, Object> getParams(Context context) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("uuid", "u-1");
                map.put("city", 5);
                return map;
            }
        });
        UniversalPayParams order = new UniversalPayParams();
        order.oid = "o-1";
        order.bid = 260;
        Map<String, Object> params = new HttpManager(RuntimeEnvironment.getApplication(), order, "https://pay.test")
                .sendRequest(Map.of("page", "1"), new Request());

        assertEquals("o-1", params.get("oid"));
        assertEquals("260", params.get("product_id"));
        assertEquals("tk", params.get("token"));
        assertEquals("u-1", params.get("uuid"));
        assertEquals("5", params.get("city"));
        assertEquals("1", params.get("page"));
        assertEquals("prepay", params.get("scene"));
    }
}
