/*
 * newInstance packs the travel id and the route model into the fragment's arguments.
 * onCreateDialog reads the model back and builds an alert with its title, its content and an OK
 * button. show(manager) adds the fragment under a fixed tag. A listener set through
 * setOnDismissListener runs after each dismissal.
 */
package rk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel;

/** Shows the route of a hitch-ride trip that the server sent for it. */
public class RouteDialogFragment extends DialogFragment {
    private static final String KEY_TRAVEL_ID = "travel_id";
    private static final String KEY_MODEL = "model";

    public interface OnDismissListener {
        void onDismiss();
    }

    private OnDismissListener onDismissListener;

    public static RouteDialogFragment newInstance(String travelId, SFCRouteDialogModel model) {
        Bundle args = new Bundle();
        args.putString(KEY_TRAVEL_ID, travelId);
        // The model goes in the arguments Bundle, which the fragment keeps across recreation;
        // onCreateDialog reads it from there and not from a field.
        args.putSerializable(KEY_MODEL, model);
        RouteDialogFragment fragment = new RouteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        // getDialog is null before onCreateDialog has run, so this returns false then.
        return getDialog() != null && getDialog().isShowing();
    }

    public void show(FragmentManager manager) {
        show(manager, "RouteDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        SFCRouteDialogModel model = (SFCRouteDialogModel) requireArguments().getSerializable(KEY_MODEL);
        return new AlertDialog.Builder(requireContext())
                .setTitle(model.title)
                .setMessage(model.content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base class finishes the dismissal first; the caller's listener runs only after that.
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }
}
