/*
 * Drives the WebUtils singleton with toggle configs and checks two transformations: per-page query
 * rewriting of URLs, and resetting blacklisted bridge parameters. Each test sets its toggles
 * before calling, so the config in force is the one it just wrote.
 */
package com.didi.sdk.foundation.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;

/** The configured rule of a page removes its blacklisted query keys and adds the location; bridge params are reset to type defaults. */
@RunWith(RobolectricTestRunner.class)
public class WebUtilsTest {
    @Test
    public void rewritesUrlAndSanitizesBridgeParams() {
        // A page-specific rule takes precedence over the "*" rule. The trip URL loses token but
        // keeps x=2, while the other URL, with no specific rule, has x stripped and keeps y=1.
        Apollo.setToggle("hhdriver_h5_params_config", true, Collections.singletonMap("config",
                "{\"h5.example/trip\":{\"removeConfig\":[\"token\"],\"addConfig\":[\"lat\"]},\"*\":{\"removeConfig\":[\"x\"]}}"));
        Apollo.setToggle("hhdriver_h5_bridge_params", true, Collections.singletonMap("config",
                "{\"removeConfig\":[\"phone\",\"age\",\"ratio\"]}"));
        String url = WebUtils.getInstance().rewriteUrl("https://h5.example/trip?token=1&x=2");
        assertFalse(url.contains("token"));
        assertTrue(url.contains("x=2"));
        assertTrue(url.contains("lat="));
        assertEquals("https://other.example/a?y=1", WebUtils.getInstance().rewriteUrl("https://other.example/a?x=1&y=1"));

        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "123");
        params.put("age", 3);
        params.put("ratio", 1.5f);
        params.put("keep", "k");
        // Listed keys are kept but reset to their type's default: "123" becomes "", 3 becomes 0
        // and 1.5f becomes 0f. The unlisted key keeps its value.
        WebUtils.getInstance().sanitizeParams(params);
        assertEquals("", params.get("phone"));
        assertEquals(0, params.get("age"));
        assertEquals(0f, params.get("ratio"));
        assertEquals("k", params.get("keep"));
    }

    @Test
    public void urlWithoutARuleKeepsItsParamsAfterOneWithARule() {
        Apollo.setToggle("hhdriver_h5_params_config", true, Collections.singletonMap("config",
                "{\"h5.example/trip\":{\"removeConfig\":[\"token\"]}}"));
        // After a URL that matched a rule, a URL without one must come back unchanged, so no rule
        // may carry over from one call to the next.
        assertFalse(WebUtils.getInstance().rewriteUrl("https://h5.example/trip?token=1").contains("token"));
        assertEquals("https://other.example/a?token=1", WebUtils.getInstance().rewriteUrl("https://other.example/a?token=1"));
    }
}
