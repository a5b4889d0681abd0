// Stand-in for the foundation SDK's Gson serializer: an object as JSON bytes.
package com.didichuxing.foundation.gson;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;

public class GsonSerializer {
    private static final Gson GSON = new Gson();

    public byte[] serialize(Object value) {
        return GSON.toJson(value).getBytes(StandardCharsets.UTF_8);
    }
}
