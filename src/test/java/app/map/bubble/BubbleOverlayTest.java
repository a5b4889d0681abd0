/*
 * Sets up a 400 by 800 map centred on the selected marker and shows the same bubble twice. It
 * checks that exactly one extra marker exists, at the selected position and with the overlay's z
 * index, and that its horizontal offset follows the projection and the bubble width. Clicking the
 * bubble marker fires the callback, and remove leaves only the selected marker.
 */
package app.map.bubble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.map.outer.model.MarkerOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A bubble view becomes one marker over the selected marker, placed by the projection, clickable, and gone on remove. */
@RunWith(RobolectricTestRunner.class)
public class BubbleOverlayTest {
    @Test
    public void showsOneBubbleMarkerOverTheSelectedMarker() {
        Context context = RuntimeEnvironment.getApplication();
        MapView mapView = new MapView(context);
        DidiMap map = mapView.getMap();
        // A width of 400 puts the centre at x 200, which the offset check relies on.
        map.setSize(400, 800);
        LatLng start = new LatLng(39.9, 116.4);
        map.setCenter(start);
        Marker selected = map.addMarker(new MarkerOptions(start));
        TextView bubble = new TextView(context);
        bubble.setText("Start here");
        boolean[] clicked = {false};

        BubbleOverlay overlay = new BubbleOverlay();
        overlay.show(selected, mapView, bubble, m -> clicked[0] = true);
        // A second show must replace the bubble rather than add one, so the marker count stays at
        // 2.
        overlay.show(selected, mapView, bubble, m -> clicked[0] = true);

        Marker bubbleMarker = overlay.getMarker();
        assertEquals(2, map.getMarkers().size());
        assertEquals(start, bubbleMarker.getPosition());
        assertEquals(BubbleOverlay.zIndex, bubbleMarker.getOptions().getZIndex(), 0f);
        float width = overlay.getWidth(context);
        assertTrue(width > 0);
        // The selected marker is at the centre, so it projects to x 200. The offset is 200 minus
        // half the width plus 0.5; a width of 120 would give 140.5.
        assertEquals(200 - width * 0.5 + 0.5, overlay.getOffsetX(mapView), 0.001);
        // performClick returns true when the click is handled.
        assertTrue(bubbleMarker.performClick());
        assertTrue(clicked[0]);

        overlay.remove(mapView);
        assertNull(overlay.getMarker());
        assertEquals(1, map.getMarkers().size());
        // assertSame checks identity: the remaining marker is the original object.
        assertSame(selected, map.getMarkers().get(0));
    }
}
