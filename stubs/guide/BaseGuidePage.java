// Stand-in for the OCR SDK's guide page base: builds the capture parameters from the page's card.
package guide;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.LicenseParams;

import page.PageParams;

public abstract class BaseGuidePage {
    public FragmentActivity activity;
    public PageParams pageParams;

    public BaseGuidePage(FragmentActivity activity, PageParams pageParams) {
        this.activity = activity;
        this.pageParams = pageParams;
    }

    public LicenseParams createParams() {
        LicenseParams params = new LicenseParams();
        params.config = pageParams.config;
        return params;
    }

    /** The voice prompt played when the guide page shows. */
    public abstract String getSoundFileName();
}
