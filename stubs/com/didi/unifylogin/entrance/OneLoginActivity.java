// Stand-in for the passport SDK's login screen: sign-in is not rebuilt, so the screen says so, and when it closes the
// pending password, phone and multi-factor requests are reported cancelled.
package com.didi.unifylogin.entrance;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

public class OneLoginActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Sign-in is not available");
        setContentView(text);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoginListeners.ModifyPasswordListener password = ListenerManager.getModifyPasswordListener();
        LoginListeners.SetCellListener cell = ListenerManager.getSetCellListener();
        LoginListeners.MultiFactorListener multiFactor = ListenerManager.getMultiFactorListener();
        ListenerManager.setModifyPasswordListener(null);
        ListenerManager.setSetCellListener(null);
        ListenerManager.setMultiFactorListener(null);
        if (password != null) {
            password.onCancel();
        }
        if (cell != null) {
            cell.onCancel();
        }
        if (multiFactor != null) {
            multiFactor.onCancel();
        }
    }
}
