package parser;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the parameters of a request body: a JSON object, or form-urlencoded pairs.
 */
public final class ParamParser {
    private ParamParser() {
    }

    /** The body's parameters in their order; empty for an empty body or unreadable JSON. */
    public static Map<String, Object> parse(String body) {
        // A LinkedHashMap keeps the parameters in body order.
        Map<String, Object> params = new LinkedHashMap<>();
        if (TextUtils.isEmpty(body)) {
            return params;
        }
        String text = body.trim();
        // Only a leading '{' is read as JSON; any other body, such as an array, goes to the form
        // parsing below.
        if (text.startsWith("{")) {
            try {
                JSONObject json = new JSONObject(text);
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Values keep their JSON types, so one may be a nested JSONObject, a JSONArray
                    // or JSONObject.NULL.
                    params.put(key, json.opt(key));
                }
            } catch (JSONException ignored) {
                // Drops keys read before the error, so bad JSON never yields a partial map.
                params.clear();
            }
            return params;
        }
        // For "a=1&&b&=2" the result is {a="1", b=""}: empty pairs and empty names are skipped,
        // and a repeated name keeps its last value.
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!name.isEmpty()) {
                params.put(name, value);
            }
        }
        return params;
    }

    /** Form decoding ('+' is a blank); text that is not validly encoded is kept as it is. */
    private static String decode(String text) {
        try {
            // Text such as "%zz" throws IllegalArgumentException and is returned unchanged.
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return text;
        }
    }
}
