package app.map.controller;

import com.didi.common.map.Map;

/** The map page's controller, handing its map to the marker listeners. */
public class MapPageController {
    /**
     * Fixed at construction; every listener sharing this controller sees the same map.
     */
    private final Map map;

    public MapPageController(Map map) {
        this.map = map;
    }

    public Map getMap() {
        return map;
    }
}
