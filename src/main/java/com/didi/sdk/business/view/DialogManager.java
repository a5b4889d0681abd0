package com.didi.sdk.business.view;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/** Shows dialog fragments on a page's fragment manager; with none, or after the page saved its state, nothing shows. */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    public void show(@Nullable FragmentManager fragmentManager, DialogFragment dialog, int priority) {
        // Showing after the state was saved would throw on commit, so the dialog is dropped
        // instead.
        if (fragmentManager == null || fragmentManager.isStateSaved()) {
            return;
        }
        // The tag is the class's simple name, so dialogs of one class share a tag.
        dialog.show(fragmentManager, dialog.getClass().getSimpleName());
    }
}
