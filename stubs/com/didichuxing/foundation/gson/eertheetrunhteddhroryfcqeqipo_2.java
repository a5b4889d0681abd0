// Stand-in for the foundation SDK's Gson deserializer under its obfuscated name; the same as GsonDeserializer.
package com.didichuxing.foundation.gson;

import java.lang.reflect.Type;

public class eertheetrunhteddhroryfcqeqipo_2 extends GsonDeserializer {
    public eertheetrunhteddhroryfcqeqipo_2(Type type) {
        super(type);
    }
}
