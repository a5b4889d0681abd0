// Stand-in for the fin pay SDK's payment params.
package com.fin.pay.pay.model.pay;

public class FinPaySDKPayParams extends AbsParams {
    public String token;
    public String merchant_id;
    public String prepay_id;
    public String out_trade_no;
    public String sign;
    public String sign_type;
    public String timestamp;
    public String noncestr;
    public String device_no;
}
