// Stand-in for the map engine's description of an "unreasonable route" marker: its id and the
// road link it explains, drawn as a line.
package com.didi.map.core.element;

import com.didi.map.outer.model.MercatorPoint;

import java.util.ArrayList;
import java.util.List;

public class ReasonForUnreasonableRouteIconParam {

    public long reasonID;
    private final List<MercatorPoint> linkAllPoints = new ArrayList<>();
    private final int linkLevel;

    public ReasonForUnreasonableRouteIconParam(long reasonID, List<MercatorPoint> linkAllPoints, int linkLevel) {
        this.reasonID = reasonID;
        if (linkAllPoints != null) {
            this.linkAllPoints.addAll(linkAllPoints);
        }
        this.linkLevel = linkLevel;
    }

    public List<MercatorPoint> getLinkAllPoints() {
        return linkAllPoints;
    }

    public int getLinkLevel() {
        return linkLevel;
    }
}
