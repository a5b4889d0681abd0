/*
 * Base for pages shown inside a PayPageHost. Each page holds a typed model and forwards events and
 * activity results to one PayPageListener. Context and activity launches go through the host's
 * Activity, so a page without a host has no context, and startActivityForResultOnHost does
 * nothing. Web pages open FinPayWebActivity for a result, with the url extended by appendUtmParams
 * using the pay task's UTM fields. Subclasses must implement creation, data initialisation and
 * result handling; the other lifecycle hooks are empty defaults.
 */
package app.pay.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fin.pay.pay.FinPayPageSDK;
import com.fin.pay.pay.FinPayTask;
import com.fin.pay.pay.FinPayUtmInfo;
import com.fin.pay.pay.model.pay.AbsParams;
import com.fin.pay.pay.model.pay.FinPayWebParams;
import com.fin.pay.web.FinPayWebActivity;

import app.pay.container.PayPageContainer;
import app.pay.model.PageModel;

/**
 * Base class of the pages shown inside a {@link PayPageHost}.
 */

public abstract class BasePayPage<V extends PageModel> {
    /**
     * Declared as PayPageHost but assigned through setHost, which takes a PayPageContainer.
     */
    public PayPageHost host;

    /**
     * When null, forwardPageEvent and forwardActivityResult drop their calls without error.
     */
    public PayPageListener resultListener;

    public V model;

    /**
     * The request is started on the host's Activity, so the result is delivered to that Activity
     * rather than to this page.
     */
    public void startActivityForResultOnHost(Intent intent, int requestCode) {
        if (null != host) {
            if (null != host.getContext()) {
                host.getContext().startActivityForResult(intent, requestCode);
            }
        }
    }

    public abstract void onPageCreate();

    public abstract void handleActivityResult(int requestCode, int resultCode, Intent intent);

    public void onPagePause() {

    }

    public void onPageResume() {

    }

    public void onPageDestroy() {

    }

    public void onDataChanged(Object data) {

    }

    public abstract void onInitData();

    public void onPreparePage() {

    }

    public void setResultListener(
            PayPageListener listener) {
        this.resultListener = listener;
    }

    public V getModel() {
        return model;
    }

    public void setModel(V model) {
        this.model = model;
    }

    public void setHost(PayPageContainer host) {
        this.host = host;
    }

    public Context getContext() {
        if (host != null) {
            return host.getContext();
        }
        return null;
    }

    /**
     * Registers an empty SDK callback before launching; the result goes to the given Activity,
     * which need not be the host's.
     */
    public void startWebPage(final Activity context, String url,
                             final int requestCode) {

        FinPayPageSDK.addEmptyCallBack();
        FinPayWebParams model = new FinPayWebParams();
        model.url = appendUtmParams(url);
        Intent intent = new Intent();
        intent.putExtra("didipay_extra_key_model",
                model);
        intent.setClass(context, FinPayWebActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Examples: "/pay" gets "?" and then the parameters, "/pay?x=1" gets "&" first, and "/pay?"
     * gets neither. A null or empty url, or an absent set of pay params, is returned unchanged.
     */
    public final String appendUtmParams(String url) {
        if (!TextUtils.isEmpty(url) && FinPayTask.getInstance().getPayParams() != null) {
            AbsParams params = FinPayTask.getInstance().getPayParams();
            StringBuilder stringBuilder = new StringBuilder(url);
            if (!url.contains("?")) {
                stringBuilder.append("?");
            }
            // A url (or the builder) already ending in "?" gets no "&", so parameters start directly.
            if (stringBuilder.charAt(stringBuilder.length() - 1) != '?') {
                stringBuilder.append("&");
            }
            FinPayUtmInfo utmInfo = params.getUtmInfo();
            // Without UTM info the url may still end in "?" from the steps above.
            if (utmInfo != null) {
                stringBuilder.append("utmSource=");
                stringBuilder.append(utmInfo.getUtmSource());
                stringBuilder.append("&utmMedium=");
                stringBuilder.append(utmInfo.getUtmMedium());
                stringBuilder.append("&utmCampaign=");
                stringBuilder.append(utmInfo.getUtmCampaign());
                stringBuilder.append("&channelId=");
                stringBuilder.append(utmInfo.getChannelId());
            }
            return stringBuilder.toString();

        }
        return url;
    }


    /**
     * Same launch as startWebPage, except that it registers the caller's callback instead of an
     * empty one.
     */
    public void startPayWebPageWithCallback(final Activity context, String url,
                                            final int requestCode, FinPayPageSDK.CallBack callBack) {

        FinPayPageSDK.addCallBack(callBack);
        FinPayWebParams model = new FinPayWebParams();
        model.url = appendUtmParams(url);
        Intent intent = new Intent();
        intent.putExtra("didipay_extra_key_model",
                model);
        intent.setClass(context, FinPayWebActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The page is passed in explicitly, so one page may forward an event on behalf of another.
     */
    public void forwardPageEvent(
            BasePayPage page, int eventCode,
            Object data) {
        if (null != resultListener) {
            resultListener.onPageEvent(page, eventCode,
                    data);
        }
    }

    public void forwardActivityResult(BasePayPage page, int requestCode,
                                      int resultCode, Intent data, boolean isHandle) {
        if (null != resultListener) {
            resultListener.onPageResult(page, requestCode, resultCode,
                    data, isHandle);
        }
    }
}
