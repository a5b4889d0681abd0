// Stand-in for the hybrid container's web view: an Android WebView with extras stored by container parts.
package com.didi.onehybrid.container;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import ra.FusionWebView2;

public class FusionWebView extends WebView implements FusionWebView2 {
    private final Map<String, Object> extras = new HashMap<>();

    public FusionWebView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public Object getExtraData(String key) {
        return extras.get(key);
    }

    public void setExtraData(String key, Object value) {
        extras.put(key, value);
    }

    /** Drops the extras; the view is not used again. */
    public void release() {
        extras.clear();
    }
}
