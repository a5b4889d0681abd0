/*
 * A DialogFragment that shows a permission prompt built from the DialogParams given to create.
 * onCreate applies the style and dismisses the fragment when it has no config. onCreateDialog sets
 * touch-outside cancelling. onCreateView inflates the layout, fills only the non-empty texts and
 * wires only the buttons that have listeners. onStart sizes and dims the window, and onDismiss
 * forwards to the dismiss listener.
 */
package dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.didi.map.lib.R;

import org.jetbrains.annotations.NotNull;

public class PermissionDialog extends DialogFragment {

    /**
     * Every field is optional: an empty or null text keeps the layout's own text, and a null
     * button listener leaves that button without a click handler.
     */
    public static class DialogParams {
        public String title;
        public String content;
        public String description;
        public String cancelText;
        public String confirmText;
        public boolean cancelableOnTouchOutside = true;
        public DialogInterface.OnDismissListener dismissListener;
        public ButtonClickListener cancelListener;
        public ButtonClickListener confirmListener;
    }

    /**
     * Gets this fragment along with the clicked view.
     */
    public interface ButtonClickListener {
        void onClick(DialogFragment dialog, View view);
    }

    public DialogParams config;

    public View rootView;

    public TextView titleView;

    public TextView contentView;

    public TextView descView;

    public TextView cancelView;

    public TextView confirmView;

    /**
     * The config is kept only in a field and not in the fragment arguments, so a fragment the
     * system recreates has none and dismisses itself in onCreate.
     */
    public static PermissionDialog create(@NotNull DialogParams config) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.config = config;
        return dialog;
    }

    /**
     * Only registered as a click handler when cancelListener is set, so the listener is present
     * when a click arrives.
     */
    public final void onCancelClicked(View view) {
        config.cancelListener.onClick(this, view);
    }

    public final void onConfirmClicked(View view) {
        config.confirmListener.onClick(this, view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run here, before onCreateDialog builds the dialog, for the theme to take effect.
        setStyle(STYLE_NORMAL, R.style.MapPublicLibAlertDialog);
        if (null == config) {
            // Tolerates the fragment manager having already saved its state, which a plain dismiss
            // rejects with an exception.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (null != config) {
            // Without a config the dialog keeps its default touch-outside behaviour.
            dialog.setCanceledOnTouchOutside(config.cancelableOnTouchOutside);
        }
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.map_publib_permission_dialog_view, container, false);
        titleView = rootView.findViewById(R.id.title);
        // Draws the title bold through its paint, whatever typeface the layout sets.
        titleView.getPaint().setFakeBoldText(true);
        contentView = rootView.findViewById(R.id.content);
        descView = rootView.findViewById(R.id.desc);
        cancelView = rootView.findViewById(R.id.cancel);
        confirmView = rootView.findViewById(R.id.confirm);

        // A null or empty title leaves the layout's default text in place.
        if (!TextUtils.isEmpty(config.title))
            titleView.setText(config.title);

        if (!TextUtils.isEmpty(config.content))
            contentView.setText(config.content);

        if (!TextUtils.isEmpty(config.description))
            descView.setText(config.description);

        if (!TextUtils.isEmpty(config.cancelText)) {
            cancelView.setText(config.cancelText);
        }

        if (!TextUtils.isEmpty(config.confirmText)) {
            confirmView.setText(config.confirmText);
        }

        if (null != config.cancelListener) {
            // A method reference, so each click reads the current config's listener.
            cancelView.setOnClickListener(this::onCancelClicked);
        }

        if (null != config.confirmListener) {
            confirmView.setOnClickListener(this::onConfirmClicked);
        }

        return rootView;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The config is read without a null check here, unlike onCreateDialog; a fragment the
        // system recreates without one dismisses itself in onCreate, before any dialog exists, so
        // it never gets here.
        if (null != config.dismissListener) {
            config.dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by now because onCreateDialog has run, but its window may still be
        // null.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // 背景设置为透明
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // 设置大小
            int screenWidth = metrics.widthPixels;
            // Width is 71.2% of the screen, truncated. For example, a 1080-pixel screen gives
            // (int) 768.96 = 768, and the height wraps the content.
            dialogWindow.setLayout((int) (screenWidth * 0.712), WindowManager.LayoutParams.WRAP_CONTENT);

            // 设置半透明
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Darkens the activity behind the dialog by 40%. setAttributes is needed for the
            // changed params to apply.
            lp.dimAmount = 0.4f;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialogWindow.setAttributes(lp);

        }
    }

}
