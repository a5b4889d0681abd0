// Stand-in for the fin pay SDK's web page: shows the URL it was given; no web engine or pay server runs.
package com.fin.pay.web;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.fin.pay.pay.model.pay.FinPayWebParams;

public class FinPayWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object model = getIntent().getSerializableExtra("didipay_extra_key_model");
        TextView view = new TextView(this);
        view.setText(model instanceof FinPayWebParams ? ((FinPayWebParams) model).url : "");
        setContentView(view);
    }
}
