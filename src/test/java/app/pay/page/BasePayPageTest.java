/*
 * Starts a payment through FinPayTask with utm values in extInfo, then adds a Page subclass to a
 * PayPageContainer on a Robolectric activity. startWebPage must launch FinPayWebActivity with a
 * FinPayWebParams whose url carries the four values. The container must forward onActivityResult
 * with request code 7 to the page. appendUtmParams is also checked directly, once for a URL with
 * an existing query and once for one ending in a bare question mark.
 */
package app.pay.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fin.pay.pay.FinPayTask;
import com.fin.pay.pay.model.pay.FinPaySDKPayParams;
import com.fin.pay.pay.model.pay.FinPayWebParams;
import com.fin.pay.web.FinPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.pay.container.PayPageContainer;
import app.pay.model.PageModel;

/** A page in its container opens the pay web page with the payment's utm params and gets its result. */
@RunWith(RobolectricTestRunner.class)
public class BasePayPageTest {

    /**
     * Minimal page in which only handleActivityResult does anything: it records each request code
     * it receives.
     */
    static class Page extends BasePayPage<PageModel> {
        final List<Integer> results = new ArrayList<>();

        @Override
        public void onPageCreate() {
        }

        @Override
        public void handleActivityResult(int requestCode, int resultCode, Intent intent) {
            results.add(requestCode);
        }

        @Override
        public void onInitData() {
        }
    }

    @Test
    public void webPageGetsUtmParamsAndResultReturnsToThePage() {
        FinPaySDKPayParams params = new FinPaySDKPayParams();
        // The expected URLs keep the order utmSource, utmMedium, utmCampaign, channelId, whatever
        // order Map.of iterates in.
        params.extInfo = Map.of("utmSource", "s", "utmMedium", "m", "utmCampaign", "c", "channelId", "9");
        // The pay call comes before any page exists and sets up the params the page reads later;
        // its callbacks do nothing.
        FinPayTask.getInstance().pay(RuntimeEnvironment.getApplication(), params, "app", new FinPayTask.CallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
            }

            @Override
            public void onCancel() {
            }
        });
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        PayPageContainer container = new PayPageContainer(controller.get());
        Page page = new Page();
        // Adding the page gives it the container's activity as context, which the assertSame below
        // checks.
        container.addPage(page, 0);
        page.startWebPage(controller.get(), "https://pay.test/card", 7);
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // Request code 7 matches the one passed to startWebPage and reaches the page's
        // handleActivityResult.
        container.onActivityResult(7, Activity.RESULT_OK, null);
        controller.destroy();

        assertEquals(FinPayWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://pay.test/card?utmSource=s&utmMedium=m&utmCampaign=c&channelId=9",
                ((FinPayWebParams) started.getSerializableExtra("didipay_extra_key_model")).url);
        // When a query is already present, the params follow an & and a=1 stays first.
        assertEquals("https://pay.test/card?a=1&utmSource=s&utmMedium=m&utmCampaign=c&channelId=9",
                page.appendUtmParams("https://pay.test/card?a=1"));
        // A trailing ? is not doubled; the params go right after it.
        assertEquals("https://pay.test/card?utmSource=s&utmMedium=m&utmCampaign=c&channelId=9",
                page.appendUtmParams("https://pay.test/card?"));
        assertSame(controller.get(), page.getContext());
        assertEquals(List.of(7), page.results);
    }
}
