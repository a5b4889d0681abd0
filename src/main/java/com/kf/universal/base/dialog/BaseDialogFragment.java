package com.kf.universal.base.dialog;

import androidx.fragment.app.DialogFragment;

/** The base of the cashier's dialogs. */
public class BaseDialogFragment extends DialogFragment {
}
