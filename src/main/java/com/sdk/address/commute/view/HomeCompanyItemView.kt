/*
 * A text row for one address slot: setup fixes the slot's type and click routing, and bindPoi
 * shows the POI's name or, when there is none, the slot's default label.
 */
package com.sdk.address.commute.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.sdk.poibase.model.common.RpcCommonPoi

/** One home or company row: tapping an unset row sets it, tapping a set row opens its menu. */
class HomeCompanyItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    private var itemType = 0
    private var poi: RpcCommonPoi? = null

    fun setup(itemType: Int, listener: OnItemActionListener) {
        this.itemType = itemType
        // The branch is chosen at click time from the current poi, so a later bindPoi changes what
        // a tap does.
        setOnClickListener { if (poi == null) listener.onClickToSet2(itemType) else listener.onClickMenu(itemType) }
        bindPoi(null)
    }

    fun bindPoi(poi: RpcCommonPoi?) {
        this.poi = poi
        // Type 3 gets the home label; any other type gets the company label.
        text = poi?.displayName ?: context.getString(
            if (itemType == 3) com.sdk.poibase.R.string.poi_one_address_home else com.sdk.poibase.R.string.poi_one_address_company)
    }

    interface OnItemActionListener {
        fun onClickToSet2(itemType: Int)
        fun onClickMenu(itemType: Int)
    }
}
