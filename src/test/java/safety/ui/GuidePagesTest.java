/*
 * Checks two guide pages on a Robolectric FragmentActivity built from an empty
 * GuideResponseResult.Card. For CarfaceGuidePage it checks the result page filled at the upload
 * step, the next page name, and what a back press does with a next action, a back action, or
 * neither. For LicenseGuidePage it checks that the album upload switch reaches the created params
 * and that the card name picks the voice prompt file. Each test destroys its controller at the
 * end.
 */
package safety.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.BusinessParams;
import com.didi.safety.onesdk.business.model.GuideResponseResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import detect.DetectSession;
import page.PageParams;
import result.ResultPage;

/** The car-face page wires its result page and back override; the licence page copies the album switch and picks its prompt. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest {

    @Test
    public void carfaceResultPageAndBack() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity activity = controller.get();
        BusinessParams business = new BusinessParams();
        business.config = new GuideResponseResult.Card();
        // PageParams and BusinessParams are given the same card object.
        CarfaceGuidePage page = new CarfaceGuidePage(activity, new PageParams(business.config), new DetectSession(), business);

        // No result page is active before the upload step.
        assertFalse(page.isResultPageActive());
        ResultPage result = new ResultPage();
        // With an empty card, the upload step leaves the tip empty and uses the album hint string
        // as the card description.
        page.onUploadStep(result);
        assertEquals("", result.tipText);
        assertEquals(activity.getString(com.didichuxing.security.ocr.R.string.safety_jalnovel_album_pic_hint_writing), result.cardDesc);
        assertEquals("resultpg", page.getNextPageName());

        // A one-element array lets the lambda record that it ran.
        boolean[] ran = {false};
        page.setNextAction(() -> ran[0] = true);
        // With a next action set and no back action, back runs the next action and does not finish
        // the activity.
        page.handleBackPressed();
        assertTrue(ran[0]);
        assertFalse(activity.isFinishing());
        page.setNextAction(null);
        // With no action left, back finishes the activity.
        page.handleBackPressed();
        assertTrue(activity.isFinishing());
        controller.destroy();
    }

    @Test
    public void licenseParamsAndPrompt() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        GuideResponseResult.Card card = new GuideResponseResult.Card();
        card.albumUploadSwitch = true;
        card.cardName = "DZ_X1";
        LicenseGuidePage page = new LicenseGuidePage(controller.get(), new PageParams(card));

        // The switch set on the card is copied into the params that the page creates.
        assertTrue(page.createParams().albumUploadSwitch);
        // Card name DZ_X1 selects the xsz prompt, and a null name falls back to the jsz prompt.
        assertEquals("safety_god_sound_electronic_xsz.mp3", page.getSoundFileName());
        card.cardName = null;
        assertEquals("safety_god_sound_electronic_jsz.mp3", page.getSoundFileName());
        controller.destroy();
    }

    @Test
    public void carfaceBackRunsTheBackActionNotTheNextOne() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        BusinessParams business = new BusinessParams();
        business.config = new GuideResponseResult.Card();
        CarfaceGuidePage page = new CarfaceGuidePage(controller.get(), new PageParams(business.config), new DetectSession(), business);

        StringBuilder ran = new StringBuilder();
        // When both actions are set, back runs only the back action and skips the next one.
        page.setBackAction(() -> ran.append("back"));
        page.setNextAction(() -> ran.append("next"));
        page.handleBackPressed();
        assertEquals("back", ran.toString());
        controller.destroy();
    }
}
