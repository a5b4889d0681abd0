package com.didi.sdk.business.core.orderselector.view.instant_list;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.didi.sdk.business.core.orderselector.constants.OrderTabType;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorViewModelFactory;

import order.selector.OrderCheatModel;

/** The order selector's list of instant orders: fetched on entry into its view model. */
public class InstantOrderListFragment extends Fragment {
    InstantOrderRequestManager requestManager;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InstantOrderListViewModel viewModel = (InstantOrderListViewModel) new OrderSelectorViewModelFactory()
                .createViewModel(OrderTabType.HH_SELECTOR, requireActivity());
        requestManager = new InstantOrderRequestManager(() -> this, OrderCheatModel::new, () -> 0, viewModel, viewModel);
        requestManager.requestOnFirstIn(null);
    }

    /** Whether a grab of this list is running. */
    public boolean isStriving() {
        return requestManager != null && requestManager.isStriving();
    }

    @Override
    public void onDestroy() {
        requestManager.release();
        super.onDestroy();
    }
}
