package com.peltelin.driver.ui;

/** Clicks on the two agreement links of {@link SignAgreementDialog}. */
public interface AgreementLinkListener {
    /**
     * Called on a click of the link that shows Params.firstLinkText.
     */
    void onFirstLinkClick();

    void onSecondLinkClick();
}
