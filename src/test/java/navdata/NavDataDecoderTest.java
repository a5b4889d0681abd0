/*
 * Tests NavDataDecoder.decompressData on a response whose data is gzip-compressed JSON. While the
 * static encryption flag is off, the response is left alone. Once the flag is on, the data is
 * replaced by the unzipped bytes and the charset is set to utf-8. Data that is not gzip is left
 * unchanged with no charset, and no exception escapes.
 */
package navdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.didi.map.constant.HostConstant;
import com.didi.navi.outer.json.BaseResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/** An encrypted nav response is unzipped into its data with charset utf-8; unencrypted or broken data is left as it is. */
@RunWith(RobolectricTestRunner.class)
public class NavDataDecoderTest {
    @After
    public void reset() {
        // ISENCRYPT is static, so it is reset to false to keep this test's setting out of others.
        HostConstant.ISENCRYPT = false;
    }

    @Test
    public void unzipsEncryptedResponsesOnly() throws Exception {
        // The JSON is gzip-compressed into the response data. Closing the stream through
        // try-with-resources writes the gzip trailer before the bytes are read.
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
            out.write("{\"route\":1}".getBytes(StandardCharsets.UTF_8));
        }
        BaseResponse response = new BaseResponse();
        response.data = zipped.toByteArray();

        // With ISENCRYPT still false the call does nothing, so the charset stays null.
        NavDataDecoder.decompressData(response);
        assertNull(response.charset);

        HostConstant.ISENCRYPT = true;
        // The same response is now decoded with the flag on, so its compressed data is unzipped
        // back to the JSON text.
        NavDataDecoder.decompressData(response);
        assertEquals("{\"route\":1}", new String(response.data, StandardCharsets.UTF_8));
        assertEquals("utf-8", response.charset);

        BaseResponse broken = new BaseResponse();
        broken.data = "not gzip".getBytes(StandardCharsets.UTF_8);
        // This data is not gzip, and the call returns normally with the bytes kept and the charset
        // unset.
        NavDataDecoder.decompressData(broken);
        assertEquals("not gzip", new String(broken.data, StandardCharsets.UTF_8));
        assertNull(broken.charset);
    }
}
