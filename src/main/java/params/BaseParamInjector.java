/*
 * Base for injectors that rewrite an okhttp Request and an eertheetrunhteddhroryfmltyeoz_2 value.
 * Subclasses supply both rewrites. The shared helpers drain a stream into a string and pass the
 * text to ParamParser for a name-to-value map.
 */
package params;

import androidx.annotation.NonNull;

import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfmltyeoz_2;

import parser.ParamParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Request;

public abstract class BaseParamInjector {

    @NonNull
    public abstract Request injectRequest(Request request)
            throws IOException;

    @NonNull
    public abstract eertheetrunhteddhroryfmltyeoz_2 injectResponse(eertheetrunhteddhroryfmltyeoz_2 response)
            throws IOException;

    public Map<String, Object> parseParams(String body)
    {
        return ParamParser.parse(body);
    }

    public static String readStream(InputStream inputStream)
            throws IOException
    {
        // Reads in 1024-byte chunks until read returns -1. The bytes are decoded with the platform
        // default charset, and the stream is not closed here.
        byte[] buffer = new byte[1024];
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        while (true)
        {
            int len = inputStream.read(buffer);
            if (len == -1) {
                break;
            }
            output.write(buffer, 0, len);
        }
        byte[] bytes = output.toByteArray();
        return new String(bytes);
    }
}
