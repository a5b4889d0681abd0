// Stand-in for the voice assistant SDK's dialog: a plain Dialog that shows the view it is given.
package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

public class AssistantDialog extends Dialog {

    public AssistantDialog(Context context) {
        super(context);
    }
}
