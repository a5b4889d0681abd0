// Stand-in for the map-common SDK's POI-select bubble: its texts, colours and arrow are held as data, and show() records where it stands; nothing is drawn.
package com.didi.sdk.map.common.base.bubble;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;

public class CommonPoiSelectBubble extends BubbleTracker {
    public String text;
    public String textColor;
    public String tipsText;
    public String tipsTextColor;
    public boolean showRightArrow = true;
    public LatLng position;

    public CommonPoiSelectBubble setText(String text) {
        this.text = text;
        return this;
    }

    public CommonPoiSelectBubble setTextColor(String color) {
        textColor = color;
        return this;
    }

    public CommonPoiSelectBubble setTipsText(String text) {
        tipsText = text;
        return this;
    }

    public CommonPoiSelectBubble setTipsTextColor(String color) {
        tipsTextColor = color;
        return this;
    }

    public CommonPoiSelectBubble setShowRightArrow(boolean show) {
        showRightArrow = show;
        return this;
    }

    public void show(Map map, LatLng position, boolean animate) {
        this.position = position;
    }
}
