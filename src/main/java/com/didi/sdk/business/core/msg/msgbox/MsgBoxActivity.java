package com.didi.sdk.business.core.msg.msgbox;

import android.os.Bundle;

import com.didi.sdk.business.view.BaseRawActivity;

import cj.MsgListFragment;

/** The message box screen (page type "msg_list"); opened with the message id as extra "idx". */
public class MsgBoxActivity extends BaseRawActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment, so adding it again would
        // stack a second one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new MsgListFragment()).commit();
        }
    }
}
