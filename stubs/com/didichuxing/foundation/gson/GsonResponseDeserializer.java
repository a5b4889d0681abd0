// Stand-in for the foundation SDK's Gson response deserializer; the same as GsonDeserializer.
package com.didichuxing.foundation.gson;

import java.lang.reflect.Type;

public class GsonResponseDeserializer extends GsonDeserializer {
    public GsonResponseDeserializer(Type type) {
        super(type);
    }
}
