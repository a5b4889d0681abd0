/*
 * Downloads one css package from a MockWebServer into an app-private resource folder. It checks
 * the callback path, the recorded local version, the script written beside the file and the store
 * entry under its key. It then passes an update list to removeLocal and checks which resources and
 * entries remain. The server is shut down after each test.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.pkg.download.core.DownloadMgr;
import com.didichuxing.pkg.download.pojo.ManifestBean;
import com.didichuxing.pkg.download.pojo.UpdateBean;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import callback.DownloadCallback;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A package is downloaded into its resource folder, recorded in the store, and injected into a sibling script; removeLocal then drops only installed entries. */
@RunWith(RobolectricTestRunner.class)
public class DownloadMgrTest {
    private final MockWebServer server = new MockWebServer();

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void downloadsRecordsAndInjects() throws Exception {
        // Only one reply is queued, the file body, so exactly one download is expected.
        server.enqueue(new MockResponse().setBody("body{}"));
        File resource = new File(RuntimeEnvironment.getApplication().getFilesDir(), "res");
        // The package's type is css and it is saved under css/, so that subfolder is created
        // first.
        new File(resource, "css").mkdirs();
        Gson gson = new Gson();
        // One manifest entry: a.css of type css, key k1, version 2, downloaded from the server's
        // URL.
        ManifestBean manifest = gson.fromJson("{\"resource\":\"" + resource + "\",\"manifest\":[{\"name\":\"a.css\",\"type\":\"css\","
                + "\"key\":\"k1\",\"version\":\"2\",\"downloadUrl\":\"" + server.url("/a.css") + "\"}]}", ManifestBean.class);
        List<String> paths = new ArrayList<>();
        // paths is read right after this call without waiting, so the download and callback finish
        // before pushUpdateBean returns.
        DownloadMgr.INSTANCE.pushUpdateBean(manifest, manifest.getManifest().get(0), new DownloadCallback() {
            @Override public void onSuccess(ManifestBean m, String path) { paths.add(path); }
            @Override public void onError(int code, String msg) { paths.add("error " + msg); }
        });
        assertEquals(new File(resource, "css/a.css").getPath(), paths.get(0));
        assertEquals("2", manifest.getLocalVersion());
        // The sibling a.js carries the css inlined as a base64 data URL.
        assertTrue(new String(Files.readAllBytes(new File(resource, "css/a.js").toPath())).contains("data:text/css;base64,"));
        assertEquals("k1", MMKVUtils.INSTANCE.getAllPkg().get("k1").getKey());

        // k1 at version 2 is now installed and k2 is not. Resource r lists k1 and k2, and resource
        // s lists only k1.
        UpdateBean update = gson.fromJson("{\"resources\":[{\"resource\":\"r\",\"manifest\":[{\"key\":\"k1\",\"version\":\"2\"},"
                + "{\"key\":\"k2\",\"version\":\"1\"}]},{\"resource\":\"s\",\"manifest\":[{\"key\":\"k1\",\"version\":\"2\"}]}]}", UpdateBean.class);
        // removeLocal drops installed entries and then any resource left empty: r keeps only k2
        // and s is removed, which leaves one resource.
        DownloadMgr.INSTANCE.removeLocal(update);
        assertEquals(1, update.getResources().size());
        assertEquals("k2", update.getResources().get(0).getManifest().get(0).getKey());
    }
}
