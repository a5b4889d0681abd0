package com.didi.sdk.business.core.orderselector.view.timefence;

import androidx.fragment.app.Fragment;

/** The page shown instead of the instant list while orders are held back by a time fence. */
public class TimeFenceInterceptFragment extends Fragment {
}
