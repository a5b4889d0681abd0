/*
 * Drives UnreasonLineManager against a map object and checks what lines it leaves there. Adding
 * the same reason id twice leaves one line, and a reason with no points adds none. Switching to
 * night mode recolours the line already on the map. removeLine by id takes it off.
 * ReasonIconBitmapLoader is checked separately: it gets a Bubble whose overlay rect carries a
 * ReasonIconOpt. It returns a different bitmap, or none, depending on the option's selected index
 * and night flag.
 */
package fenretra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.didi.hawaii.mapsdkv2.adapter.MapControlAdapter;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.MapLineOptions;
import com.didi.map.outer.model.MercatorPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Each unreasonable-route reason gets one line on the map, coloured for day or night, and its icon. */
@RunWith(RobolectricTestRunner.class)
public class UnreasonLineManagerTest {
    @Test
    public void reasonLinesFollowDayAndNight() {
        DidiMapExt map = new DidiMapExt();
        UnreasonLineManager manager = new UnreasonLineManager(map, new MapControlAdapter(), () -> false);
        ReasonForUnreasonableRouteIconParam reason = new ReasonForUnreasonableRouteIconParam(7L,
                Arrays.asList(new MercatorPoint(1, 2), new MercatorPoint(3, 4)), 5);

        // The reason has id 7 and two points.
        manager.addLine(reason);
        // This repeats the same id 7, and the count check below shows it does not add a second
        // line.
        manager.addLine(reason);
        // Id 8 with an empty point list leaves no line, which is why exactly one line is expected.
        manager.addLine(new ReasonForUnreasonableRouteIconParam(8L, Collections.<MercatorPoint>emptyList(), 5));

        assertEquals(1, map.getMapLines().size());
        MapLineOptions line = map.getMapLines().get(0).getOptions();
        // The level equals the 5 passed as the reason's last constructor argument.
        assertEquals(5, line.getLevel());
        assertEquals(Color.parseColor("#DAE0EB"), line.getColor());
        assertEquals(Color.parseColor("#FD6170"), line.getOutlineColor());
        // The options object was fetched before the switch, so night mode must change that same
        // object rather than add a new line.
        manager.setNightMode(true);
        assertEquals(Color.parseColor("#313948"), line.getColor());
        assertEquals(Color.parseColor("#B62B39"), line.getOutlineColor());
        // Removal is by the reason id, not by the line object.
        manager.removeLine(7L);
        assertTrue(map.getMapLines().isEmpty());
    }

    @Test
    public void reasonIconIsTheSelectedAssetAtIconSize() {
        ReasonIconBitmapLoader loader = new ReasonIconBitmapLoader(RuntimeEnvironment.getApplication());
        ReasonIconOpt opt = new ReasonIconOpt(7L, "reason");
        Bubble bubble = new Bubble();
        // The loader is handed only the bubble, so the option is reachable only through this
        // overlay rect.
        bubble.addOverlayRect(new Bubble.OverlayRect(opt));

        // With the option's starting selected index there is no bitmap.
        assertNull(loader.loadBitmap(bubble, 0));
        opt.setSelectedIndex(9);
        Bitmap jolt = loader.loadBitmap(bubble, 0);
        // Index 9 yields a bitmap exactly leftIconWidth by leftIconHeight.
        assertEquals(loader.leftIconWidth, jolt.getWidth());
        assertEquals(loader.leftIconHeight, jolt.getHeight());
        opt.setSelectedIndex(10);
        opt.setNight(true);
        // Index 10 with night set yields a bitmap as wide as closeIconWidth.
        assertEquals(loader.closeIconWidth, loader.loadBitmap(bubble, 0).getWidth());
    }
}
