/*
 * Describes one candidate placement of the start and end bubbles together with the area figures
 * computed for it, and orders candidates for sorting. The areas are filled in elsewhere; this
 * class only stores, compares and prints them.
 */
package app.map.bubble;

import androidx.annotation.NonNull;

import com.didi.nav.sdk.driver.startendcomp.Position;

public class RouteArea implements Comparable<RouteArea> {

    /** 起点*/
    public Position start;
    /** 终点*/
    public Position end;

    /** 起点气泡和终点气泡失去覆盖*/
    public float areaStartBubbleAndEndBubble;
    /** 起点气泡和终点图标失去覆盖*/
    public float areaStartBubbleAndEndMarker;
    /** 起点气泡和终点图标失去覆盖，其余大块失去覆盖区域*/
    public float areaStartBubbleExcludeSafe;
    /** 终点气泡和起点图标失去覆盖*/
    public float areaEndBubbleAndStartMarker;
    /** 终点气泡和起点图标失去覆盖，其余大块失去覆盖区域*/
    public float areaEndBubbleExcludeSafe;

    /**
     * Neither marker area takes part in compareTo or toString.
     */
    public float areaEndMarker;
    public float areaStartMarker;


    /**
     * 按各区域面积之和从小到大排序，和为0的排在最后；和相同时，areaStartBubbleAndEndBubble 大的排在前面。
     */
    @Override
    public int compareTo(@NonNull RouteArea o) {
        float myMin = areaStartBubbleAndEndBubble + areaStartBubbleAndEndMarker + areaStartBubbleExcludeSafe + areaEndBubbleAndStartMarker + areaEndBubbleExcludeSafe;
        float oMin = o.areaStartBubbleAndEndBubble + o.areaStartBubbleAndEndMarker + o.areaStartBubbleExcludeSafe + o.areaEndBubbleAndStartMarker + o.areaEndBubbleExcludeSafe;
        // A zero total sorts after everything, so placements with no measured area fall to the
        // end; for example, totals 0 and 7 put the 7 first.
        if (myMin == 0) {
            return 1;
        }
        if (oMin == 0) {
            return -1;
        }
        // On a tied total, the larger areaStartBubbleAndEndBubble comes first; for example, totals
        // 5 and 5 with values 3 and 1 put the 3 first.
        if (myMin == oMin) {
            if (areaStartBubbleAndEndBubble == o.areaStartBubbleAndEndBubble) {
                return 0;
            }
            return areaStartBubbleAndEndBubble > o.areaStartBubbleAndEndBubble ? -1: 1;
        }
        // Otherwise the smaller total sorts first, for example 2 before 6.
        return myMin > oMin ? 1: -1;
    }

    @Override
    public String toString() {
        return "{" +
                    "start=" + start +
                    ", end=" + end +
                    ", areaStartBubbleAndEndBubble=" + areaStartBubbleAndEndBubble +
                    ", areaStartBubbleAndEndMarker=" + areaStartBubbleAndEndMarker +
                    ", areaStartBubbleExcludeSafe=" + areaStartBubbleExcludeSafe +
                    ", areaEndBubbleAndStartMarker=" + areaEndBubbleAndStartMarker +
                    ", areaEndBubbleExcludeSafe=" + areaEndBubbleExcludeSafe +
                    '}';
    }
}
