/*
 * Checks the query splitter against a mix of usable and unusable pairs, and two small helpers.
 */
package app.url;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.net3.DemoChecker;
import json.DefaultJsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** URL params split into keys and values in step; the JSON builder and the demo check. */
@RunWith(RobolectricTestRunner.class)
public class UrlParamParserTest {

    @Test
    public void keysAndValuesStayInStep() {
        // Traced: x=1 and y+z=4 are kept, with + read as a space, while =2 has no key, %zz=3 has a
        // bad escape and w= has no value, so those three are dropped; each side is joined with &
        // and wrapped in & at both ends.
        assertArrayEquals(new String[]{"&x&y z&", "&1&4&"}, UrlParamParserKt.splitUrlParams("https://h.example/p?x=1&=2&%zz=3&y+z=4&w="));
        // An empty URL gives two empty strings, not a lone &.
        assertArrayEquals(new String[]{"", ""}, UrlParamParserKt.splitUrlParams(""));
    }

    @Test
    public void smallHelpers() throws Exception {
        assertEquals(2, new DefaultJsonBuilder(() -> "{\"a\":2}").toJson().getInt("a"));
        assertEquals(0, new DefaultJsonBuilder(() -> null).toJson().length());
        assertFalse(DemoChecker.INSTANCE.isDemoPackage());
    }
}
