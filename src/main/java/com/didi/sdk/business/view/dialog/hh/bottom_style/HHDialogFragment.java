/*
 * Builds a bottom-style dialog view in code from a DialogInfo. onCreateView creates the icon,
 * title and content views, then adds one button per DialogButtonInfo. Each button is styled and
 * wired by bindButton and may start a countdown. A button click goes to the choice listener, and
 * closing goes to the dismiss listener. Countdown ticks run on a main-looper handler that
 * onDestroyView clears.
 */
package com.didi.sdk.business.view.dialog.hh.bottom_style;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.tools.widgets.KfTextView;

/**
 * The bottom-style dialog that shows a DialogInfo: header icon, title, content and buttons. A button with
 * btnCountDown counts down once a second through updateCountDown and closes the dialog at zero. Subclasses
 * adjust the parts through the view getters and bind methods.
 */
public class HHDialogFragment extends DialogFragment {

    /**
     * Receives the button's id, or its type when the id is 0, along with the button's schemeType
     * and clickEvent.
     */
    public interface OnChoiceListener {
        void onChoice(int choice, int schemeType, @Nullable String clickEvent);
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * Null only when the no-argument constructor is used, and onCreate dismisses such an instance
     * at once.
     */
    protected final DialogServiceProvider.DialogInfo dialogInfo;
    /**
     * Bound to the main looper, so countdown ticks and the dismiss they trigger run on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    private ImageView iconView;
    @Nullable
    private KfTextView titleView;
    @Nullable
    private KfTextView contentView;
    @Nullable
    private OnChoiceListener choiceListener;
    @Nullable
    private OnDismissListener dismissListener;
    /**
     * Seconds left in the countdown; each tick decrements it by one.
     */
    private int timeLeft;

    /** For the FragmentManager recreating the dialog; without a dialog info it dismisses itself in onCreate. */
    public HHDialogFragment() {
        this.dialogInfo = null;
    }

    public HHDialogFragment(DialogServiceProvider.DialogInfo dialogInfo) {
        this.dialogInfo = dialogInfo;
        // Whether back press and outside taps close the dialog comes from the dialog info.
        setCancelable(dialogInfo.cancelable);
    }

    public void setOnChoiceListener(@Nullable OnChoiceListener listener) {
        choiceListener = listener;
    }

    public void setOnDismissListener(@Nullable OnDismissListener listener) {
        dismissListener = listener;
    }

    public void show(FragmentActivity activity) {
        // Uses the runtime class's simple name as the tag, so each subclass is tagged by its own
        // name.
        show(activity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dialogInfo == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // Converts dp to pixels through dp(); at density 2.0, 16 dp becomes 32 px.
        int pad = dp(16);
        root.setPadding(pad, pad, pad, pad);
        iconView = new ImageView(root.getContext());
        root.addView(iconView, new LinearLayout.LayoutParams(dp(64), dp(64)));
        titleView = new KfTextView(root.getContext());
        titleView.setTextColor(Color.BLACK);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentView = new KfTextView(root.getContext());
        contentView.setTextColor(Color.DKGRAY);
        root.addView(contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The icon shows only when showHeader is 1 and an icon resource is set; otherwise it takes
        // no space.
        if (dialogInfo.showHeader == 1 && dialogInfo.icon != 0) {
            iconView.setImageResource(dialogInfo.icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        // Whether the title was shown is passed on to bindContent.
        boolean titleShown = bindTitle(dialogInfo.title, null, dialogInfo.titleGravity);
        // Integer.MAX_VALUE leaves the content's line count uncapped.
        bindContent(dialogInfo.content, null, dialogInfo.contentGravity, Integer.MAX_VALUE, titleShown);
        getIconView();
        getMessageView();
        if (dialogInfo.button != null) {
            // Buttons are stacked in list order, each 48 dp high with an 8 dp top margin.
            for (DialogServiceProvider.DialogInfo.DialogButtonInfo info : dialogInfo.button) {
                TextView button = new TextView(root.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
                lp.topMargin = dp(8);
                button.setLayoutParams(lp);
                root.addView(button);
                bindButton(button, info);
                startCountDown(info);
            }
        }
        return root;
    }

    /** The header image. */
    @Nullable
    public ImageView T3() {
        return iconView;
    }

    /** The content text. */
    @Nullable
    public KfTextView Y3() {
        return contentView;
    }

    @Nullable
    public ImageView getIconView() {
        // Goes through T3, so a subclass that overrides T3 changes what this returns as well.
        return T3();
    }

    @Nullable
    public KfTextView getMessageView() {
        return Y3();
    }

    @Nullable
    public TextView getContentTextView() {
        return contentView;
    }

    @Nullable
    public TextView getTitleTextView() {
        return titleView;
    }

    /** Shows the title, or hides its view when there is none; true when shown. */
    public boolean bindTitle(@Nullable String title, @Nullable String highlightColor, int titleGravity) {
        return bindText(titleView, title, titleGravity, Integer.MAX_VALUE);
    }

    public boolean bindContent(@Nullable String content, @Nullable String highlightColor, int contentGravity,
                               int contentMaxLineCount, boolean titleViewShown) {
        return bindText(contentView, content, contentGravity, contentMaxLineCount);
    }

    public void bindButton(TextView button, DialogServiceProvider.DialogInfo.DialogButtonInfo buttonInfo) {
        button.setText(buttonInfo.text);
        button.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        // A highlighted button gets an orange fill with white text; any other gets a light grey
        // fill with black text.
        background.setColor(buttonInfo.is_highlight ? Color.rgb(0xFA, 0x65, 0x28) : Color.rgb(0xEE, 0xEE, 0xEE));
        button.setBackground(background);
        button.setTextColor(buttonInfo.is_highlight ? Color.WHITE : Color.BLACK);
        button.setOnClickListener(v -> {
            if (choiceListener != null) {
                // A button id of 0 falls back to the button type as the reported choice.
                choiceListener.onChoice(buttonInfo.id != 0 ? buttonInfo.id : buttonInfo.type, buttonInfo.schemeType,
                        buttonInfo.clickEvent);
            }
            // Without autoDismiss the dialog stays open after the click and the listener decides
            // what happens next.
            if (buttonInfo.autoDismiss) {
                dismissAllowingStateLoss();
            }
        });
    }

    private void startCountDown(DialogServiceProvider.DialogInfo.DialogButtonInfo buttonInfo) {
        // Only a positive btnCountDown starts a countdown.
        if (buttonInfo.btnCountDown > 0) {
            timeLeft = buttonInfo.btnCountDown;
            // The first update shows the full count at once. With 3, updateCountDown gets 3 now, 2
            // after one second and 1 after two, and the dialog is dismissed after three.
            updateCountDown(timeLeft);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    timeLeft--;
                    if (timeLeft > 0) {
                        updateCountDown(timeLeft);
                        handler.postDelayed(this, 1000);
                    } else {
                        dismissAllowingStateLoss();
                    }
                }
            }, 1000);
        }
    }

    /** Called each second of a button's countdown with the seconds left. */
    public void updateCountDown(int timeLeftInSecond) {
    }

    @Override
    public void onDestroyView() {
        // Drops any pending tick, so no countdown touches the dialog after its view is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull android.content.DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the framework's own dismissal handling.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * Returns false and shows nothing when the view does not exist yet or the text is null or
     * empty.
     */
    private static boolean bindText(@Nullable TextView view, @Nullable String text, int gravity, int maxLines) {
        if (view == null) {
            return false;
        }
        if (TextUtils.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return false;
        }
        view.setText(text);
        // A gravity of 0 becomes START.
        view.setGravity(gravity == 0 ? Gravity.START : gravity);
        view.setMaxLines(maxLines);
        view.setVisibility(View.VISIBLE);
        return true;
    }

    private int dp(int value) {
        // Needs an attached context; requireContext throws when the fragment is detached.
        return Math.round(value * requireContext().getResources().getDisplayMetrics().density);
    }
}
