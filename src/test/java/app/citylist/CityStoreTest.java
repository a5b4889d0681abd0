/*
 * Writes a two-city list and then a one-city list through CityStore, polling the reads because the
 * write takes effect asynchronously. The second replace must drop the first list's rows rather
 * than add to them. The row that remains must keep its id, its name and its group.
 */
package app.citylist;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import z6.CityInfo;

/** A city list replaces the stored one through the manifest's city provider and reads back as rows. */
@RunWith(RobolectricTestRunner.class)
public class CityStoreTest {
    /**
     * Builds a city whose group name is the first letter of its name, e.g. Gamma gets G.
     */
    private static CityInfo city(int id, String name) {
        CityInfo info = new CityInfo();
        info.cityID = id;
        info.cityName = name;
        info.groupName = name.substring(0, 1);
        return info;
    }

    @Test
    public void replaceAllThenQueryAll() throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        ArrayList<CityInfo> first = new ArrayList<>();
        first.add(city(1, "Alpha"));
        first.add(city(2, "Beta"));
        CityStore.replaceAll(context, first);
        waitForRows(context, 2);
        ArrayList<CityInfo> second = new ArrayList<>();
        second.add(city(3, "Gamma"));
        CityStore.replaceAll(context, second);
        List<CityInfo> rows = waitForRows(context, 1);
        assertEquals(3, rows.get(0).cityID);
        assertEquals("Gamma", rows.get(0).cityName);
        assertEquals("G", rows.get(0).groupName);
    }

    /**
     * Polls up to 600 times at 20 ms, about 12 seconds, until the row count matches. For a count
     * of 1 it also waits for id 3, so that a leftover row from the first list, such as id 1, is
     * not taken as the result; the count is asserted at the end.
     */
    private static List<CityInfo> waitForRows(Context context, int count) throws InterruptedException {
        List<CityInfo> rows = CityStore.queryAll(context);
        for (int i = 0; i < 600 && (rows.size() != count || (count == 1 && rows.get(0).cityID != 3)); i++) {
            Thread.sleep(20);
            rows = CityStore.queryAll(context);
        }
        assertEquals(count, rows.size());
        return rows;
    }
}
