/*
 * Declares the read-only view of a broad order that callers consume: token, titles, sort index,
 * pay type, route points, status and a set of yes-or-no flags. Start and end points are marked
 * non-null, while the full point list carries no such mark.
 */
package com.didi.sdk.business.core.broadorder.api.model;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.MapServiceProvider;

import java.util.List;

public interface BroadOrderI {
    /**
     * As an interface field it is implicitly public static final, a shared constant rather than
     * per-order state.
     */
    int modeTwo = 2;

    String getOrderToken();

    String getOrderTitle();

    String getOrderSubTitle();

    int getSortIndex();

    int getPayType();

    boolean isStriveable();

    @NonNull
    MapServiceProvider.Poi getStartPoi();

    @NonNull
    MapServiceProvider.Poi getEndPoi();

    List<MapServiceProvider.Poi> getPoiList();

    int getOrderType();

    boolean isNewOrder();

    boolean isExpired();

    boolean isVipOrder();

    boolean isUrgent();

    boolean isHighPrice();

    boolean isPriorityOrder();

    boolean isRoundTrip();

    int getPassengerCount();

    boolean isShared();

    String getOrderCardTrace();

    int getOrderStatus();
}
