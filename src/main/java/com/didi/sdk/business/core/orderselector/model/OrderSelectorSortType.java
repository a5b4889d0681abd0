package com.didi.sdk.business.core.orderselector.model;

/** A way to sort the order selector's list: the type sent to the server and its shown name. */
public class OrderSelectorSortType {
    public int sortType;
    public String name;

    @Override
    public String toString() {
        // The name alone is returned, so lists that print items via toString show it; null while
        // unset.
        return name;
    }
}
