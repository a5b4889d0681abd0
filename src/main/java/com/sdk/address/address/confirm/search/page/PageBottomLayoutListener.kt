package com.sdk.address.address.confirm.search.page

import app.address.AddressUtils
import com.sdk.address.address.confirm.search.SearchView
import com.sdk.address.address.confirm.search.widget.SearchBottomLayout
import com.sdk.poibase.PoiSelectParam
import com.sdk.poibase.model.RpcPoi

/**
 * The confirm card's events on the map-pin page: a POI picked on the card moves the pin to it, a
 * card that changes size refits the map padding, and a confirmed address closes the search.
 */
class PageBottomLayoutListener(
    searchView: SearchView,
    poiSelectParam: PoiSelectParam<*, *>,
    private val page: SearchPoiPage,
    private val bottomCard: SearchBottomLayout
) : SearchBottomLayout.OnDestinationBottomLayoutListener {

    override fun onConfirmAddress(poi: RpcPoi?) {
        // Only a real POI closes the search; a null confirm leaves it open.
        if (poi != null) {
            AddressUtils.sendFinishSugActivityBroadcast(bottomCard.context)
        }
    }

    override fun onCardStateChanged(oldState: Int, newState: Int, cardHeight: Int) {
        // Every state report, even to the same state, asks for a fresh padding fit. The states and
        // height are not used here.
        page.scheduleBestViewPadding()
    }

    override fun onCardOffset(offset: Float) {
    }

    override fun onPoiClick(poi: RpcPoi?) {
        // POIs without base_info are ignored, so the pin never moves to one.
        if (poi?.base_info != null) {
            page.showRecommendedPoi(poi, "click_card_list_poi")
        }
    }
}
