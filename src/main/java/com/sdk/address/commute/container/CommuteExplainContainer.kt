/*
 * Extends the base address container so its explanation area also shows a commute info-gathering
 * explanation beneath the base content.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout

import com.sdk.address.R
import com.sdk.poibase.AddressParam

import host.CommuteActivity

class CommuteExplainContainer(hostActivity: CommuteActivity.HostActivity) :
    BaseAddressContainer(hostActivity) {
    override fun inflateExplainLayout(
        inflate: LayoutInflater,
        parent: LinearLayout,
        addressParam: AddressParam<*, *>
    ) {
        super.inflateExplainLayout(inflate, parent, addressParam)
        // Runs after the super call and, with a non-null parent, attaches to it, so this layout is
        // appended below whatever the base class added.
        inflate.inflate(R.layout.commute_container_info_gathering_explain, parent)
    }
}
