// Stand-in for the navigation SDK's send-off widget: a vertical layout of the title, passenger, bottom and message views.
package com.didi.nav.sdk.driver.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SendoffExWidget extends LinearLayout {
    private final View[] parts = new View[4];
    private View.OnClickListener selectListener;

    public SendoffExWidget(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void setTitleView(View v) {
        setPart(0, v);
    }

    public void setPassengerInfoView(View v) {
        setPart(1, v);
    }

    public void setBottomView(View v) {
        setPart(2, v);
    }

    public void setMsgView(View v) {
        setPart(3, v);
        if (v != null) {
            v.setOnClickListener(selectListener);
        }
    }

    /** Clicks on the passenger and message views select; their Integer tag tells which one. */
    public void setOnSelectListener(View.OnClickListener l) {
        selectListener = l;
        for (int i = 1; i < 4; i += 2) {
            if (parts[i] != null) {
                parts[i].setOnClickListener(l);
            }
        }
    }

    /** A click on the bottom view cancels. */
    public void setOnCancelListener(View.OnClickListener l) {
        if (parts[2] != null) {
            parts[2].setOnClickListener(l);
        }
    }

    public void setVisibility(boolean visible, int part) {
        if (parts[part] != null) {
            parts[part].setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void destroy() {
        removeAllViews();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    private void setPart(int index, View v) {
        if (parts[index] != null) {
            removeView(parts[index]);
        }
        parts[index] = v;
        if (v == null) {
            return;
        }
        if (v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
        int at = 0;
        for (int i = 0; i < index; i++) {
            if (parts[i] != null) {
                at++;
            }
        }
        addView(v, at);
    }
}
