/*
 * Shows the user's saved common addresses in a bottom sheet and lets them pick one or add a new
 * one. newInstance packs the address list and the search parameter into the fragment arguments,
 * and onCreate reads them back. onCreateView builds the views and sends a row tap to the
 * listener's onAddressPicked. The add row opens the address search with a changed copy of the
 * parameter. That search returns through onActivityResult, which sends an add request through the
 * presenter, reports the outcome in a toast and closes the sheet on success.
 */
package app.commonaddress;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.hawaii.utils.DisplayUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.sdk.address.R;
import com.sdk.address.address.AddressException;
import com.sdk.address.address.AddressResult;
import app.common.CollectionUtils;
import app.common.ToastUtils;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.collection.AddCollection;

import java.io.IOException;
import java.util.ArrayList;

import address.AddressSdk;

import app.network.Callback2;

import app.perftrace.AddressPresenterFactory;
import app.perftrace.CommonAddressPresenter2;

public class CommonAddressFragment extends BottomSheetDialogFragment {
    public TextView tipsText = null;
    public TextView titleText = null;
    public LinearLayout addLayout = null;
    public RecyclerView listView = null;
    public ArrayList<RpcPoi> commonAddresses = null;
    public PoiSelectParam selectParam = null;
    public CommonAddressAdapter adapter = null;
    public CommonAddressPresenter2 addPresenter = null;
    public AddressChangeListener listener = null;
    public static final String ARG_COMMON_ADDRESS_LIST = "common_address_list";
    public static final String ARG_PARAM_COMMON_ADDRESS = "param_common_address";
    public static final String CALLER_ID_MANTA = "manta";
    public final static int REQUEST_ADD_COMMON_ADDRESS = 2001;

    /**
     * Codes compared against AddCollection.errno in the add callback; 0 means success, and any
     * other nonzero code gets the generic failure toast.
     */
    public static final int ERROR_LIMIT_REACHED = 14; 
    public static final int ERROR_ALREADY_ADDED = 15; 

    /**
     * onAddressPicked fires when a row is tapped; onAddressAdded fires only after the server
     * accepts a new address, before the sheet dismisses itself.
     */
    public interface AddressChangeListener {
        void onAddressPicked(RpcPoi poi);
        void onAddressAdded();
    }

    /**
     * Both values go into the arguments Bundle as Serializable, so the fragment can read them back
     * in onCreate after the system recreates it.
     */
    public static CommonAddressFragment newInstance(ArrayList<RpcPoi> commonAddresses, PoiSelectParam param) {
        CommonAddressFragment fragment = new CommonAddressFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_COMMON_ADDRESS_LIST, commonAddresses);
        args.putSerializable(ARG_PARAM_COMMON_ADDRESS, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is created, which is why it runs here rather
        // than in onCreateView.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        if (getArguments() != null) {
            commonAddresses = (ArrayList<RpcPoi>) getArguments().getSerializable(ARG_COMMON_ADDRESS_LIST);
            selectParam = (PoiSelectParam) getArguments().getSerializable(ARG_PARAM_COMMON_ADDRESS);
        }

        // Without a search parameter, neither the add flow nor the add request can run, so the
        // sheet closes.
        if (null == selectParam) {
            dismiss();
        }

        // The presenter made here serves every addCommonAddress call for this fragment's lifetime.
        addPresenter = AddressPresenterFactory.create(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_address, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        tipsText = view.findViewById(R.id.add_common_address_tips);
        addLayout = view.findViewById(R.id.add_common_address_layout);
        tipsText = view.findViewById(R.id.add_common_address_tips);
        listView = view.findViewById(R.id.common_address_list_view);

        // When the list is empty, the tips text is shown in place of the list; otherwise only the
        // list shows.
        boolean isEmpty = CollectionUtils.isEmpty(commonAddresses);
        tipsText.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // Cap the list height at 198dp once it has been laid out.
        listView.post(new Runnable() {
            @Override
            public void run() {
                // The check is posted because getHeight is 0 before layout. For example, at a
                // density of 2, 198dp is about 396px, so a list laid out at 600px is cut to 396px,
                // while a shorter one is left as it is.
                int height = DisplayUtils.dip2px(getContext(), 198);
                if(listView.getHeight() > DisplayUtils.dip2px(getContext(), 198)){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) listView.getLayoutParams();
                    layoutParams.height = height ;
                    listView.setLayoutParams(layoutParams);
                }
            }
        });


        view.findViewById(R.id.cancel_add_common_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that arrive while the host activity is gone or finishing are dropped,
                // because the search needs a live Context.
                if (null == getContext() || null == getActivity() || getActivity().isFinishing()) {
                    return;
                }
                try {
                    // Working on a clone keeps selectParam unchanged, since onActivityResult
                    // passes it as-is to the add request.
                    PoiSelectParam clone = selectParam.clone();
                    clone.hideHomeCompany = true;
                    clone.addressType = 1;
                    clone.callerId = CALLER_ID_MANTA;
                    clone.searchHint = getContext().getResources().getString(R.string.poi_one_address_set_common_address);
                    clone.isDisplayTrafficReport = false;
                    // Passing this fragment and REQUEST_ADD_COMMON_ADDRESS makes the search result
                    // come back to onActivityResult below.
                    AddressSdk.createAddressApi(getContext()).openPoiSearchFragment(CommonAddressFragment.this, clone, REQUEST_ADD_COMMON_ADDRESS, false);
                } catch (AddressException e) {
                    e.printStackTrace();
                }
            }
        });

        adapter = new CommonAddressAdapter(this, getContext(), commonAddresses);
        adapter.setItemClickListener(new CommonAddressAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Guards against stale positions, such as -1 or an index beyond the list, before
                // the list is indexed.
                if (CollectionUtils.isEmpty(commonAddresses) || pos < 0
                        || pos >= commonAddresses.size()) {
                    return;
                }
                if (null != getListener()) {
                    getListener().onAddressPicked(commonAddresses.get(pos));
                }
            }
        });
        listView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        listView.setAdapter(adapter);
    }

    /**
     * Forwards the request to the presenter; the callback receives either the parsed AddCollection
     * or an IOException.
     */
    public final void addCommonAddress(PoiSelectParam poiSelectParam, RpcPoi poi, Callback2<AddCollection> callback) {
        addPresenter.addCommonAddress(poiSelectParam, poi, callback);
    }

    public AddressChangeListener getListener() {
        return listener;
    }

    public void setListener(AddressChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this fragment's own search request is handled, and only when it finished with
        // RESULT_OK; a cancelled search does nothing.
        if (requestCode == REQUEST_ADD_COMMON_ADDRESS && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // The chosen place comes back as an AddressResult under this extra key; a missing
            // intent or missing result ends handling without a request.
            AddressResult addressResult = (AddressResult) data.getSerializableExtra("ExtraAddressResult");
            if (addressResult == null) {
                return;
            }
            RpcPoi poi = addressResult.address;
            addCommonAddress(selectParam, poi, new Callback2<AddCollection>() {
                @Override
                public void onSuccess(AddCollection addCollection) {
                    // A sheet closed while the request ran has no screen left to tell.
                    if (!isAdded()) {
                        return;
                    }
                    // A null response is treated as a failure, in the same way as an unknown
                    // nonzero errno.
                    if (null == addCollection) {
                        ToastUtils.showResToast(getContext(), R.string.poi_one_address_add_common_address_failure);
                        return;
                    }
                    if (0 != addCollection.errno) {
                        if (ERROR_ALREADY_ADDED == addCollection.errno) {
                            ToastUtils.showResToast(getContext(), R.string.poi_one_address_already_add);
                        } else if (ERROR_LIMIT_REACHED == addCollection.errno) {
                            ToastUtils.showResToast(getContext(), R.string.poi_one_address_add_limit);
                        } else {
                            ToastUtils.showResToast(getContext(), R.string.poi_one_address_add_common_address_failure);
                        }
                        return;
                    }
                    // On success, the listener is told first, then the toast shows, and the sheet
                    // closes last.
                    if (getListener() != null) {
                        getListener().onAddressAdded();
                    }
                    ToastUtils.showResToast(getContext(), R.string.poi_one_address_add_common_address_success);
                    dismiss();
                }

                @Override
                public void onError(IOException e) {
                    // Same guard as onSuccess: a detached fragment has no Context to show the
                    // failure toast with.
                    if (!isAdded()) {
                        return;
                    }
                    ToastUtils.showResToast(getContext(), R.string.poi_one_address_add_common_address_failure);
                }
            });
        }
    }
}
