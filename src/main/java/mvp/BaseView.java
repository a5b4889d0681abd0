package mvp;

import android.content.Context;

import com.didi.map.outer.map.MapView;

/**
 * View side of a presenter on the navigation page: takes its listener and hands out its context
 * and map views.
 */
public interface BaseView<T> {
    /**
     * T is the listener type this view calls back on.
     */
    void setListener(T listener);

    Context getContext();

    com.didi.nav.sdk.NavContract.MainView getMainView();

    MapView getMapView();
}
