// Stand-in for the OCR SDK's page presenter base: holds the page's activity, session and parameters.
package detect;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.BusinessParams;

import page.PageParams;

public class BasePresenter {
    public FragmentActivity activity;
    public PageParams pageParams;
    public DetectSession session;
    public BusinessParams businessParams;

    public BasePresenter(FragmentActivity activity, PageParams pageParams, DetectSession session, BusinessParams businessParams) {
        this.activity = activity;
        this.pageParams = pageParams;
        this.session = session;
        this.businessParams = businessParams;
    }

    public void handleBackPressed() {
        activity.finish();
    }

    /** Shows the step: it becomes the page's current step. */
    public void onUploadStep(DetectStep step) {
        step.active = true;
    }

    /** The SDK's page flow names the next page; it is not in the tree, so there is none. */
    public String getNextPageName() {
        return null;
    }

    /** Sound output is the device's; the stand-in plays nothing. */
    public void playSound(String assetName) {
    }
}
