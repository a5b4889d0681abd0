/*
 * Shows one POI as a row with name and address texts and routes its three taps. A tap on the row
 * goes to onAddressClick, the report view goes to onAddressReport, and the delete view goes to
 * AddressDeleteCallback. Listeners are stored apart from bind and read at click time, so they may
 * be set before or after bind.
 */
package com.sdk.address.address.bottom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sdk.address.R;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * One address row: the POI's name and address, a delete and a report-wrong action.
 */
public class AddressViewHolder extends RecyclerView.ViewHolder {
    private final TextView name;
    private final TextView address;
    private final View delete;
    private final View report;
    private RpcPoi poi;
    private OnItemActionListener listener;
    private AddressDeleteCallback deleteCallback;

    public AddressViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.poi_select_item_name);
        address = itemView.findViewById(R.id.poi_select_item_address);
        delete = itemView.findViewById(R.id.poi_select_item_delete);
        report = itemView.findViewById(R.id.poi_select_item_report);
        // Before any bind, the callback receives a null poi.
        delete.setOnClickListener(v -> {
            if (deleteCallback != null) {
                deleteCallback.onDelete(poi);
            }
        });
        report.setOnClickListener(v -> {
            // Does nothing until bind has stored a poi.
            if (listener != null && poi != null) {
                listener.onAddressReport(poi);
            }
        });
    }

    public void bind(RpcPoi poi, PoiSelectParam<?, ?> param, boolean isRec, RpcRecSug.TrackParameter trackParameter, int position) {
        this.poi = poi;
        // A POI without base_info leaves both texts empty.
        name.setText(poi.base_info != null ? poi.base_info.displayname : null);
        address.setText(poi.base_info != null ? poi.base_info.address : null);
        // The row's click listener is replaced on each bind. It captures this bind's flag, poi,
        // track parameter and position, and passes 0 as the last argument.
        itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddressClick(isRec, poi, trackParameter, position, 0);
            }
        });
    }

    public void setReportWrongEnable(boolean enable) {
        // GONE rather than INVISIBLE, so a hidden action takes no space in the row.
        report.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setDeleteEnable(boolean enable) {
        delete.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    public void setHidePoiTag(boolean hide) {
    }

    public void setDeleteCallback(AddressDeleteCallback callback) {
        this.deleteCallback = callback;
    }
}
