/*
 * Shows a full-screen RecyclerView of detection rows, with each row kind drawn by its own binder
 * registered on a MultiTypeAdapter over one shared list. The binders call back into the screen:
 * the state-detect binder asks to remove a row by position, and the offline binder asks for a full
 * redraw. items is the adapter's backing list, so every change to it must be followed by a notify
 * call.
 */
package com.didi.sdk.business.core.statedetection;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.view.BaseRawActivity;

import java.util.ArrayList;
import java.util.List;

import app.ralbera.RalbeRaItemBinder;
import dl.WelroFenModel;
import kotlin.Unit;
import me.drakeet.multitype.MultiTypeAdapter;
import model.OfflineStatusData;
import model.StateDetectModel;
import ralbera.hotblock.DriverListenStatusOfflineInHotBlockViewBinder;
import welrofen.WelroFenBinder;

/** The state-detection screen (page type "state_detect"): lists the detected states, one row binder per kind. */
public class NewStateDetectActivity extends BaseRawActivity {
    private final List<Object> items = new ArrayList<>();
    private final MultiTypeAdapter adapter = new MultiTypeAdapter(items);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter.register(StateDetectModel.StateDetectItem.class, new WelroFenBinder(this::removeRow));
        adapter.register(WelroFenModel.StateItem.class, new RalbeRaItemBinder(this));
        adapter.register(OfflineStatusData.Item.class, new DriverListenStatusOfflineInHotBlockViewBinder(type -> {
            // The type argument is ignored and every row is rebound.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
    }

    /** A row whose state was handled leaves the list. */
    private Unit removeRow(int position) {
        // The bounds check skips out-of-range positions instead of throwing; for example, position
        // 3 is skipped when only 3 rows remain.
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            adapter.notifyItemRemoved(position);
        }
        return Unit.INSTANCE;
    }
}
