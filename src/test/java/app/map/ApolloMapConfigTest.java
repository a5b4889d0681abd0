/*
 * Reads the drag adsorb rate and the homepage minimum zoom level with toggles off, expecting
 * fallbacks 0.05 and 14. It then enables the drag toggle with max and middle ranges and the
 * best-view toggle with a widget minimum level, and reads again. Toggle state is static, so the
 * @After method switches both toggles off.
 */
package app.map;

import static org.junit.Assert.assertEquals;

import com.didichuxing.apollo.sdk.Apollo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** The home map's zoom levels and drag adsorb rate follow the toggles, with fixed fallbacks. */
@RunWith(RobolectricTestRunner.class)
public class ApolloMapConfigTest {

    @After
    public void resetToggles() {
        Apollo.setToggle("drag_map_5-1-0", false, null);
        Apollo.setToggle(ApolloMapConfig.HOMEPAGE_BESTVIEW_KEY, false, null);
    }

    @Test
    public void levelsAndRatesComeFromTheTogglesOrTheirFallbacks() {
        // With the drag toggle off, index 0 gets the 0.05 fallback.
        assertEquals(0.05f, ApolloMapConfig.getDragAdsorbRate(0), 0f);
        assertEquals(14f, ApolloMapConfig.getMinLevelForScene("homepage", true), 0f);

        Map<String, Object> drag = new HashMap<>();
        // The ranges are given as strings, and the reads below expect them as floats: "0.2"
        // becomes 0.2f.
        drag.put("max_range", "0.2");
        drag.put("middle_range", "0.1");
        Apollo.setToggle("drag_map_5-1-0", true, drag);
        Map<String, Object> levels = new HashMap<>();
        levels.put(ApolloMapConfig.MIN_MAPLEVEL_WIDGET_KEY, 12f);
        Apollo.setToggle(ApolloMapConfig.HOMEPAGE_BESTVIEW_KEY, true, levels);

        // Index 0 reads max_range and index 1 reads middle_range. Index 2 has no key and falls
        // back to 0.05.
        assertEquals(0.2f, ApolloMapConfig.getDragAdsorbRate(0), 0f);
        assertEquals(0.1f, ApolloMapConfig.getDragAdsorbRate(1), 0f);
        assertEquals(0.05f, ApolloMapConfig.getDragAdsorbRate(2), 0f);
        assertEquals(12f, ApolloMapConfig.getMinLevelForScene("homepage", true), 0f);
        // With false the toggle's level is not used, so the 14 fallback comes back even while the
        // toggle is on.
        assertEquals(14f, ApolloMapConfig.getMinLevelForScene("homepage", false), 0f);
        // The normal level stays 17 whatever these toggles hold.
        assertEquals(17f, ApolloMapConfig.getNormalLevel(true, false), 0f);
    }
}
