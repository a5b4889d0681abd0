/*
 * An availability check that returns an int, plus error dialogs built for an activity from an
 * error code and a request code; the constants name the code values 0 through 20, with 12 absent.
 */
package app.map2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public interface ErrorDialogFactory {
    int SUCCESS = 0;
    int ERROR_UNKNOWN = 1;
    int ERROR_NETWORK = 2;
    int ERROR_CODE_3 = 3;
    int ERROR_AUTH = 4;
    int ERROR_SERVER = 5;
    int ERROR_CODE_6 = 6;
    int ERROR_NOT_FOUND = 7;
    int ERROR_PERMISSION = 8;
    int ERROR_CANCELLED = 9;
    int ERROR_BUSY = 10;
    int ERROR_CODE_11 = 11;
    int ERROR_CODE_13 = 13;
    int ERROR_CONFIG = 14;
    int ERROR_CODE_15 = 15;
    int ERROR_CODE_16 = 16;
    int ERROR_DATA = 17;
    int ERROR_VERSION = 18;
    int ERROR_INVALID_STATE = 19;
    int ERROR_OTHER = 20;

    int checkAvailability(Context context);

    Dialog getErrorDialog(Activity activity, int errorCode, int requestCode);

    /**
     * This overload also takes a listener for when the dialog is cancelled.
     */
    Dialog getErrorDialog(Activity activity, int errorCode, int requestCode, DialogInterface.OnCancelListener onCancelListener);
}
