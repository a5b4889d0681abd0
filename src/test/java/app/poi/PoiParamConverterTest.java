/*
 * Two plain tests of PoiParamConverter. The first converts an AddressParam and expects its target
 * address to become both the start point and the search target, with city_id copied. The second
 * converts a PoiSelectParam whose callback returns a uid, an empty token and a null phone. The uid
 * wins, while the token and phone fall back to the param's own values. A null input then gives a
 * non-null BatchUpdateParam with a null userId.
 */
package app.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sdk.poibase.AddressParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.homecompany.param.GuessDestSwitchParam;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;

import app.perftrace.UserInfoCallback;

/** Request parameters are copied field by field; the user callback wins unless its value is empty; null gives an empty object. */
public class PoiParamConverterTest {
    /**
     * Returns the given values as they are, so empty and null can be passed to test the fallback.
     */
    private static UserInfoCallback user(String uid, String token, String phone) {
        return new UserInfoCallback() {
            @Override public String getUid() { return uid; }
            @Override public String getToken() { return token; }
            @Override public String getPhoneNumber() { return phone; }
        };
    }

    @Test
    public void selectParamTakesTargetAsStartAndSearchTarget() {
        AddressParam<Object, UserInfoCallback> param = new AddressParam<>();
        param.targetAddress = new RpcPoiBaseInfo();
        param.targetAddress.poi_id = "t1";
        param.city_id = 5;
        PoiSelectParam select = PoiParamConverter.toPoiSelectParam(param);
        assertEquals(5, select.city_id);
        assertEquals("t1", select.startPoiAddressPair.rpcPoi.base_info.poi_id);
        assertEquals("t1", select.searchTargetAddress.poi_id);
    }

    @Test
    public void callbackValuesWinUnlessEmpty() {
        PoiSelectParam<Object, UserInfoCallback> param = new PoiSelectParam<>();
        param.userId = "u-param";
        param.token = "t-param";
        param.phoneNum = "p-param";
        param.city_id = 9;
        // An empty string and a null are both treated as missing, so only "u-cb" replaces the
        // param's value.
        param.getUserInfoCallback = user("u-cb", "", null);
        GuessDestSwitchParam sw = PoiParamConverter.toGuessDestSwitchParam(param);
        assertEquals("u-cb", sw.userId);
        assertEquals("t-param", sw.token);
        assertEquals("p-param", sw.phoneNum);
        assertEquals(9, sw.cityId);
        BatchUpdateParam batch = PoiParamConverter.toBatchUpdateParamFromSelect(null);
        assertNotNull(batch);
        assertNull(batch.userId);
    }
}
