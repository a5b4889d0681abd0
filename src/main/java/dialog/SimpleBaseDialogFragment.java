/*
 * A DialogFragment that applies an optional DialogConfig each time it starts. config must be set
 * before the fragment starts. onStart then sets cancelability, cancelling on outside touch and the
 * window size. DialogConfig is immutable and is built only through its Builder. The Builder's
 * defaults are cancelable, cancelled on outside touch, and wrap-content in both directions.
 */
package dialog;

import android.app.Dialog;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/** A dialog fragment shaped by its DialogConfig: cancelling, and the window's width and height. */
public class SimpleBaseDialogFragment extends DialogFragment {
    @Nullable
    protected DialogConfig config;

    @Override
    public void onStart() {
        // The settings are applied after the base onStart and again on every start, so they hold
        // each time the fragment comes back.
        super.onStart();
        Dialog dialog = getDialog();
        // Without a config, or when the fragment shows no dialog, the DialogFragment defaults stay
        // as they are.
        if (config == null || dialog == null) {
            return;
        }
        // Cancelling by back press is set through the fragment; cancelling on outside touch is set
        // on the dialog itself.
        setCancelable(config.cancelable);
        dialog.setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        Window window = dialog.getWindow();
        if (window != null) {
            // Example: width -1 and height -2 give a full-width window as tall as its content.
            window.setLayout(config.width, config.height);
        }
    }

    /** Width and height take sizes in px or MATCH_PARENT (-1) / WRAP_CONTENT (-2). */
    public static final class DialogConfig {
        final boolean cancelable;
        final boolean canceledOnTouchOutside;
        final int width;
        final int height;

        DialogConfig(Builder b) {
            cancelable = b.cancelable;
            canceledOnTouchOutside = b.canceledOnTouchOutside;
            width = b.width;
            height = b.height;
        }

        public static final class Builder {
            private boolean cancelable = true;
            private boolean canceledOnTouchOutside = true;
            /**
             * -2 is WRAP_CONTENT, so a dimension left unset wraps its content.
             */
            private int width = -2;
            private int height = -2;

            public Builder setCancelable(boolean cancelable) {
                this.cancelable = cancelable;
                return this;
            }

            public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
                this.canceledOnTouchOutside = canceledOnTouchOutside;
                return this;
            }

            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }

            public Builder setHeight(int height) {
                this.height = height;
                return this;
            }

            public DialogConfig build() {
                return new DialogConfig(this);
            }
        }
    }
}
