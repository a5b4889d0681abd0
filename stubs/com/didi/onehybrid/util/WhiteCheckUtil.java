// Stand-in for the hybrid container's white-screen check: asks the page whether its body shows anything and notes the answer in the page's runtime record.
package com.didi.onehybrid.util;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import ra.FusionWebView2;

public class WhiteCheckUtil {
    public enum CheckScene { DOM_CONTENT_LOADED }

    public void check(FusionWebView2 view, CheckScene scene, String url, FusionRuntimeInfo info) {
        view.getView().post(() -> view.evaluateJavascript(
                "(function(){return document.body ? document.body.innerText.trim().length : 0;})()",
                value -> info.getPerformanceExtras().put("white_screen_" + scene.name().toLowerCase(),
                        "0".equals(value) || "null".equals(value))));
    }
}
