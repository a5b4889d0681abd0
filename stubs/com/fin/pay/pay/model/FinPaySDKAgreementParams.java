// Stand-in for the pay SDK's agreement params as the host hands them in; needOpenAgreement is "1" to open.
package com.fin.pay.pay.model;

public class FinPaySDKAgreementParams {
    public String title;
    public String describe;
    public String agreementName;
    public String agreementSelected;
    public String needOpenAgreement;
    public String agreementInfoUrl;
}
