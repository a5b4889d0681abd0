package com.didi.sdk.business.core.orderselector.view.instant_list;

/** The instant order list in its compatible layout; the same page as InstantOrderListFragment. */
public class InstantOrderListCompatFragment extends InstantOrderListFragment {
}
