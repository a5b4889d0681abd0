package app.ocr.confirm;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.security.ocr.OcrHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import detect.BasePresenter;
import detect.Card;
import detect.CardPageView;
import detect.DetectStep;
import page.PageItem;
import page.PageParams;

/** The upload-confirm page picks the result or upload page, shows the hint and routes to the host activity; the first bind shows the card description. */
@RunWith(RobolectricTestRunner.class)
public class UploadConfirmPresenterTest {

    /**
     * Robolectric instantiates this class as an activity, so it is public and static. Each method
     * appends one entry to calls, in the order the presenter invokes them.
     */
    public static class HostPage extends FragmentActivity implements BasePresenter.HostActivity {
        final List<String> calls = new ArrayList<>();

        public void confirmResult(String cardKey) { calls.add("confirm " + cardKey); }

        public void trackItemShow(String itemId, int albumMode) { calls.add("track " + itemId + " " + albumMode); }

        public void showResultItem(String itemId, String cardKey) { calls.add("result " + itemId + " " + cardKey); }

        public void showItem(String itemId) { calls.add("item " + itemId); }

        public void retry() { calls.add("retry"); }
    }

    /**
     * Only desc and tip are kept for assertions, and hasImage answers true. The other view methods
     * do nothing.
     */
    static class CardView implements Card, CardPageView {
        String desc;
        CharSequence tip;

        public boolean hasImage() { return true; }

        public void showDesc(String desc) { this.desc = desc; }

        public void showLoading(boolean show) { }

        public void showStatus(String status) { }

        public void enableNext(boolean enable) { }

        public View findChild(View parent) { return null; }

        public void showTip(CharSequence tip) { this.tip = tip; }

        public void enableCamera(boolean enable) { }

        public void resetPreview() { }

        public void showTitle(String title) { }
    }

    @Test
    public void picksPageHintAndRoutesToHost() {
        ActivityController<HostPage> controller = Robolectric.buildActivity(HostPage.class).setup();
        HostPage activity = controller.get();
        GuideResponseResult.Card config = new GuideResponseResult.Card();
        config.cardImgDesc = "front side";
        // The tip assertion expects the bold tags to be gone, so the hint reaches the view as
        // rendered text rather than raw markup.
        config.confirmUploadPageHintWriting = "<b>check the photo</b>";
        // Album mode true shows up as 1 in the track entries.
        OcrHost host = new OcrHost() {
            public String getCardKey() { return "DZ_X1"; }

            public boolean isAlbumMode() { return true; }
        };
        UploadConfirmPresenter presenter = new UploadConfirmPresenter(host, activity, new PageParams(config), null);

        assertEquals("uploadpg", presenter.getPageName());
        // Before any upload step, showing item a yields "track a 1" followed by "item a".
        presenter.onShowItem(new PageItem("a"));

        CardView view = new CardView();
        presenter.bindCardModel(view);
        assertEquals("front side", view.desc);
        // After an upload step the page reports resultpg, and later items go to showResultItem
        // with the card key.
        presenter.onUploadStep(new DetectStep());
        assertEquals("resultpg", presenter.getPageName());
        presenter.showUploadHint();
        assertEquals("check the photo", view.tip.toString());

        presenter.onConfirmClicked();
        presenter.onRetry();
        // Yields "track b 1" then "result b DZ_X1": tracking still comes first on the result page.
        presenter.onShowItem(new PageItem("b"));
        assertEquals(Arrays.asList("track a 1", "item a", "confirm DZ_X1", "retry", "track b 1", "result b DZ_X1"), activity.calls);
        controller.destroy();
    }
}
