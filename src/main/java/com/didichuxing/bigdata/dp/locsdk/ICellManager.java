/*
 * Declares a cell-information source: initialised with a Context, able to scan, refresh, reset and
 * clear cells, and exposing them as a Cgi list and count.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;

import java.util.List;

public interface ICellManager {
    void clearCells();

    List<Cgi> getCgiList();

    int getCellCount();

    String getDeviceId();

    void init(Context context);

    /**
     * The boolean result lets an implementation report whether the listening change took effect.
     */
    boolean setListening(boolean enabled);

    void destroy();

    void refresh();

    void reset();

    void scanCells();
}
