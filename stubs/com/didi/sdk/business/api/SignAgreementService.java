// Stand-in for the host SDK's agreement-signing interface, which the program implements (app.bridge.SignAgreementDelegate).
package com.didi.sdk.business.api;

import androidx.annotation.NonNull;

/** Asks the driver to sign an agreement; the outcome comes back through the callback. */
public interface SignAgreementService {
    void requestSignAgreement(@NonNull Agreement agreement, @NonNull SignCallback callback);

    /** The agreement to sign: shown natively (title, content, two links, two buttons) or as an H5 page. */
    class Agreement {
        public boolean useH5;
        public String agreementId;
        public String agreementScene;
        public String title;
        public String content;
        public String firstLinkText;
        public String firstLinkUrl;
        public String secondLinkText;
        public String secondLinkUrl;
        public String positiveText;
        public String negativeText;
    }

    interface SignCallback {
        void onAgreed();

        void onRejected();

        void onCancel();

        void onDialogShown();
    }
}
