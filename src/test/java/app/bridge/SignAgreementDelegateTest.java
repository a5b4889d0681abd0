/*
 * Runs the registered agreement service against a MockWebServer that host settings name as the
 * base URL, queued with one success reply and one failure reply. A set-up FragmentActivity hosts
 * the dialogs. Each request records its callbacks into one shared list, and dialog buttons are
 * clicked by their text. In order: confirm signs and posts the form, cancel ends without a server
 * call, an H5 request takes the failure reply and ends as rejected, and a finished screen is
 * rejected at once.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.didi.sdk.business.api.SignAgreementService;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The registered agreement service shows the native dialog and signs with the driver
 * server on confirm; cancel and a closing screen end without signing, and a refused H5 signing is
 * a rejection.
 */
@RunWith(RobolectricTestRunner.class)
public class SignAgreementDelegateTest {

    @Test
    public void signsOnConfirmAndEndsOtherwise() throws Exception {
        MockWebServer server = new MockWebServer();
        // Replies are served in order: errno 0 for the native confirm, and errno 1 for the later
        // H5 request, which is the next request to reach the server.
        server.enqueue(new MockResponse().setBody("{\"errno\":0}"));
        server.enqueue(new MockResponse().setBody("{\"errno\":1}"));
        server.start();
        // commit() writes synchronously, so the base URL already points at the server when the
        // first request is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("host_settings", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.url("/driver/").toString()).commit();
        SignAgreementService service = spi.ProviderLoader.load(SignAgreementService.class).get();
        List<String> outcomes = new ArrayList<>();
        SignAgreementService.Agreement agreement = new SignAgreementService.Agreement();
        agreement.agreementId = "a1";
        agreement.agreementScene = "online";
        agreement.title = "Terms";
        agreement.positiveText = "Agree";
        agreement.negativeText = "Later";
        // A set-up activity hosts the dialog; it is finished later to test the closing-screen
        // case.
        ActivityController<FragmentActivity> page = Robolectric.buildActivity(FragmentActivity.class).setup();
        try {
            service.requestSignAgreement(agreement, recorder(outcomes));
            Dialog dialog = ShadowDialog.getLatestDialog();
            click(dialog, "Agree");
            // The sign call completes asynchronously, so wait up to 30 seconds for it to reach the
            // server.
            RecordedRequest request = server.takeRequest(30, TimeUnit.SECONDS);
            assertEquals("/driver/dSignAgreement", request.getRequestUrl().encodedPath());
            // The body is form-encoded from agreementId and agreementScene, in that order.
            assertEquals("agreement_id=a1&scene=online", request.getBody().readUtf8());
            // shown arrives when the dialog opens and agreed only after the server reply, so wait
            // until both are recorded.
            awaitOutcomes(outcomes, 2);
            assertEquals("[shown, agreed]", outcomes.toString());
            assertFalse(dialog.isShowing());

            service.requestSignAgreement(agreement, recorder(outcomes));
            // Later is the negative text, so this ends as cancel with no server call.
            click(ShadowDialog.getLatestDialog(), "Later");
            // The same agreement switched to H5 uses the errno 1 reply and ends as rejected.
            agreement.useH5 = true;
            service.requestSignAgreement(agreement, recorder(outcomes));
            awaitOutcomes(outcomes, 5);
            assertEquals("[shown, agreed, shown, cancel, rejected]", outcomes.toString());

            // Once the screen is finishing, the next request is rejected straight away; the result
            // is read with no wait and no dialog click.
            page.get().finish();
            service.requestSignAgreement(agreement, recorder(outcomes));
            assertEquals("rejected", outcomes.get(5));
        } finally {
            // Cleanup runs even if an assert fails, so neither the activity nor the server port
            // leaks.
            page.pause().stop().destroy();
            server.shutdown();
        }
    }

    /**
     * Collects the dialog's views whose text contains the label and clicks the first one; if none
     * matches, get(0) throws IndexOutOfBoundsException.
     */
    private static void click(Dialog dialog, String text) {
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /**
     * Polls up to 600 times at 50 ms, about 30 seconds, and idles the main looper each round so
     * callbacks posted there run. On timeout it returns quietly and leaves the failure to the
     * assert that follows.
     */
    private static void awaitOutcomes(List<String> outcomes, int count) throws InterruptedException {
        for (int i = 0; i < 600 && outcomes.size() < count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Appends each callback's name to the shared list, so a single list holds the outcomes of
     * every request in order.
     */
    private static SignAgreementService.SignCallback recorder(List<String> outcomes) {
        return new SignAgreementService.SignCallback() {
            @Override
            public void onAgreed() {
                outcomes.add("agreed");
            }

            @Override
            public void onRejected() {
                outcomes.add("rejected");
            }

            @Override
            public void onCancel() {
                outcomes.add("cancel");
            }

            @Override
            public void onDialogShown() {
                outcomes.add("shown");
            }
        };
    }
}
