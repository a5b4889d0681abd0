/*
 * Converts caller Bundles into parameter sets for the bridge registered under the alias FACE.
 * buildFaceParams copies session, token, biz code and debug fields, packs app version, the value
 * from SystemUtil.getIMEI() and the model into a JSON string under data, and turns an optional
 * card list into a String array. buildCardMap wraps a card id and user name as JSON in a map under
 * data.
 */
package app.zenrorel;

import android.os.Bundle;

import com.didi.sdk.util.SystemUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import bridge.BundleConverter;
import collector.DeviceInfoHelper;
import spi.ImplementsInterface;

@ImplementsInterface(value = app.converter.BundleConverter.class, alias = ZenroRel.BRIDGE_TYPE)
public class ZenroRel implements BundleConverter {
    public static final String BRIDGE_TYPE = "FACE";

    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_BIZ_CODE = "bizCode";
    private static final String KEY_DEBUG = "debug";
    private static final String KEY_DEBUG_ENV = "debugEnv";
    private static final String KEY_DATA = "data";
    private static final String KEY_CARD_LIST = "cardList";
    private static final String KEY_CARDS = "cards";

    @Override
    public Bundle buildFaceParams(Bundle externalParams) {
        Bundle out = new Bundle();
        // The nested bundle is read from key "keyFACE"; if it is absent, faceBundle is null and
        // the next line throws NullPointerException.
        Bundle faceBundle = externalParams.getBundle("key" + BRIDGE_TYPE);

        out.putString(KEY_SESSION_ID, faceBundle.getString(KEY_SESSION_ID));
        out.putString(KEY_TOKEN, externalParams.getString(KEY_TOKEN));
        out.putInt(KEY_BIZ_CODE, externalParams.getInt(KEY_BIZ_CODE));
        out.putBoolean(KEY_DEBUG, externalParams.getBoolean(KEY_DEBUG));
        // debugEnv defaults to "" when missing; bizCode and debug default to 0 and false through
        // Bundle's primitive getters.
        out.putString(KEY_DEBUG_ENV, externalParams.getString(KEY_DEBUG_ENV, ""));

        int version = DeviceInfoHelper.getAppVersion();
        String deviceId = SystemUtil.getIMEI();
        String model = DeviceInfoHelper.getModel();
        JSONObject dataObj = new JSONObject();
        // A JSONException is only logged, so any field that failed to go in is just absent from
        // the data string.
        try {
            dataObj.put("appVersion", version);
            dataObj.put("ddfp", deviceId);
            dataObj.put("model", model);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each element is cast to String, so a non-String element throws ClassCastException.
        // Example: a list of two card strings becomes a two-element cards array; a missing or
        // non-List value leaves cards unset.
        Object cardListObj = faceBundle.get(KEY_CARD_LIST);
        if (cardListObj != null && cardListObj instanceof List) {
            List cardList = (List) cardListObj;
            String[] cards = new String[cardList.size()];
            for (int i = 0; i < cardList.size(); i++) {
                cards[i] = (String) cardList.get(i);
            }
            out.putStringArray(KEY_CARDS, cards);
        }

        out.putInt(KEY_BIZ_CODE, externalParams.getInt(KEY_BIZ_CODE, 0));
        out.putString(KEY_TOKEN, externalParams.getString(KEY_TOKEN));
        // Stored as serialized text, e.g. {"appVersion":...,"ddfp":...,"model":...}, not as a
        // nested bundle.
        out.putString(KEY_DATA, dataObj.toString());

        return out;
    }

    @Override
    public Map<String, Object> buildCardMap(Bundle cardBundle) {
        Map<String, Object> result = new HashMap<>();
        JSONObject dataObj = new JSONObject();
        try {
            // If a key is missing, getString returns null and JSONObject.put with null removes the
            // key, so the JSON omits it rather than holding null.
            dataObj.put("cardId", cardBundle.getString("cardId"));
            dataObj.put("userName", cardBundle.getString("userName"));
            result.put(KEY_DATA, dataObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }
}
