package com.didi.sdk.business.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Two-button dialog of the KF style: a title, a message, and a cancel and a confirm button that
 * report to one {@link OnDialogClickListener}. Subclasses add their own views below the message.
 */
public class KfDialog extends Dialog implements KfDialogHandle {

    /** Receives the two button presses. The dialog does not dismiss itself; the listener decides. */
    public interface OnDialogClickListener {
        void onConfirm();

        void cancel();
    }

    /** The same two presses, under the name the agreement dialog's callers use. */
    public interface OnButtonClickListener extends OnDialogClickListener {
    }

    private final TextView mTitleView;
    private final TextView mMessageView;
    private final LinearLayout mBody;
    private final Button mNegativeButton;
    private final Button mPositiveButton;
    @Nullable
    private OnDialogClickListener mButtonListener;

    public KfDialog(@NonNull Context context) {
        super(context);
        // Pixels from dp by display density: at density 3, dp(20) is 60 px.
        int padding = dp(20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, dp(12));

        mTitleView = new TextView(context);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        mTitleView.setGravity(Gravity.CENTER_HORIZONTAL);
        // Hidden until a non-empty title is set, so an untitled dialog takes no space for it.
        mTitleView.setVisibility(View.GONE);
        root.addView(mTitleView);

        mBody = new LinearLayout(context);
        mBody.setOrientation(LinearLayout.VERTICAL);
        mBody.setPadding(0, dp(12), 0, dp(12));
        mMessageView = new TextView(context);
        mMessageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Hidden until a non-empty message is set.
        mMessageView.setVisibility(View.GONE);
        mBody.addView(mMessageView);
        root.addView(mBody);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mNegativeButton = new Button(context);
        mNegativeButton.setText(android.R.string.cancel);
        mNegativeButton.setOnClickListener(v -> {
            // With no listener the press does nothing, and since the dialog is not cancelable it
            // stays open.
            if (mButtonListener != null) {
                mButtonListener.cancel();
            }
        });
        mPositiveButton = new Button(context);
        mPositiveButton.setText(android.R.string.ok);
        mPositiveButton.setOnClickListener(v -> {
            if (mButtonListener != null) {
                mButtonListener.onConfirm();
            }
        });
        // Width 0 with weight 1 each splits the row evenly between the two buttons.
        buttons.addView(mNegativeButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(mPositiveButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
        // Only the buttons close the dialog, so every outcome reaches the listener.
        setCancelable(false);
    }

    public void setTitleText(@Nullable CharSequence title) {
        // A null or empty title hides the view.
        setTextOrHide(mTitleView, title);
    }

    public void setMessage(@Nullable CharSequence message) {
        setTextOrHide(mMessageView, message);
    }

    /** Empty texts keep the button's default label. */
    public void setPositiveText(@Nullable CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mPositiveButton.setText(text);
        }
    }

    /**
     * Empty texts keep the default cancel label.
     */
    public void setNegativeText(@Nullable CharSequence text) {
        if (!TextUtils.isEmpty(text)) {
            mNegativeButton.setText(text);
        }
    }

    public void setButtonListener(@Nullable OnDialogClickListener listener) {
        mButtonListener = listener;
    }

    /** Adds a view under the message. */
    protected void addBodyView(@NonNull View view) {
        // Added after the message and earlier body views, in call order.
        mBody.addView(view);
    }

    protected static void setTextOrHide(@NonNull TextView view, @Nullable CharSequence text) {
        // The text is set even when hiding, so old text does not come back when the view shows
        // again.
        view.setText(text);
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    protected int dp(int value) {
        // Rounded to the nearest pixel: dp(12) at density 1.5 is 18 px.
        return Math.round(value * getContext().getResources().getDisplayMetrics().density);
    }
}
