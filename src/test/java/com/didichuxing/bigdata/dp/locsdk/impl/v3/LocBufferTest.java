/*
 * Tests the distance filter that LocBuffer applies to network fixes and the interceptor chain in
 * LocBizWraper; each test builds its own object, so no state is shared.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Network fixes far from every buffered point are refused; interceptors run in order and null stops the chain. */
public class LocBufferTest {
    /**
     * Each response lists a 0,0 entry with 0.1 first and the given point with 0.9 second; the
     * buffer queues the given point, as the head's longitude of 116.40 shows.
     */
    private static LocationServiceResponse response(double lon, double lat) {
        LocationServiceResponse response = new LocationServiceResponse();
        response.locations.add(new location_info_t(0, 0, 0.1));
        response.locations.add(new location_info_t(lon, lat, 0.9));
        return response;
    }

    @Test
    public void farFixIsRefusedNearFixIsTaken() {
        LocBuffer buffer = new LocBuffer();
        // An empty response is refused and adds nothing to the queue.
        assertFalse(buffer.addResponse(new LocationServiceResponse()));
        assertTrue(buffer.addResponse(response(116.40, 39.90)));
        assertEquals(116.40, buffer.lonLatQueue.peek().lon, 0);
        // 117.40 lies a whole degree of longitude from the queued point and is refused, while
        // 116.41 lies 0.01 away and is taken, which leaves two points in the queue.
        assertFalse(buffer.addResponse(response(117.40, 39.90)));
        assertTrue(buffer.addResponse(response(116.41, 39.90)));
        assertEquals(2, buffer.lonLatQueue.size());
    }

    @Test
    public void interceptorsRunInOrderAndNullStops() {
        LocBizWraper<String> chain = new LocBizWraper<>();
        StrategyInterceptor<String> a = data -> data + "a";
        chain.addInterceptor(a);
        // Adding the same interceptor again is ignored, since the result holds only one "a": x
        // becomes xa, then xab.
        chain.addInterceptor(a);
        chain.addInterceptor(data -> data + "b");
        assertEquals("xab", chain.applyInterceptors("x"));
        chain.removeInterceptor(a);
        // After a is removed, the chain is b, null, c; the null stops it, because running c on
        // null would give "nullc" rather than null.
        chain.addInterceptor(data -> null);
        chain.addInterceptor(data -> data + "c");
        assertNull(chain.applyInterceptors("x"));
    }
}
