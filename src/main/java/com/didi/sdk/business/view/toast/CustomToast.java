package com.didi.sdk.business.view.toast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * A toast that shows a view of the caller's choosing. Settings are kept until {@link #show()},
 * which builds the platform toast from them.
 */
public class CustomToast {

    private final Context mContext;
    private int mDuration = Toast.LENGTH_SHORT;
    private View mView;
    /**
     * -1 means no gravity was set, so show() leaves the platform's default position.
     */
    private int mGravity = -1;
    private int mXOffset;
    private int mYOffset;

    public CustomToast(@NonNull Context context) {
        // Keeps the application context when there is one, so a held toast does not keep an
        // Activity alive.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setView(View view) {
        mView = view;
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mGravity = gravity;
        mXOffset = xOffset;
        mYOffset = yOffset;
    }

    /** Must run on a thread with a Looper, normally the main thread. Without a view nothing shows. */
    @SuppressWarnings("deprecation")
    public void show() {
        if (mView == null) {
            return;
        }
        // Builds a new platform toast on every show, from the settings stored so far.
        Toast toast = new Toast(mContext);
        toast.setDuration(mDuration);
        toast.setView(mView);
        if (mGravity != -1) {
            toast.setGravity(mGravity, mXOffset, mYOffset);
        }
        toast.show();
    }
}
