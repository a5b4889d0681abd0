package app.keeper;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.annotation.ImplementsInterface;
import app.converter.BundleConverter;

/**
 * DOORGOD Keeper Bundle Converter
 * Converts the incoming Bundle into the Bundle used by the DOORGOD component.
 *
 * Registered under the "DOORGOD" alias via the @ImplementsInterface annotation.
 */
@ImplementsInterface(alias = "DOORGOD", value = BundleConverter.class)
public class KeeperBundleConverter implements BundleConverter {

    public static final String DOORGOD_ALIAS = "DOORGOD";

    @Override
    public Map<String, Object> toMap(Bundle input) {
        // No Bundle-to-Map conversion, always null
        return null;
    }

    @Override
    public Bundle convert(Bundle input) {
        Bundle output = new Bundle();

        // Extract the inner bundle keyed by "keyDOORGOD"; without one, only the outer values apply
        Bundle doorgodBundle = input.getBundle("keyDOORGOD");
        if (doorgodBundle == null) {
            doorgodBundle = new Bundle();
        }

        // keeperId: from inner bundle
        output.putString("keeperId", doorgodBundle.getString("keeperId"));

        // initPage: from inner bundle
        output.putString("initPage", doorgodBundle.getString("initPage"));

        // debug: from outer bundle
        output.putBoolean("debug", input.getBoolean("debug"));

        // debugEnv: from outer bundle, default ""
        output.putString("debugEnv", input.getString("debugEnv", ""));

        // cards: from inner bundle cardList, fallback outer bundle cardList
        Object cardList = doorgodBundle.get("cardList");
        // The inner list wins, and the outer one is used only when the inner value is absent or
        // null.
        if (cardList == null) {
            cardList = input.get("cardList");
        }

        // A List becomes a String array and a String is stored as it is under the same key. Any
        // other type leaves "cards" unset.
        if (cardList != null && cardList instanceof List) {
            List<?> list = (List<?>) cardList;
            String[] cards = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Each element must be a String or null, or this throws ClassCastException.
                cards[i] = (String) list.get(i);
            }
            output.putStringArray("cards", cards);
        } else if (cardList != null && cardList instanceof String) {
            output.putString("cards", cardList.toString());
        }

        // bizCode: from outer bundle, default 0
        output.putInt("bizCode", input.getInt("bizCode", 0));

        // token: from outer bundle
        output.putString("token", input.getString("token"));

        return output;
    }
}
