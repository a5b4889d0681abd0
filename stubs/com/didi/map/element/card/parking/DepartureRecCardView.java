// Stand-in for the map element SDK's departure-recommendation card: an empty view that keeps its enabled state and config.
package com.didi.map.element.card.parking;

import android.content.Context;
import android.widget.FrameLayout;

import mapflow.ItemConfig;

public class DepartureRecCardView extends FrameLayout {
    public boolean cardEnabled;
    public ItemConfig config;

    public DepartureRecCardView(Context context) {
        super(context);
    }

    public void onEnabled() {
        cardEnabled = true;
    }

    public void onDisabled() {
        cardEnabled = false;
    }

    public void setMapFlowInputConfig(ItemConfig config) {
        this.config = config;
    }
}
