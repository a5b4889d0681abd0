// Stand-in for the map element SDK's station card: an empty view that keeps whether it is shown, its slot and its config.
package com.didi.map.element.card.station.view;

import android.content.Context;
import android.widget.FrameLayout;

import mapflow.ItemConfig;

public class StationCardParentView extends FrameLayout {
    public boolean shown;
    public int position;
    public boolean top;
    public ItemConfig config;

    public StationCardParentView(Context context) {
        super(context);
    }

    public boolean isCardShown() {
        return shown;
    }

    /** The bubble shows the config's title; empty without a config. */
    public String getBubbleText() {
        return config == null || config.getTitle() == null ? "" : config.getTitle();
    }

    public void showCard() {
        shown = true;
    }

    public void setPosition(int position, boolean top) {
        this.position = position;
        this.top = top;
    }

    public void setMapFlowInputConfig(ItemConfig config) {
        this.config = config;
    }
}
