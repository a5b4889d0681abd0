/*
 * Builds a popup that holds one styled text view and places it beside an anchor view at screen
 * coordinates. The Builder collects the text, maximum width, gravity, extra offset and the touch
 * and auto-dismiss flags, and create passes it to the private constructor, which builds the text
 * view and popup once. showAt measures the text, works out the position from the anchor and the
 * builder's gravity, and shows the popup. When auto-dismiss is set, it also posts a task on the
 * anchor that later calls dismiss.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/** A guide bubble: a text in a popup shown next to an anchor view. */
public class GuidePop {
    /**
     * How long an auto-dismissing bubble stays up after showAt, in milliseconds.
     */
    private static final long AUTO_DISMISS_MS = 3000;

    private final PopupWindow popup;
    /**
     * Kept so showAt can read the gravity, yOffset and autoDismiss values chosen at build time.
     */
    private final Builder builder;

    private GuidePop(Context context, Builder builder) {
        this.builder = builder;
        TextView text = new TextView(context);
        text.setText(builder.text);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xCC000000);
        // Eight density-independent pixels on each side, so a density of 2.0 gives 16 px.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        // The default maxWidth of zero leaves the text width unbounded.
        if (builder.maxWidth > 0) {
            text.setMaxWidth(builder.maxWidth);
        }
        popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(builder.outsideTouchable);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Shows the bubble under the anchor (over it with Gravity.TOP), its centre at anchorScreenX plus
     * xOffset when the gravity centres it horizontally, moved down by yOffset and the builder's y offset.
     */
    public void showAt(View anchor, int xOffset, int yOffset, int anchorScreenX) {
        View content = popup.getContentView();
        // The popup has not been laid out yet, so the text is measured with no size limit to get
        // the width and height used for placement below.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Horizontal placement starts from the caller's anchorScreenX, not from the anchor's
        // screen location, which is read only for y.
        int x = anchorScreenX + xOffset;
        if ((builder.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
            // Centres the text on the anchor: an anchor 200 px wide and text 120 px wide add 40
            // px.
            x += (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        }
        // With TOP, the bubble's bottom edge meets the anchor's top. Any other vertical gravity,
        // including the BOTTOM default, puts the bubble's top at the anchor's bottom edge.
        int y = (builder.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP
                ? location[1] - content.getMeasuredHeight() : location[1] + anchor.getHeight();
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y + yOffset + builder.yOffset);
        if (builder.autoDismiss) {
            // dismiss checks isShowing first, so if the bubble was already closed, this delayed
            // call does nothing.
            anchor.postDelayed(this::dismiss, AUTO_DISMISS_MS);
        }
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }

    public static class Builder {
        private CharSequence text;
        private boolean outsideTouchable;
        private int maxWidth;
        private boolean autoDismiss;
        private int gravity = Gravity.BOTTOM;
        private int yOffset;

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setYOffset(int yOffset) {
            this.yOffset = yOffset;
            return this;
        }

        public GuidePop create(Context context) {
            return new GuidePop(context, this);
        }
    }
}
