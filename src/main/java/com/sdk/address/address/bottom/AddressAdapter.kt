/*
 * Shows a list of RpcPoi rows and lets each row delete itself. setData replaces the list and all
 * display flags, then redraws every row. onBindViewHolder pushes the current flags, listener and
 * item into each holder. It also hands the holder a delete callback that goes to removeAddress,
 * which removes that item and animates only its row. The list is kept by reference, so deletions
 * also change the caller's ArrayList.
 */
package com.sdk.address.address.bottom

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sdk.address.R
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.recsug.RpcRecSug

class AddressAdapter : RecyclerView.Adapter<AddressViewHolder>() {
    var isRec = true
    var addresses: ArrayList<RpcPoi> = arrayListOf()
    var trackParameter: RpcRecSug.TrackParameter? = null
    var poiSelectParam: PoiSelectParam<*, *>? = null
    var hidePoiTag = false
    var deleteEnable = true
    var reportWrongEnable = false
    var onItemActionListener: OnItemActionListener? = null

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.setReportWrongEnable(reportWrongEnable)
        holder.setDeleteEnable(deleteEnable)
        holder.bind(addresses[position], poiSelectParam, isRec, trackParameter, position, )
        holder.setOnItemActionListener(onItemActionListener)
        holder.setHidePoiTag(hidePoiTag)
        // A new callback object is made on every bind, so each bound row deletes from this
        // adapter's current list.
        holder.setDeleteCallback(object : AddressDeleteCallback {
            override fun onDelete(poi: RpcPoi?) {
                removeAddress(poi)
            }
        })
    }

    fun removeAddress(poi: RpcPoi?) {
        poi ?: return
        // indexOf and remove both match the first element that is equal, so the notified index is
        // the row actually removed. A value of -1 means no match, and then nothing changes.
        val index = addresses.indexOf(poi)
        if (index != -1) {
            addresses.remove(poi)
            notifyItemRemoved(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        return AddressViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.poi_one_address_poi_select_address_item, parent, false))
    }

    override fun getItemCount() = addresses.size

    fun setData(
            isRec: Boolean, addresses: ArrayList<RpcPoi>, trackParameter: RpcRecSug.TrackParameter?,
            poiSelectParam: PoiSelectParam<*, *>?, hidePoiTag: Boolean,
            deleteEnable: Boolean,
            reportWrongEnable: Boolean,
            onItemActionListener: OnItemActionListener?
    ) {
        this.isRec = isRec
        this.addresses = addresses
        this.trackParameter = trackParameter
        this.poiSelectParam = poiSelectParam
        this.hidePoiTag = hidePoiTag
        this.reportWrongEnable = reportWrongEnable
        this.deleteEnable = deleteEnable
        this.onItemActionListener = onItemActionListener
        // The whole list and every flag may differ from before, so all rows are redrawn rather
        // than only changed ones.
        notifyDataSetChanged()
    }

}
