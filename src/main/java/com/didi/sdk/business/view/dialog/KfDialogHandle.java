package com.didi.sdk.business.view.dialog;

/** A shown dialog as its button listeners hold it: they close it. */
public interface KfDialogHandle {
    /**
     * Closes the shown dialog; a button listener calls it once it has acted.
     */
    void dismiss();
}
