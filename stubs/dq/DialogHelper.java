// Stand-in for the road-report SDK's dialog helper: one explanation dialog at a time (title and message), closed on request.
package dq;

import android.app.Activity;
import android.app.AlertDialog;

public final class DialogHelper {
    public static final DialogHelper instance = new DialogHelper();

    private AlertDialog dialog;

    private DialogHelper() {
    }

    public void showDialog(Activity activity, String title, String message) {
        dismissDialog();
        dialog = new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(false).show();
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
