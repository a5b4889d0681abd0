// Stand-in for the host SDK's toast types: the factory of a custom toast view.
package com.didi.sdk.business.api;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

/** A toast's view: the whole content, its message text and an optional icon. */
public final class ToastApi {
    private ToastApi() {
    }

    public interface Factory {
        ViewHolder createView(Context context);
    }

    public interface ViewHolder {
        TextView getMessageView();

        /** null when the view has no icon. */
        @Nullable
        ImageView getIconView();

        View getContentView();
    }
}
