package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.DialogManager;

/** Closes the dialogs the app shows. */
public final class DialogHelper {

    private DialogHelper() {
    }

    /** Closes every dialog on the current page. */
    public static void dismissAll() {
        // Dialogs of other activities stay open.
        DialogManager.getInstance().dismissAll(ActivityHostApi.getInstance().getCurrentActivity());
    }
}
