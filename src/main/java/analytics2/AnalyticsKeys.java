/*
 * Holds the string names used when reporting tracking events to the Omega SDK. ParamKeys names the
 * entries of the parameter map, and EventKeys names the events themselves, grouped by the page or
 * feature given in the section comments. AnalyticsTracker reads these constants: it passes an
 * event key straight to Omega.trackEvent and writes the passenger and city parameters under
 * ParamKeys names. Both nested classes hold only constants and no state, so editing a value
 * changes the name that gets reported.
 */
package analytics2;

/**
 * [引流渠道、绑卡/开通页]所有埋点Key.
 */
public class AnalyticsKeys {


    /**
     * Parameter names for the map given to AnalyticsTracker.trackWithParams. That method writes
     * passengerId and cityId itself on every call, so callers only need to put the page-specific
     * entries such as payChannel, channelId, btTxt or autoPayStatus. Any value a caller puts under
     * the two common names is overwritten.
     */
    public static class ParamKeys {

        /**
         * 所有页面都必须上传的公参.
         */
        public static final String passengerId = "passenger_id";
        /**
         * Filled by trackWithParams from the user info entry named city_id, while passengerId is
         * filled from the entry named uid, so the reported name and the lookup name match only for
         * the city.
         */
        public static final String cityId = "city_id";

        /**
         * 页面独有公参.
         */
        public static final String payChannel = "pay_channel";

//        channel_id = 渠道id
        public static final String channelId = "channel_id";

//        bt_txt = 按钮文案
        public static final String btTxt = "bt_txt";

//        auto_pay_status = 是否开启自动支付
        public static final String autoPayStatus = "auto_pay_status";
    }

    /**
     * Event names passed unchanged as the first argument to Omega.trackEvent. Keys ending in _ck
     * are annotated as clicks, and those ending in _sw as displays or exposures.
     * AnalyticsTracker.trackBindError picks among the bind-error keys near the end according to a
     * numeric type.
     */
    public static class EventKeys {

        /*--------------------------------------------------------------------------*/
        // [引流渠道新增页面]

        // 页面点击事件

        //        kf_payset_sign_channel_ck
//        签约渠道支付点击
        public static final String signChannelClick = "kf_payset_sign_channel_ck";

//        kf_payset_sign_channel_sw
//        签约渠道支付默认展示
        public static final String signChannelSwitch = "kf_payset_sign_channel_sw";

//        kf_payset_sign_channel_close_ck
//        关闭引流渠道添加页
        public static final String signChannelCloseClick = "kf_payset_sign_channel_close_ck";

//        kf_payset_sign_channel_close_popup_cancel_ck
//        取消关闭弹窗提示
        public static final String signCloseCancelClick = "kf_payset_sign_channel_close_popup_cancel_ck";

//        kf_payset_sign_channel_close_popup_confirm_ck
//        确认关闭弹窗提示
        public static final String signCloseConfirmClick = "kf_payset_sign_channel_close_popup_confirm_ck";


        /*--------------------------------------------------------------------------*/
        // [自动支付上行营销页面]

        // 页面触发事件

        //        kf_autopay_popup_sw
//        加强版自动支付弹窗展示
        public static final String autopayPopupSwitch = "kf_autopay_popup_sw";


        // 页面点击事件

        //        kf_autopay_popup_close_ck
//        加强版自动支付弹窗显示时关闭点击事件
        public static final String autopayPopupCloseClick = "kf_autopay_popup_close_ck";

//        kf_autopay_payway_item_ck
//        自动支付弹窗显示时选择支付方式点击
        public static final String autopayPaywayItemClick = "kf_autopay_payway_item_ck";

//        kf_autopay_return_bt_ck
//        自动支付弹窗显示时返回上级事件
        public static final String autopayReturnClick = "kf_autopay_return_bt_ck";


        /*--------------------------------------------------------------------------*/
        // [非委托支付页]

        // 页面点击事件

        //         tone_p_x_wallet_payment_payment_guide_ck
//        非委托支付页面点击调用支付/或者保存并支付入口(payment_guide)
        public static final String paymentGuideClick = "tone_p_x_wallet_payment_payment_guide_ck";


        /*--------------------------------------------------------------------------*/
        // [推荐绑卡页]

        // 页面触发事件
//       tone_p_x_wallet_payment_payment_insured_ck
//       推荐绑卡页，点击保险详情
        public static final String insuredCheckClick = "tone_p_x_wallet_payment_payment_insured_ck";

//        tone_p_x_wallet_payment_travelcard_sw
//        推荐绑卡页面曝光
        public static final String travelCardSwitch = "tone_p_x_wallet_payment_travelcard_sw";

//        tone_p_x_wallet_payment_travelcard_ck
//        推荐绑卡页面点击
        public static final String travelCardClick = "tone_p_x_wallet_payment_travelcard_ck";


        /*--------------------------------------------------------------------------*/
        // [返利插件]

//        tone_p_x_wallet_payment_tehuifanli_sw
//        返利框展示
        public static final String rebateSwitch = "tone_p_x_wallet_payment_tehuifanli_sw";

//        tone_p_x_wallet_payment_tehuifanli_ck
//        返利点击
        public static final String rebateClick = "tone_p_x_wallet_payment_tehuifanli_ck";


        /*--------------------------------------------------------------------------*/
        // [四方支付（微信支付宝）免密支付绑定]

        //        tong_p_x_password_free_wechat_bind_error
//        微信绑定失败
        public static final String wechatBindError = "tong_p_x_password_free_wechat_bind_error";

        //        tong_p_x_password_free_alipay_bind_error
//        支付宝绑定失败
        public static final String alipayBindError = "tong_p_x_password_free_alipay_bind_error";

        //        tong_p_x_password_free_qq_bind_error
//        qq钱包绑定失败
        public static final String qqBindError = "tong_p_x_password_free_qq_bind_error";

        //        tong_p_x_password_free_netbank_bind_error
//        网银绑定失败
        public static final String netbankBindError = "tong_p_x_password_free_netbank_bind_error";

        //        tong_p_x_19pay__bind_error
//        19pay绑定失败
        public static final String payBindError = "tong_p_x_19pay__bind_error";
    }

}
