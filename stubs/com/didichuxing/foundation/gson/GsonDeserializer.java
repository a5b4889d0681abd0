// Stand-in for the foundation SDK's Gson deserializer: JSON from a stream into the type it was made for.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

public class GsonDeserializer {
    private static final Gson GSON = new Gson();
    private final Type type;

    public GsonDeserializer(Type type) {
        this.type = type;
    }

    public Object deserialize(InputStream in) {
        return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
    }
}
