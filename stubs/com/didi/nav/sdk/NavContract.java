// Stand-in for the navigation SDK's page contract: the main navigation view that widgets attach to.
package com.didi.nav.sdk;

import android.content.Context;
import android.view.View;

import com.didi.map.outer.map.MapView;

public interface NavContract {
    interface MainView {
        Context getMapContext();

        View getBottomView();

        View getPassengerInfoView();

        View getTitleView();

        View getMsgView();

        MapView getMapView();

        void attachWidget(View widget);

        void release();
    }
}
