/*
 * Rebinds the coupon adapter of KfPaymentCouponView with new data and reuses a view holder,
 * checking two outcomes. First, a holder bound to a link item and then rebound to a plain item
 * opens nothing when clicked. Second, the single goods view given to setGoodsView ends up inside
 * item_goods_container of the most recently bound holder. Both bindCoupons calls pass callbacks
 * that record any opened URL into one list.
 */
package com.kf.universal.pay.onecar.view.kf;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.kf.universal.pay.biz.model.UniversalViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/** A reused coupon row forgets the earlier row's link, and the goods view moves to the newly bound row. */
@RunWith(RobolectricTestRunner.class)
public class KfPaymentCouponViewTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void reboundRowsDropTheOldLinkAndTakeTheGoodsView() {
        Application app = RuntimeEnvironment.getApplication();
        KfPaymentCouponView view = new KfPaymentCouponView(app);
        // One View instance is shared by all rows, and a view has at most one parent, so the final
        // check shows which row currently holds it.
        View goods = new View(app);
        view.setGoodsView(goods);
        List<String> opened = new ArrayList<>();
        UniversalViewModel.TotalFeeItem link = new UniversalViewModel.TotalFeeItem();
        link.channelId = 110;
        link.linkUrl = "https://pay.test/d";
        view.bindCoupons(Collections.singletonList(link), url -> {
            opened.add(url);
            return Unit.INSTANCE;
        });
        // The test keeps this reference after the second bindCoupons call, so the rebinds below go
        // through the same adapter object.
        RecyclerView.Adapter adapter = view.getAdapter();
        FrameLayout parent = new FrameLayout(app);
        RecyclerView.ViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);

        UniversalViewModel.TotalFeeItem plain = new UniversalViewModel.TotalFeeItem();
        plain.channelId = 110;
        view.bindCoupons(Collections.singletonList(plain), url -> {
            opened.add(url);
            return Unit.INSTANCE;
        });
        // The same holder is rebound at position 0, now to the plain item with no linkUrl.
        // Clicking it must not open the earlier URL through either callback.
        adapter.onBindViewHolder(first, 0);
        first.itemView.performClick();
        RecyclerView.ViewHolder second = adapter.onCreateViewHolder(parent, 0);
        // Binding a second holder afterwards is what must move the goods view into the new row.
        adapter.onBindViewHolder(second, 0);

        // An empty list means no URL was opened. The holder was clicked only while bound to the
        // plain item.
        assertEquals(Collections.emptyList(), opened);
        // The goods view's parent must be the container inside the second holder's item view.
        assertEquals(second.itemView.findViewById(com.kf.universal.pay.onecar.R.id.item_goods_container), goods.getParent());
    }
}
