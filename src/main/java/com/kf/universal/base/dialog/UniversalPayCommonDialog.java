/*
 * Shows a bottom-anchored, full-width payment dialog with an optional title, a detail text, a
 * close control and one action button. Callers store the title, detail and button through the
 * setters before the dialog is shown. onCreateView styles the window and inflates the layout,
 * onViewCreated finds the views and copies the stored values into them, and onStart sizes the
 * window.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

public class UniversalPayCommonDialog extends BaseDialogFragment {

    public View closeView;
    public TextView titleView;
    public TextView detailView;
    public TextView confirmView;

    public String title;
    public String detail;

    public String buttonText;
    public View.OnClickListener buttonListener;

    /**
     * Looks up the four views in the inflated layout; bindData uses these fields, so this must run
     * before it. The close view only dismisses and never calls buttonListener.
     */
    private void initViews(View view) {
        closeView = view.findViewById(R.id.universal_common_dialog_close);
        titleView = (TextView) view.findViewById(R.id.universal_common_dialog_title);
        detailView = (TextView) view.findViewById(R.id.universal_common_dialog_detail);
        confirmView = (TextView) view.findViewById(R.id.universal_common_dialog_btn);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UniversalPayCommonDialog.this.dismiss();
            }
        });
    }

    private void bindData() {
        // A button without a label reads "confirm" now that the dialog has its resources.
        confirmView.setText(buttonText != null ? buttonText : getString(R.string.universal_confirm));
        // The caller's listener, if set, runs before the dismiss; with a null listener the button
        // only dismisses.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                UniversalPayCommonDialog.this.dismiss();
            }
        });

        // Detail is set as given, so a null detail leaves the text empty.
        detailView.setText(detail);

        // A null or empty title hides the title view with GONE, so it takes up no space instead of
        // leaving a blank row.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }

    }

    /**
     * The setters only store values, which reach the views in bindData during onViewCreated, so
     * calls made after the view exists change nothing on screen.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }


    public void setButton(String label, View.OnClickListener onClickListener) {
        this.buttonText = label;
        this.buttonListener = onClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // Touches outside the dialog do not cancel it, so a stray tap beside the sheet keeps it
        // open.
        dialog.setCanceledOnTouchOutside(false);
        // The title feature is requested here, before the inflated view becomes the dialog
        // content, since Android needs window features requested before content is set. The
        // transparent background removes the default window frame around the layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full screen width, anchored to the bottom
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            // Width is the display width in pixels from the metrics, for example 1080 on a
            // 1080-pixel-wide screen, while height wraps the content.
            dialog.getWindow().setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        bindData();
    }

    public interface OnBtnClickListener {
        void onButtonClick(DialogFragment dialogFragment, int which);
    }
}
