/*
 * Binds two POI rows through the adapter's create-and-bind path. It checks the second row's name
 * and the report control's visibility, then checks that the delete control shrinks the list the
 * test passed in.
 */
package com.sdk.address.address.bottom;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sdk.address.R;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Rows show their POI, follow the report-wrong flag of setData, and the delete action removes the row. */
@RunWith(RobolectricTestRunner.class)
public class AddressAdapterTest {
    /**
     * Builds a POI that carries only a display name; every other base field keeps its default.
     */
    private static RpcPoi poi(String name) {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = name;
        return new RpcPoi(info);
    }

    @Test
    public void bindsRowsAndDeletes() {
        ArrayList<RpcPoi> list = new ArrayList<>();
        list.add(poi("Home"));
        list.add(poi("Work"));
        AddressAdapter adapter = new AddressAdapter();
        // The adapter is given the same list instance the test reads later, so a removal by the
        // adapter shows up in list itself; the null arguments are left unset.
        adapter.setData(true, list, null, null, false, true, true, null);
        AddressViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals("Work", ((TextView) holder.itemView.findViewById(R.id.poi_select_item_name)).getText().toString());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.poi_select_item_report).getVisibility());
        // Clicking delete on the row bound at position 1 is expected to remove Work, leaving one
        // item with Home at index 0.
        holder.itemView.findViewById(R.id.poi_select_item_delete).performClick();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Home", list.get(0).base_info.displayname);
    }
}
