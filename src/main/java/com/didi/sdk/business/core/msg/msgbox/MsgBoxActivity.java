package com.didi.sdk.business.core.msg.msgbox;

import com.didi.sdk.business.view.BaseRawActivity;

/** The message box screen (page type "msg_list"); opened with the message id as extra "idx". */
public class MsgBoxActivity extends BaseRawActivity {
}
