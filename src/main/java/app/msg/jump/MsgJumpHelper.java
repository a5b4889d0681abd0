/*
 * Turns a click on a home message into navigation. handleMsgClick uses the click type to pick a
 * jump url and portal type from the action button, the bottom area or the message itself. A
 * non-empty url goes to the uri router when the type is OPEN_URI, and to openPortalUrl as a web
 * page otherwise. With no url, dispatchPortal maps the portal type to an action such as opening an
 * order, the message box, the personal info page or a task handler. All methods are static and the
 * class keeps no state.
 */
package app.msg.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.sdk.business.api.UriRouter;
import com.didi.sdk.business.api.ConfigManager;
import com.didi.sdk.business.api.AccountService;
import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.MapService;
import com.didi.sdk.business.api.WebViewRoute;
import com.didi.sdk.business.core.msg.R;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.tools.utils.TextUtil;
import com.didichuxing.foundation.util.DigestUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import app.task.PortalTaskHandler;

import app.serving.OrderStateContext;

import app.home.PortalPageLauncher;

public final class MsgJumpHelper {

    public static final String TYPE_KEY = "type";
    public static final String OID_KEY = "oid";

    /**
     * Some names here share a value (JUMP_TYPE_2A and JUMP_TYPE_2B are both 2), so a switch can
     * use only one name per value as a case label.
     */
    public static final int JUMP_TYPE_0 = 0;
    public static final int JUMP_TYPE_1 = 1;
    public static final int JUMP_TYPE_2A = 2;
    public static final int JUMP_TYPE_2B = 2;
    public static final int JUMP_TYPE_3 = 3;
    public static final int JUMP_TYPE_4 = 4;
    public static final int JUMP_TYPE_5 = 5;
    public static final int JUMP_TYPE_6 = 6;
    public static final int JUMP_TYPE_7 = 7;
    public static final int JUMP_TYPE_8 = 8;
    public static final int JUMP_TYPE_9 = 9;
    public static final int JUMP_TYPE_10 = 10;
    public static final int JUMP_TYPE_11 = 11;
    public static final int JUMP_TYPE_13 = 13;
    public static final int JUMP_TYPE_14 = 14;
    public static final int JUMP_TYPE_15 = 15;
    public static final int JUMP_TYPE_99 = 99;
    public static final int JUMP_TYPE_1001 = 1001;

    /**
     * These repeat the values of JUMP_TYPE_1 and JUMP_TYPE_3.
     */
    public static final int JUMP_TYPE_1B = 1;
    public static final int JUMP_TYPE_1C = 1;
    public static final int JUMP_TYPE_3B = 3;

    public static final int OPEN_WEB_PHONE = 16;
    public static final int OPEN_URI = 18;
    /**
     * PUSH_ENTITY equals JUMP_TYPE_1001, so dispatchPortal cannot list both as cases.
     */
    public static final int PUSH_ENTITY = 1001;

    /**
     * Opens the order detail through the shared order state context's router, and only when
     * orderId is non-empty; travelId is passed on as given.
     */
    public static void openOrder(Context context, String orderId, String travelId, int jumpType) {
        if (!TextUtil.isEmpty(orderId)) {
            OrderStateContext.getInstance().getOrderRouter().openOrderDetail(orderId, travelId, true, null);
        }
    }

    /**
     * type selects the clicked area: 1 reads url and portal type from the action button, 2 from
     * the bottom area, and 3 uses the message portal url with the message's own portal type. Any
     * other value leaves the url empty, so the message portal type goes to dispatchPortal.
     */
    public static void handleMsgClick(Context context, HomeMsg msgInfo, int type) {
        if (msgInfo == null) {
            return;
        }
        // Starts empty so that a missing button or url falls through to dispatchPortal.
        String jumpUrl = "";
        int portType = msgInfo.mPortalType;
        if (type == 1) {
            if (msgInfo.mActionButton != null && !TextUtil.isEmpty(msgInfo.mActionButton.mUrl)) {
                jumpUrl = msgInfo.mActionButton.mUrl;
            }
            // With no button, the portal type becomes 0 and the url stays empty, so dispatchPortal
            // gets 0, which matches none of its cases; a button with an empty url still dispatches
            // by its own type.
            portType = msgInfo.mActionButton != null ? msgInfo.mActionButton.mType : 0;
        } else if (type == 2) {
            if (msgInfo.mBottom != null && !TextUtil.isEmpty(msgInfo.mBottom.mUrl)) {
                jumpUrl = msgInfo.mBottom.mUrl;
            }
            portType = msgInfo.mBottom != null ? msgInfo.mBottom.mType : 0;
        } else if (type == 3) {
            jumpUrl = msgInfo.mPortalUrl;
        }

        // Example: a button url with type 18 goes to the uri router, while the same url with type
        // 16 goes to openPortalUrl, which adds the phone query.
        if (!TextUtils.isEmpty(jumpUrl)) {
            if (portType == OPEN_URI) {
                UriRouter.getInstance().open(Uri.parse(jumpUrl));
            } else {
                openPortalUrl(jumpUrl, portType, msgInfo);
            }
        } else {
            dispatchPortal(context, portType, msgInfo);
        }
    }

    /**
     * Parses mExtendValue as a JSON object and hides the bar only when showTitleBar is 0. Any
     * failure (null msg or value, a non-object value, a missing key, a non-numeric value) is
     * caught and logged, and the bar is then shown. Example: {"showTitleBar":0} gives false, while
     * {"showTitleBar":1} or {} gives true.
     */
    public static boolean isShowH5TitleBar(HomeMsg msg) {
        boolean isHide = false;
        try {
            JsonObject jsonObj = new JsonParser().parse(msg.mExtendValue).getAsJsonObject();
            // showTitleBar == 0 in the extend value hides the title bar
            isHide = jsonObj.get("showTitleBar").getAsInt() == 0;

        } catch (Throwable e) {
            Logger2.l().error("Failed to isShowH5TitleBar");
        }

        return !isHide;
    }

    /**
     * Starts MsgBoxActivity with the message id under the "idx" extra; a null context is ignored.
     */
    public static void openMsgBox(Context context, String mid) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, MsgBoxActivity.class);
        intent.putExtra("idx", mid);
        context.startActivity(intent);
    }

    /**
     * Deserializes mExtendValue into an OrderExtend and opens the order only when isValid passes;
     * any exception from parsing or opening is caught and ignored, so nothing opens.
     */
    public static void openOrderFromExtend(Context context, HomeMsg msg) {
        try {
            Gson gson = new Gson();
            HomeMsg.OrderExtend extend = gson.fromJson(msg.mExtendValue, HomeMsg.OrderExtend.class);
            if (extend != null && extend.isValid()) {
                openOrder(context, extend.orderId, extend.travelId, extend.jumpType);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Opens the configured personal info url as a web page, titled with a string resource; the
     * null check comes first because getString needs the context.
     */
    public static void modifyPersonInfo(Context context) {
        if (context == null) {
            return;
        }
        String url = ConfigManager.getInstance().getUrlConfig().getPersonInfoUrl();
        BusinessRouter router = BusinessRouter.getInstance();
        router.openWebPage(context, url, context.getString(R.string.hh_msg_modify_person_info));
    }

    /**
     * Every portal other than OPEN_WEB_PHONE opens with the message title and the title bar
     * setting from isShowH5TitleBar. OPEN_WEB_PHONE opens with the title and, when the account has
     * a phone, a query of "t=" plus the upper-cased digest of that phone, and the title bar option
     * is not set. Both open with the app context, not a caller's context, and msg must be non-null
     * because its title is read.
     */
    public static void openPortalUrl(String url, int protal, HomeMsg msg) {
        if (TextUtil.isEmpty(url)) {
            return;
        }
        // Stays null when no phone is known, so the builder then gets a null query.
        String extraParams = null;
        if (OPEN_WEB_PHONE != protal) {
            BusinessRouter router = BusinessRouter.getInstance();
            WebViewRoute.Options params = new WebViewRoute.Options
                    .Builder()
                    .title(msg.mTitle)
                    .showTitleBar(isShowH5TitleBar(msg))
                    .build();
            router.openUrl(ActivityHostApi.getInstance().getAppContext(), url, params);
        } else {
            String phone = AccountService.getInstance().getPhone();
            if(!TextUtils.isEmpty(phone)){
                // the page receives the digested phone number as the "t" parameter
                extraParams = "t=" + DigestUtil.digest(phone).toUpperCase();
            }
            BusinessRouter router = BusinessRouter.getInstance();
            WebViewRoute.Options params = new WebViewRoute.Options
                    .Builder()
                    .title(msg.mTitle)
                    .query(extraParams)
                    .build();
            router.openUrl(ActivityHostApi.getInstance().getAppContext(), url, params);
        }
    }

    /**
     * Passes the raw extend value to the map service unparsed; msg must be non-null.
     */
    public static void openPushEntity(HomeMsg msg) {
        MapService.getInstance().handleExtendValue(msg.mExtendValue);
    }

    // Handles a portal type for a message that has no jump url
    public static void dispatchPortal(Context context, int protal, HomeMsg msg) {
        // Returning on a null message here keeps openPortalUrl and openPushEntity from reading
        // fields of a null msg.
        if (msg == null || context == null) {
            return;
        }
        // Unlisted portal types, including 0 and OPEN_URI, do nothing. OPEN_WEB_PHONE reuses the
        // message portal url, which openPortalUrl drops when it is empty.
        switch (protal) {
            case OPEN_WEB_PHONE:
                openPortalUrl(msg.mPortalUrl, protal, msg);
                break;
            case PUSH_ENTITY:
                openPushEntity(msg);
                break;
            case JUMP_TYPE_99:
                openOrderFromExtend(context, msg);
                break;
            case JUMP_TYPE_11:
                modifyPersonInfo(context);
                break;
            case JUMP_TYPE_8:
                openMsgBox(context, msg.mMsgId);
                break;
            case JUMP_TYPE_7:
                PortalPageLauncher.getInstance().launch(context);
                break;
            case JUMP_TYPE_15:
                PortalTaskHandler.getInstance().handle();
                break;
            default:
                break;
        }
    }
}
