/*
 * Chained setters collect an optional content view and dismiss listener, then build turns them
 * into an AssistantDialog.
 */
package app.assistant;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.didi.map.sdk.assistant.AssistantDialog;

public class DialogBuilder {

    public View view;
    public DialogInterface.OnDismissListener dismissListener;

    /**
     * Returns a new builder each time. The fields are public, so callers can also set them
     * directly.
     */
    public static DialogBuilder create() {
        return new DialogBuilder();
    }

    public DialogBuilder setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return this;
    }

    public DialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    /**
     * Each call makes a new dialog from the current fields. A field left null is not passed to the
     * dialog at all.
     */
    public AssistantDialog build(Context context) {
        AssistantDialog dialog = new AssistantDialog(context);
        if (view != null) {
            dialog.setContentView(view);
        }
        if (dismissListener != null) {
            dialog.setOnDismissListener(dismissListener);
        }
        return dialog;
    }
}
