package app.bridge;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.HostProvider;
import com.didi.sdk.business.api.RequestEnv;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The host's request environment takes its hosts from the registered host table, which
 * builds https URLs from a host and a path and keeps a URL that has its own scheme.
 */
@RunWith(RobolectricTestRunner.class)
public class HostConfigTest {

    @Test
    public void requestEnvironmentReadsTheRegisteredHostTable() {
        RequestEnv env = RequestEnv.getInstance();
        // The base URL is https, host and path, with a trailing slash.
        assertEquals("https://api.driverhub.example/biz-api/v2/driver/", env.getBaseUrl());
        assertEquals("apm.driverhub.example", env.getMasHost());
        assertEquals("omgup.driverhub.example", env.getOmegaHost());
        // An unknown host key gives an empty string, not null.
        assertEquals("", env.getHost("unknown"));

        HostProvider hosts = spi.ProviderLoader.load(HostProvider.class).get();
        assertEquals("https://epassport.driverhub.example/passport/login/", hosts.getPassportLoginUrl());
        // A URL with its own scheme, even http, comes back unchanged.
        assertEquals("http://local.test/a", hosts.resolveUrl("http://local.test/a"));
        assertEquals(25641, hosts.getMsgPort());
    }
}
