/*
 * Builds the default toast view in code and returns it wrapped in a holder, so callers reach the
 * message text and the icon without searching the view tree. Sizes are given in dp and converted
 * with the display density, while the text size is in sp. The icon starts hidden, so a toast with
 * only text shows no empty gap.
 */
package com.didi.sdk.business.view.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.ToastApi;

/**
 * The toast view used when no factory is installed: an icon left of the message on a dark
 * rounded background.
 */
public class DefaultToastFactory implements ToastApi.Factory {

    @NonNull
    @Override
    public ToastApi.ViewHolder createView(@NonNull Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Density converts dp into pixels: at density 2.0, 16 dp becomes 32 px and 10 dp becomes
        // 20 px.
        int padH = Math.round(16 * density);
        int padV = Math.round(10 * density);
        content.setPadding(padH, padV, padH, padV);
        GradientDrawable background = new GradientDrawable();
        // Alpha CC is 204 of 255, so the black is about 80% opaque.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        content.setBackground(background);

        ImageView icon = new ImageView(context);
        int iconSize = Math.round(20 * density);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        // This margin is the gap between icon and text, and it takes no space while the icon is
        // gone.
        iconParams.rightMargin = Math.round(8 * density);
        icon.setVisibility(View.GONE);
        content.addView(icon, iconParams);

        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        content.addView(message);
        return new Holder(content, message, icon);
    }

    static final class Holder implements ToastApi.ViewHolder {
        private final View mContentView;
        private final TextView mMessageView;
        private final ImageView mIconView;

        Holder(View contentView, TextView messageView, ImageView iconView) {
            mContentView = contentView;
            mMessageView = messageView;
            mIconView = iconView;
        }

        @NonNull
        @Override
        public View getContentView() {
            return mContentView;
        }

        @NonNull
        @Override
        public TextView getMessageView() {
            return mMessageView;
        }

        /**
         * The interface declares this nullable, but this holder always returns the icon it was
         * built with.
         */
        @Nullable
        @Override
        public ImageView getIconView() {
            return mIconView;
        }
    }
}
