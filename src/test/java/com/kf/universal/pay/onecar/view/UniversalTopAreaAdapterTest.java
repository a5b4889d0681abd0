/*
 * Binds two TotalFeeItem rows in UniversalTopAreaAdapter, clicks the checkbox view of each row,
 * and collects every UniversalMainPayIntent the adapter pushes into a PublishSubject. After both
 * rows are bound and clicked, the list must be AddChannelID(177) and CheckBoxClick(177, true) from
 * the checkable row. It must also hold a DeductionClick for row 119, whose linkUrl gains two extra
 * query parameters.
 */
package com.kf.universal.pay.onecar.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.FrameLayout;

import com.kf.universal.pay.biz.model.UniversalViewModel;
import com.kf.universal.pay.onecar.manager.impl.UniversalMainPayIntent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.PublishSubject;

/** A checkbox row asks the cashier to add its channel; a link row asks to open its deduction page. */
@RunWith(RobolectricTestRunner.class)
public class UniversalTopAreaAdapterTest {

    @Test
    public void rowsEmitTheirPayIntents() {
        Application app = RuntimeEnvironment.getApplication();
        UniversalViewModel.TotalFeeItem box = new UniversalViewModel.TotalFeeItem();
        box.channelId = 177;
        box.checkable = true;
        UniversalViewModel.TotalFeeItem link = new UniversalViewModel.TotalFeeItem();
        link.channelId = 119;
        link.linkUrl = "https://pay.test/d?a=1";
        UniversalTopAreaAdapter adapter = new UniversalTopAreaAdapter(app, List.of(box, link));
        PublishSubject<UniversalMainPayIntent> intents = PublishSubject.create();
        List<UniversalMainPayIntent> got = new ArrayList<>();
        // The subscriber is attached before setPublishSubject and before any binding, because a
        // PublishSubject does not replay earlier items.
        intents.subscribe(got::add);
        adapter.setPublishSubject(intents);

        FrameLayout parent = new FrameLayout(app);
        // Each position gets a fresh holder that is bound and clicked in turn, so the expected
        // list follows the row order 0 then 1.
        for (int i = 0; i < 2; i++) {
            UniversalTopAreaAdapter.TopAreaViewHolder holder = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(holder, i);
            holder.getTopAreaView().getCheckboxView().performClick();
        }

        assertEquals(List.of(new UniversalMainPayIntent.AddChannelID(177), new UniversalMainPayIntent.CheckBoxClick(177, true),
                new UniversalMainPayIntent.DeductionClick("https://pay.test/d?a=1&use_reward=1&use_save_card=1")), got);
    }
}
