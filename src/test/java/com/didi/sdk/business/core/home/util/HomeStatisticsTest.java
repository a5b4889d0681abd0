/*
 * Checks HomeStatistics.getPageName for three fragments: the instant order list,
 * uh.HomeSidePageFragment, and a plain Fragment that maps to the unknown page. It then tracks a
 * marketing-resource show and looks for its event, with the title value, among the "Omega" log
 * lines.
 */
package com.didi.sdk.business.core.home.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.didi.sdk.business.core.orderselector.view.instant_list.InstantOrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** Home analytics name the page a fragment belongs to and send their events. */
@RunWith(RobolectricTestRunner.class)
public class HomeStatisticsTest {

    @Test
    public void namesPagesAndTracksEvents() {
        assertEquals("order_selector_instant_list", HomeStatistics.getPageName(new InstantOrderListFragment()));
        assertEquals(HomeStatistics.PAGE_TYPE_HOME_SIDE_PAGE, HomeStatistics.getPageName(new uh.HomeSidePageFragment()));
        assertEquals(HomeStatistics.PAGE_TYPE_UNKNOWN, HomeStatistics.getPageName(new Fragment()));

        HomeStatistics.trackMktResourceShow(Collections.singletonMap("title", "from log data"), "title", "1", "u-1");
        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            // The event must carry the title taken from the data map under the "title" key.
            tracked |= item.msg.startsWith("hh_mkt_resource_sw") && item.msg.contains("title=from log data");
        }
        assertTrue(tracked);
    }
}
