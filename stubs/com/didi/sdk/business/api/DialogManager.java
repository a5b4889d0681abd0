// Stand-in for the host SDK's dialog manager: plain android.app.AlertDialogs on the current page.
package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.dialog.LoadingDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Shows a DialogInfo as an AlertDialog: title, content, icon and up to three buttons (one: positive; two: negative
 * then positive; three: negative, neutral, positive). A click tells the listener the button's id (else its type) and
 * closes the dialog unless the button says otherwise. Dialogs need a page: the given context when it is an activity,
 * else the current page; with none, nothing is shown. All work runs on the main thread.
 */
public final class DialogManager {
    private static final String TAG = "DialogManager";

    public static final DialogManager instance = new DialogManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Dialog> shown = new CopyOnWriteArrayList<>();
    private Dialog loading;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return instance;
    }

    public void showDialog(@Nullable Context context, @Nullable DialogServiceProvider.DialogInfo info) {
        showDialog(context, info, null);
    }

    public void showDialog(@Nullable Context context, @Nullable DialogServiceProvider.DialogInfo info,
                           @Nullable DialogServiceProvider.DialogClickListener listener) {
        onMain(() -> {
            Activity page = page(context);
            if (page == null || info == null) {
                Logger2.getInstance().warn(TAG, "no page to show the dialog on");
                return;
            }
            AlertDialog dialog = build(page, info, listener);
            dialog.setOnDismissListener(d -> shown.remove(dialog));
            shown.add(dialog);
            dialog.show();
            keepOpen(dialog, info, listener);
        });
    }

    /** A DialogFragment that shows the info when the caller shows the fragment. */
    @Nullable
    public DialogFragment createDialogFragment(@Nullable Context context, @Nullable DialogServiceProvider.DialogInfo info) {
        if (info == null) {
            return null;
        }
        InfoDialogFragment fragment = new InfoDialogFragment();
        fragment.info = info;
        return fragment;
    }

    public void showLoading() {
        onMain(() -> {
            if (loading != null && loading.isShowing()) {
                return;
            }
            Activity page = page(null);
            if (page == null) {
                Logger2.getInstance().warn(TAG, "no page to show loading on");
                return;
            }
            // the app's loading dialog (its DialogServiceProvider.Service), with its default tip
            loading = LoadingDialog.createInstance(page, null, false, true, null).show();
        });
    }

    public void dismissLoading() {
        onMain(() -> {
            if (loading != null) {
                dismiss(loading);
                loading = null;
            }
        });
    }

    public void hideLoading() {
        dismissLoading();
    }

    /** Closes the dialog shown last. */
    public void dismissDialog() {
        onMain(() -> {
            if (!shown.isEmpty()) {
                dismiss(shown.get(shown.size() - 1));
            }
        });
    }

    /** Closes every dialog and the loading dialog on that page; on every page when it is null. */
    public void dismissAll(@Nullable Activity activity) {
        onMain(() -> {
            for (Dialog dialog : shown) {
                if (activity == null || dialog.getOwnerActivity() == activity) {
                    dismiss(dialog);
                }
            }
            if (loading != null && (activity == null || loading.getOwnerActivity() == activity)) {
                dismiss(loading);
                loading = null;
            }
        });
    }

    static AlertDialog build(Context page, DialogServiceProvider.DialogInfo info,
                             @Nullable DialogServiceProvider.DialogClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(page).setCancelable(info.cancelable);
        if (!TextUtils.isEmpty(info.title)) {
            builder.setTitle(info.title);
        }
        if (!TextUtils.isEmpty(info.content)) {
            builder.setMessage(info.content);
        }
        if (info.icon != 0) {
            builder.setIcon(info.icon);
        }
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.button;
        int count = buttons == null ? 0 : Math.min(buttons.size(), 3);
        for (int i = 0; i < count; i++) {
            DialogServiceProvider.DialogInfo.DialogButtonInfo button = buttons.get(i);
            DialogInterface.OnClickListener click = (d, which) -> notifyClick(listener, button);
            int which = slot(i, count);
            if (which == DialogInterface.BUTTON_POSITIVE) {
                builder.setPositiveButton(button.text, click);
            } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                builder.setNegativeButton(button.text, click);
            } else {
                builder.setNeutralButton(button.text, click);
            }
        }
        return builder.create();
    }

    /** Buttons that do not close the dialog get a click handler that leaves it open. */
    static void keepOpen(AlertDialog dialog, DialogServiceProvider.DialogInfo info,
                         @Nullable DialogServiceProvider.DialogClickListener listener) {
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.button;
        int count = buttons == null ? 0 : Math.min(buttons.size(), 3);
        for (int i = 0; i < count; i++) {
            DialogServiceProvider.DialogInfo.DialogButtonInfo button = buttons.get(i);
            Button view = dialog.getButton(slot(i, count));
            if (!button.autoDismiss && view != null) {
                view.setOnClickListener(v -> notifyClick(listener, button));
            }
        }
    }

    private static int slot(int index, int count) {
        if (index == count - 1) {
            return DialogInterface.BUTTON_POSITIVE;
        }
        return index == 0 ? DialogInterface.BUTTON_NEGATIVE : DialogInterface.BUTTON_NEUTRAL;
    }

    private static void notifyClick(@Nullable DialogServiceProvider.DialogClickListener listener,
                                    DialogServiceProvider.DialogInfo.DialogButtonInfo button) {
        if (listener != null) {
            listener.onClick(button.id != 0 ? button.id : button.type, button.schemeType, button.clickEvent);
        }
    }

    @Nullable
    private static Activity page(@Nullable Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        Activity current = ActivityHostApi.getInstance().getCurrentActivity();
        return current != null ? current : ActivityService.getInstance().topActivity();
    }

    private static void dismiss(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            // the page that held it is gone already
        }
    }

    private void onMain(Runnable work) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            work.run();
        } else {
            main.post(work);
        }
    }

    /** The fragment form of a DialogInfo dialog. */
    public static class InfoDialogFragment extends DialogFragment {
        @Nullable
        DialogServiceProvider.DialogInfo info;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (info == null) {
                // recreated by the system without its info: nothing to show
                setShowsDialog(false);
                dismissAllowingStateLoss();
            } else {
                setCancelable(info.cancelable);
            }
        }

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            if (info == null) {
                return super.onCreateDialog(savedInstanceState);
            }
            return build(requireContext(), info, null);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (info != null && getDialog() instanceof AlertDialog) {
                keepOpen((AlertDialog) getDialog(), info, null);
            }
        }
    }
}
