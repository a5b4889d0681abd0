/*
 * Builds its single list in code and refills it from the local message store on every resume. The
 * home repository is loaded in onCreate and released in onDestroy, so its life matches the page's.
 */
package com.peltelin.driver.home;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.core.home.HHHomeListAdapter;
import com.didi.sdk.business.core.home.HHHomeRepository;
import com.didi.sdk.business.core.msg.db.HomeMsgDb;
import com.didi.sdk.business.view.BaseRawActivity;

/** The home screen (page type "home"): loads the home data while it lives and lists the driver's messages. */
public class MainActivity extends BaseRawActivity {
    private final HHHomeListAdapter adapter = new HHHomeListAdapter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        setContentView(list);
        HHHomeRepository.INSTANCE.load();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Queried again on each resume, so messages saved while another page was in front show on
        // return.
        adapter.setMessages(HomeMsgDb.queryValid());
    }

    @Override
    protected void onDestroy() {
        HHHomeRepository.INSTANCE.release();
        super.onDestroy();
    }
}
