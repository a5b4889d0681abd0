/*
 * Plain data holder for a route planning result: segment list, summary text, selected index and
 * avoidance data. The avoidance list is final and starts empty, so it is never null.
 */
package app.route;

import androidx.annotation.NonNull;

import com.didi.map.base.bubble.outroute.NavRouteAvoidInterInfo;

import java.util.ArrayList;

import app.navi2.RouteSegment;

/**
 * 路线规划结果数据模型
 */
public class RouteResult {

    /** 路线列表 */
    public ArrayList<RouteSegment> segments;

    public String summary;

    /**
     * Starts at -1, outside any valid list index, until a caller sets it.
     */
    public int selectedIndex = -1;

    /** 是否包含回避信息 */
    public boolean hasAvoidance = false;

    /** 回避路段信息 */
    @NonNull
    public final ArrayList<NavRouteAvoidInterInfo> avoidInfos = new ArrayList<>();
}
