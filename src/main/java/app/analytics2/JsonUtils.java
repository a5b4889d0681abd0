/*
 * Parses a JSON string into an instance of the given class, using a fresh default Gson on each
 * call.
 */
package app.analytics2;

import com.google.gson.Gson;

public class JsonUtils {

    public static <T> T fromJson2(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
