/*
 * Exercises the static request-signing helper in two ways: adding base headers to a request
 * builder, and resolving URLs under a host policy that can be swapped out. The policy is static
 * state, so the change one test makes is undone after it runs.
 */
package signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import org.robolectric.RuntimeEnvironment;

import com.didichuxing.foundation.net.rpc.http.eertheetrunhteddhroryfmltyeoz_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Map;

/** The base params the application's start stores go on a request as headers; the host policy rewrites or refuses URLs. */
@RunWith(RobolectricTestRunner.class)
public class SignManagerTest {
    @After
    public void clearPolicy() {
        // Resetting to null after each test stops a policy set here from changing how later tests
        // resolve URLs.
        SignManager.setHostPolicy(null);
    }

    @Test
    public void addsBaseParamsAsHeaders() {
        eertheetrunhteddhroryfmltyeoz_2.eertheetrunhteddhroryfyzeltqiq_2 builder =
                new eertheetrunhteddhroryfmltyeoz_2.eertheetrunhteddhroryfyzeltqiq_2().eertheetrunhteddhroryfxdnrein("http://localhost/");
        // addBaseParams writes into the builder, so the headers are read from the request built
        // afterwards.
        SignManager.addBaseParams(builder);
        Map<String, String> headers = builder.build().getHeaders();
        // The expected source value is the package name of the application that the Robolectric
        // runner provides.
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        assertEquals(pkg, headers.get(SignManager.srcKey));
        assertEquals("2.0", headers.get(SignManager.signVersionKey));
        assertNotNull(headers.get(SignManager.versionNameKey));
    }

    @Test
    public void hostPolicyRewritesOrRefuses() throws IOException {
        SignManager.setHostPolicy(new SignManager.HostPolicy() {
            @Override
            public boolean isHostAllowed(String url) {
                return url.contains("allowed");
            }

            @Override
            public String rewritePath(String path) {
                // This stub ignores its argument, and the assertion below shows that what it
                // returns replaces the scheme and host.
                return "http://new.host";
            }
        });
        // The URL contains "allowed", so it passes the check, and the path and query "/a?b=1" are
        // kept after the rewritten host.
        assertEquals("http://new.host/a?b=1", SignManager.resolveUrl("http://allowed.host/a?b=1"));
        try {
            // "other.host" lacks "allowed", so resolution must throw IOException; reaching fail()
            // means the refusal was skipped.
            SignManager.resolveUrl("http://other.host/a");
            fail();
        } catch (IOException expected) {
        }
    }
}
