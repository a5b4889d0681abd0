package app.util;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;

/** An id is 32 hex digits that start with the address and differ from call to call. */
@RunWith(RobolectricTestRunner.class)
public class IdGeneratorTest {
    @Test
    public void idsAreHexAndStartWithTheAddress() throws Exception {
        InetAddress address = InetAddress.getByAddress(new byte[] {10, 0, 0, 1});

        String first = IdGenerator.generate(address);
        String second = IdGenerator.generate(address);

        assertTrue(first, first.matches("0a000001[0-9a-f]{24}"));
        assertNotEquals(first, second);
        // A null address still gives 32 hex digits.
        assertTrue(IdGenerator.generate(null).matches("[0-9a-f]{32}"));
    }
}
