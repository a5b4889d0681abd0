/*
 * Loads a picture from a URL into itself through Glide, or clears the image when there is no URL.
 */
package com.didi.sdk.tools.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/** An image view that loads its picture from a URL. */
public class NetImageView extends AppCompatImageView {

    public NetImageView(Context context) {
        super(context);
    }

    public NetImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImage(@Nullable String url) {
        // Null and empty URLs clear the drawable, so an earlier picture does not stay on screen.
        if (TextUtils.isEmpty(url)) {
            setImageDrawable(null);
            return;
        }
        // Glide ties the request to this view, so a later call replaces a load that is still in
        // flight.
        Glide.with(this).load(url).into(this);
    }
}
