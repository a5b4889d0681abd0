package belrirel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.didi.common.map.MapVendor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** This app's process matches no vendor branch, so the requested vendor (or DIDI) comes back and no Google tiles show. */
@RunWith(RobolectricTestRunner.class)
public class MapVendorResolverTest {
    @Test
    public void unlistedProcessKeepsTheRequestedVendor() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(MapVendor.TENCENT, MapVendorResolver.resolveVendor(MapVendor.TENCENT, context));
        // A null requested vendor falls back to DIDI.
        assertEquals(MapVendor.DIDI, MapVendorResolver.resolveVendor(null, context));
        // With a null context the requested vendor comes back unchanged.
        assertEquals(MapVendor.GOOGLE, MapVendorResolver.resolveVendor(MapVendor.GOOGLE, null));
        // Google tiles stay off for this process.
        assertFalse(MapVendorResolver.isGoogleTileEnabled(context));
    }
}
