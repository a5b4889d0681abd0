/*
 * Builds a small zip in memory and serves it from MockWebServer. The toggle's JSON config
 * describes it with its URL, MD5, size and version 4. resolveResPath must download the pack, match
 * it against that MD5 and unpack it under a versioned folder. It must return that folder as the
 * path in use and record version 4 in preferences.
 */
package app.speech.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/** A newer detect resource pack is downloaded, checked, unpacked and becomes the path in use. */
@RunWith(RobolectricTestRunner.class)
public class ResManagerTest {

    @Test
    public void newerPackIsDownloadedAndInstalled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A single two-byte entry keeps the pack tiny; its name is what the exists check below
        // looks for.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("vad.model"));
            zip.write(new byte[]{7, 7});
            zip.closeEntry();
        }
        // BigInteger drops leading zero digits, and %032x pads the hex back to 32 characters to
        // match a standard MD5 string.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes.toByteArray())));
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody(new Buffer().write(bytes.toByteArray())));
            server.start();
            Map<String, Object> params = new HashMap<>();
            params.put(ApolloConfig.RES_CONFIG_KEY, "{\"download_url\":\"" + server.url("/res.zip") + "\",\"md5\":\"" + md5
                    + "\",\"file_size\":\"" + bytes.size() + "\",\"version\":4}");
            params.put(ApolloConfig.RES_TIMEOUT_KEY, 5L);
            Apollo.setToggle(ApolloConfig.DETECT_RES_DOWNLOAD_CONFIG, true, params);
            try {
                String path = ResManager.resolveResPath(context);
                // Version 4 gives the folder res_pack_4, with the unpacked res_pack folder inside
                // it.
                assertTrue(path.endsWith("res_pack_4" + File.separator + "res_pack"));
                assertTrue(new File(path, "vad.model").exists());
                assertEquals(4, context.getSharedPreferences(ResManager.PREFS_NAME, Context.MODE_PRIVATE).getInt(ResManager.RES_VERSION_KEY, -1));
            } finally {
                // Switched off in finally, so a failed assertion still leaves the toggle off for
                // later tests.
                Apollo.setToggle(ApolloConfig.DETECT_RES_DOWNLOAD_CONFIG, false, new HashMap<>());
            }
        }
    }
}
