/*
 * Draws map lines for route-reason segments and tracks them by reason ID, so each one can later be
 * recoloured or removed. addLine rejects a null parameter, a known ID or an empty point list. It
 * then colours the line from the day/night provider and stores it only if the map returns one.
 * setNightMode recolours every stored line, and removeLine and clearAll remove lines from the map
 * view and from the table.
 */
package fenretra;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.mapsdkv2.adapter.MapControlAdapter;
import com.didi.hawaii.utils.CollectionsUtils;
import com.didi.map.alpha.maps.internal.IMapControlDelegate;
import com.didi.map.core.element.ReasonForUnreasonableRouteIconParam;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.MapLine;
import com.didi.map.outer.model.MapLineOptions;
import com.didi.map.outer.model.MercatorPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnreasonLineManager {
    /**
     * Passed with DEFAULT_LINE_WIDTH to setWidth as the line width and its outline width.
     */
    public static final float DEFAULT_LINE_OUTLINE = 2.0f;
    public static final float DEFAULT_LINE_WIDTH = 16.0f;
    @NonNull
    public final DayNightProvider dayNightProvider;
    public final DidiMapExt didiMap;
    public final IMapControlDelegate mapControl;
    @NonNull
    public final HashMap<Long, MapLine> map = new HashMap<>();

    public UnreasonLineManager(@NonNull DidiMapExt didiMapExt, @NonNull MapControlAdapter mapControlAdapter, @NonNull DayNightProvider dayNightProvider) {
        this.dayNightProvider = dayNightProvider;
        this.didiMap = didiMapExt;
        this.mapControl = mapControlAdapter;
    }

    public static void log(String message) {
        HWLog.info("Unreasonable", "UnreasonLine-" + message);
    }

    public void addLine(ReasonForUnreasonableRouteIconParam reasonForUnreasonableRouteIconParam) {
        if (reasonForUnreasonableRouteIconParam == null) {
            log("add-failed=null");
            return;
        }
        // A second add with the same ID is ignored until removeLine or clearAll drops the first
        // one.
        if (this.map.containsKey(Long.valueOf(reasonForUnreasonableRouteIconParam.reasonID))) {
            log("add-failed=exist:" + reasonForUnreasonableRouteIconParam.reasonID);
            return;
        }
        List<MercatorPoint> linkAllPoints = reasonForUnreasonableRouteIconParam.getLinkAllPoints();
        if (CollectionsUtils.isEmpty(linkAllPoints)) {
            log("add-failed=no Points:" + reasonForUnreasonableRouteIconParam.reasonID);
            return;
        }
        MapLineOptions options = new MapLineOptions();
        options.setLevel(reasonForUnreasonableRouteIconParam.getLinkLevel());
        // Colours come from the provider's state when the line is added; later switches reach
        // existing lines only through setNightMode.
        int[] lineColors = getLineColors(this.dayNightProvider.isNight());
        options.setColors(lineColors[0], lineColors[1]);
        options.setWidth(DEFAULT_LINE_WIDTH, DEFAULT_LINE_OUTLINE);
        options.setPoints(linkAllPoints);
        log("add-Line-" + reasonForUnreasonableRouteIconParam.reasonID + " " + options);
        MapLine line = this.didiMap.addMapLine(options);
        // A null result is not stored, so removeLine and clearAll never see it.
        if (line != null) {
            this.map.put(Long.valueOf(reasonForUnreasonableRouteIconParam.reasonID), line);
        }
    }

    /**
     * An unknown ID is only logged and leaves the table unchanged.
     */
    public void removeLine(long reasonId) {
        log("remove:" + reasonId);
        MapLine line = this.map.get(Long.valueOf(reasonId));
        if (line != null) {
            line.remove();
            this.map.remove(Long.valueOf(reasonId));
        }
    }

    /**
     * Uses the night flag passed in, not the provider, and logs once for each non-null line it
     * recolours.
     */
    public void setNightMode(boolean night) {
        if (!CollectionsUtils.isEmpty(this.map)) {
            for (Map.Entry next : this.map.entrySet()) {
                MapLine line = (MapLine) next.getValue();
                if (line != null) {
                    log("setModDark:" + night);
                    int[] lineColors = getLineColors(night);
                    line.setColors(lineColors[0], lineColors[1]);
                }
            }
        }
    }

    // Returns the two line colors for night or day mode.
    public final int[] getLineColors(boolean night) {
        // Slot 0 is the first colour argument and slot 1 the second, as addLine and setNightMode
        // pass them; a new array is built on each call.
        int[] colors = new int[2];
        if (night) {
            colors[0] = Color.parseColor("#313948");
            colors[1] = Color.parseColor("#B62B39");
        } else {
            colors[0] = Color.parseColor("#DAE0EB");
            colors[1] = Color.parseColor("#FD6170");
        }
        return colors;
    }

    public void clearAll() {
        log("clearAll:" + CollectionsUtils.size(this.map));
        // Lines are removed inside the loop, but the table is cleared only afterwards, because
        // removing entries while iterating entrySet would throw ConcurrentModificationException.
        if (!CollectionsUtils.isEmpty(this.map)) {
            for (Map.Entry entry : this.map.entrySet()) {
                MapLine line = (MapLine) entry.getValue();
                if (line != null) {
                    line.remove();
                }
            }
            this.map.clear();
        }
    }
}
