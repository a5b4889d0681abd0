// Stand-in for the pay SDK's agreement info: the texts of an agreement and its switch state.
package com.fin.pay.pay.model;

public class FinPayAgreementInfo {

    public String title;
    public String describe;
    public String agreementName;
    public String agreementSelected;
    public String agreementInfoUrl;
    private int agreementSwitch;
    private final int needOpenAgreement;

    public FinPayAgreementInfo(String title, String describe, String agreementName, String agreementSelected,
            int agreementSwitch, String agreementInfoUrl) {
        this.title = title;
        this.describe = describe;
        this.agreementName = agreementName;
        this.agreementSelected = agreementSelected;
        this.agreementSwitch = agreementSwitch;
        this.needOpenAgreement = agreementSwitch;
        this.agreementInfoUrl = agreementInfoUrl;
    }

    public int getAgreementSwitch() {
        return agreementSwitch;
    }

    public void setAgreementSwitch(int agreementSwitch) {
        this.agreementSwitch = agreementSwitch;
    }

    /** 1 when the agreement had to be opened as the info was made, whatever the switch is now. */
    public int getNeedOpenAgreement() {
        return needOpenAgreement;
    }
}
