package com.didi.sdk.tools.imageloader;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

/** Loads images into views through Glide. */
public final class ImageLoader {

    private ImageLoader() {
    }

    /** Shows the drawable resource in the view; call on the main thread. */
    public static void loadImage(Context context, ImageView view, @DrawableRes int resId) {
        // Glide ties the load to the context's lifecycle. A destroyed activity context makes Glide
        // throw.
        Glide.with(context).load(resId).into(view);
    }
}
