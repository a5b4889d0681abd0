// Stand-in for the payment-sign SDK's sign request.
package com.didi.payment.sign.sdk.open.param;

public class SignParam {
    public int channelId;
    public int bindType;
    public String returnUrl;
    public String callBackParams;
}
