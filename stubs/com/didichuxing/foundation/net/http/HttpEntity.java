// Stand-in for the foundation-net SDK's message body: its content as a stream.
package com.didichuxing.foundation.net.http;

import java.io.IOException;
import java.io.InputStream;

public interface HttpEntity {
    InputStream getContent() throws IOException;

    /** The content type, or null when the body does not say. */
    default String getContentType() {
        return null;
    }
}
