/*
 * Tests ViewMarkerHelper, which turns an Android view into a map marker. The helper is built once
 * through its options builder with map, position, z-index, visibility, context and click listener.
 * Each add call renders the view into a bitmap icon at that position and adds the marker to the
 * map. Clicks on non-flat markers reach the listener, while clicks on flat markers do not.
 */
package marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.eertheetrunhteddhroryfejffryc_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A view becomes a centred marker with its bitmap; clicks reach the listener for non-flat markers only. */
@RunWith(RobolectricTestRunner.class)
public class ViewMarkerHelperTest {
    @Test
    public void viewBecomesAMarkerAndForwardsClicks() {
        Context context = RuntimeEnvironment.getApplication();
        // The map is created directly, and it keeps the markers added to it, which the final count
        // reads.
        DidiMap map = new DidiMap();
        List<eertheetrunhteddhroryfejffryc_2> clicks = new ArrayList<>();
        LatLng pos = new LatLng(22.5, 114.0);
        // The listener appends every clicked marker to the list, so the list size counts delivered
        // clicks.
        ViewMarkerHelper helper = new ViewMarkerHelper.ViewMarkerOptions()
                .setMap(map).setPosition(pos).zIndex(5).visible(true).setContext(context)
                .setClickListener(m -> clicks.add(m)).build();
        TextView view = new TextView(context);
        view.setText("P");

        eertheetrunhteddhroryfejffryc_2 marker = helper.addNonFlatMarker(view);
        assertEquals(pos, marker.options.position);
        // A vertical anchor of 0.5 centres the icon on the position.
        assertEquals(0.5f, marker.options.anchorV, 0f);
        assertEquals(5, marker.options.zIndex);
        // The icon holds a bitmap rendered from the TextView, so it can be read back with a
        // context.
        assertNotNull(marker.options.icon.getBitmap(context));
        // performClick returns false while still having passed the marker to the listener once.
        assertFalse(marker.performClick());
        assertEquals(1, clicks.size());

        // The same view is reused for a flat marker, whose click must leave the count at 1.
        eertheetrunhteddhroryfejffryc_2 flat = helper.addFlatMarker(view);
        flat.performClick();
        assertEquals(1, clicks.size());
        // The non-flat marker still forwards clicks after the flat one is added, taking the count
        // to 2.
        marker.performClick();
        assertEquals(2, clicks.size());
        // Both add calls placed a marker on the same map.
        assertEquals(2, map.getMarkers().size());
    }
}
