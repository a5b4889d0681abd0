// Stand-in for the payment-sign SDK's sign reply: the URL to sign at and the wallet app's download URL.
package com.didi.payment.sign.sdk.server.bean;

public class SignResult {
    public String newSignUrl;
    public String downLoadUrl;
}
