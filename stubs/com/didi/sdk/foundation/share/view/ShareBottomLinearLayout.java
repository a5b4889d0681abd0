// Stand-in for the share foundation's bottom bar of the share dialog.
package com.didi.sdk.foundation.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ShareBottomLinearLayout extends LinearLayout {
    public ShareBottomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
