/*
 * Parses a two-item reverse-geocode reply with JsonUtils.fromJson2 and checks how fields map.
 * displayname, lat and uid fill displayName, latitude and uid. The second item has only a display
 * name, so it keeps Double.MIN_VALUE for longitude and an empty uid. The absent sub-POI list stays
 * null.
 */
package reverse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.analytics2.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A reverse-geocode reply is read into the model; missing coordinates and ids keep their "unset" values. */
@RunWith(RobolectricTestRunner.class)
public class ReverseResultTest {

    @Test
    public void readsTheReplyAndKeepsUnsetValuesForMissingKeys() {
        ReverseResult reply = JsonUtils.fromJson2("{\"errno\":0,\"result\":[{\"displayname\":\"Gate 3\",\"address\":\"Airport Rd\","
                + "\"lng\":116.6,\"lat\":40.08,\"uid\":\"p1\"},{\"displayname\":\"Cross St\"}]}", ReverseResult.class);

        assertEquals(2, reply.result.size());
        assertEquals("Gate 3", reply.result.get(0).displayName);
        assertEquals(40.08, reply.result.get(0).latitude, 0);
        assertEquals("p1", reply.result.get(0).uid);
        // Double.MIN_VALUE is the smallest positive double, so an unset coordinate sits just above
        // zero rather than below it.
        assertEquals(Double.MIN_VALUE, reply.result.get(1).longitude, 0);
        assertEquals("", reply.result.get(1).uid);
        assertNull(reply.subPoiList);
    }
}
