/*
 * Checks how BizServerConfig reads values from a JSON object that is wrapped in a
 * BizServerConfigCache. One test covers keys present at the top level, keys found under
 * "https_url", non-string values, the unit change from seconds to milliseconds, and a two-item
 * array. The other test checks the defaults for an empty object.
 */
package com.didi.sdk.business.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** The business server config reads its entries by key, with the https_url fallback and the second units. */
@RunWith(RobolectricTestRunner.class)
public class BizServerConfigTest {
    private static BizServerConfig config(String json) {
        // The empty braces make an anonymous subclass, built directly from the parsed JSON.
        return new BizServerConfig(new BizServerConfigCache(JsonParser.parseString(json).getAsJsonObject())) {
        };
    }

    @Test
    public void readsEntriesByKey() {
        BizServerConfig config = config("{\"service_link\":\"https://s.example.test/help\","
                + "\"https_url\":{\"faq\":\"https://s.example.test/faq\",\"count\":3},"
                + "\"polling_check_order_status\":5,\"listen_check_v2\":0,\"about_info\":[\"v1\",\"v2\"]}");

        assertEquals("https://s.example.test/help", config.getConfigValue("service_link"));
        // "faq" is not a top-level key, so it is found under "https_url".
        assertEquals("https://s.example.test/faq", config.getConfigValue("faq"));
        // "count" exists under "https_url" but holds a number, so it gives null instead of a
        // string.
        assertNull(config.getConfigValue("count"));
        assertNull(config.getConfigValue("missing"));
        // The stored value is in seconds: 5 becomes 5000 milliseconds.
        assertEquals(5000L, config.getPollingCheckOrderStatus());
        // A 0 reads as false.
        assertFalse(config.isListenCheckV2());
        assertEquals(2, config.getAboutInfo().size());
    }

    @Test
    public void missingEntriesTakeTheDefaults() {
        BizServerConfig config = config("{}");

        // With nothing stored, the defaults are 60 seconds and 1,800,000 ms, which is 30 minutes.
        assertEquals(60_000L, config.getPollingCheckOrderStatus());
        assertEquals(1_800_000L, config.getPollingCheckConfig());
        assertTrue(config.isListenCheckV2());
        assertFalse(config.isHiddenChangePasswordEntrance());
        // A missing array gives null, not an empty list.
        assertNull(config.getAboutInfo());
    }
}
