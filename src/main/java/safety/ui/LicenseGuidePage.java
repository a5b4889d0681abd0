/*
 * Guide page that extends the base parameters with the config's album upload switch and picks a
 * voice prompt by card name.
 */
package safety.ui;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.LicenseParams;

import guide.BaseGuidePage;
import page.PageParams;

public class LicenseGuidePage extends BaseGuidePage {

    public LicenseGuidePage(FragmentActivity activity, PageParams pageParams) {

        super(activity, pageParams);
    }

    @Override
    public LicenseParams createParams() {
        LicenseParams param = super.createParams();
        param.setAlbumUploadSwitch(pageParams.config.albumUploadSwitch);
        return param;
    }

    @Override
    public String getSoundFileName() {

        // Example: cardName "DZ_X1" gives the xsz file; any other value, null included, gives the
        // jsz file.
        String fileName = "DZ_X1".equals(pageParams.config.cardName) ? "safety_god_sound_electronic_xsz.mp3" : "safety_god_sound_electronic_jsz.mp3";

        return fileName;
    }
}
