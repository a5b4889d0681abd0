// Stand-in for the foundation I/O SDK's response deserializer: the body as UTF-8 text.
package com.didichuxing.foundation.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class ResponseDeserializer {
    public String deserialize(InputStream in) throws IOException {
        return new String(new BytesDeserializer().deserialize(in), StandardCharsets.UTF_8);
    }
}
