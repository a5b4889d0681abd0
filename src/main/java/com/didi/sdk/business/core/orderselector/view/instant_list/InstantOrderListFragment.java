/*
 * Creating the fragment starts the first fetch through a request manager that reports into the
 * tab's view model. The view is built in code and watches the model's orders, net error and
 * disable info. On any change it re-renders both the list and the state line from all three
 * values. A tap on a row asks the same manager to grab that order, and the manager is released on
 * destroy.
 */
package com.didi.sdk.business.core.orderselector.view.instant_list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.broadorder.model.BroadOrder;
import com.didi.sdk.business.core.broadorder.view.view.BroadOrderGrabButton;
import com.didi.sdk.business.core.orderselector.constants.OrderTabType;
import com.didi.sdk.business.core.orderselector.view.OrderSelectorViewModelFactory;
import com.peltelin.driver.R;

import java.util.Collections;
import java.util.List;

import order.selector.OrderCheatModel;

/**
 * The order selector's list of instant orders: fetched on entry into its view model and shown one
 * row per order; a tap on a row grabs that order. No orders, a net error or a disabled list show
 * one line of text.
 */
public class InstantOrderListFragment extends Fragment {
    InstantOrderRequestManager requestManager;
    private InstantOrderListViewModel viewModel;
    private final OrderAdapter adapter = new OrderAdapter();
    private TextView stateLine;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (InstantOrderListViewModel) new OrderSelectorViewModelFactory()
                .createViewModel(OrderTabType.HH_SELECTOR, requireActivity());
        // The view model goes in twice because it implements both the order-list callback and the
        // grab callback; the fetch below starts before any view exists.
        requestManager = new InstantOrderRequestManager(() -> this, OrderCheatModel::new, () -> 0, viewModel, viewModel);
        requestManager.requestOnFirstIn(null);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout page = new LinearLayout(inflater.getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        stateLine = new TextView(page.getContext());
        RecyclerView list = new RecyclerView(page.getContext());
        list.setLayoutManager(new LinearLayoutManager(page.getContext()));
        list.setAdapter(adapter);
        page.addView(stateLine);
        page.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return page;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Values posted before the view existed still arrive, since LiveData gives a newly active
        // observer the latest value; the view lifecycle removes these observers along with the
        // view.
        viewModel.getOrders().observe(getViewLifecycleOwner(), orders -> showState());
        viewModel.getNetError().observe(getViewLifecycleOwner(), error -> showState());
        viewModel.getDisableInfo().observe(getViewLifecycleOwner(), info -> showState());
    }

    /**
     * All three observers land here and it re-reads every value, so the result does not depend on
     * which update came last.
     */
    private void showState() {
        List<BroadOrder> orders = viewModel.getOrders().getValue();
        adapter.orders = orders == null ? Collections.emptyList() : orders;
        adapter.notifyDataSetChanged();
        // Disabled wins over net error, which wins over an empty list. An empty list with netError
        // true shows the network text, while a list not loaded yet (null) shows no text.
        int text = viewModel.getDisableInfo().getValue() != null ? R.string.hh_orderselector_disabled
                : Boolean.TRUE.equals(viewModel.getNetError().getValue()) ? R.string.hh_main_driver_sdk_local_err_network
                : orders != null && orders.isEmpty() ? R.string.hh_orderselector_no_order : 0;
        // 0 means nothing to say, so the line leaves the layout instead of staying blank.
        stateLine.setVisibility(text == 0 ? View.GONE : View.VISIBLE);
        if (text != 0) {
            stateLine.setText(text);
        }
    }

    /** Whether a grab of this list is running. */
    public boolean isStriving() {
        // requestManager is set only in onCreate, so before that this is false.
        return requestManager != null && requestManager.isStriving();
    }

    @Override
    public void onDestroy() {
        // Released before super.onDestroy; onCreate has always set requestManager by this point.
        requestManager.release();
        super.onDestroy();
    }

    /** One row per order: its id over the broadcast-order grab strip; a tap grabs the order. */
    private final class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty so getItemCount works before the first state arrives.
         */
        List<BroadOrder> orders = Collections.emptyList();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Child 0 is the id text and child 1 the grab strip; onBindViewHolder reads them by
            // these indexes.
            row.addView(new TextView(parent.getContext()));
            row.addView(new BroadOrderGrabButton(parent.getContext()));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BroadOrder order = orders.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            ((TextView) row.getChildAt(0)).setText(order.id);
            ((BroadOrderGrabButton) row.getChildAt(1)).bindSuspension(order.grabButtonSuspension);
            // Set again on each bind, so a recycled row grabs the order it now shows; each tap
            // builds a new OrderCheatModel.
            row.setOnClickListener(v -> requestManager.grabOrder(order, new OrderCheatModel()));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
