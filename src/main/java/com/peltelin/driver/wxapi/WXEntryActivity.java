/*
 * The activity the WeChat open SDK starts to deliver an event. handle passes the intent to a newly
 * created IWXAPI, which calls back onReq or onResp. These forward to whatever handler
 * WeChatHandlers holds at that moment, and the activity then finishes.
 */
package com.peltelin.driver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wechat.WeChatHandler;
import app.wechat.WeChatHandlers;

/**
 * The entry screen the messaging app's SDK calls back (applicationId.wxapi.WXEntryActivity): each request and
 * response goes to the handler held by WeChatHandlers, then the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes a later getIntent return this newest intent rather than the one the
        // activity was first started with.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this);
        // The activity closes after every intent, whether or not a handler took the event.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        WeChatHandler handler = WeChatHandlers.getHandler();
        // With no handler registered, the request is dropped.
        if (handler != null) {
            handler.onReq(req, this);
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        WeChatHandler handler = WeChatHandlers.getHandler();
        if (handler != null) {
            handler.onResp(resp, this);
        }
    }
}
