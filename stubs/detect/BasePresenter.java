// Stand-in for the OCR SDK's page presenter base: holds the page's activity, session and parameters.
package detect;

import android.app.AlertDialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.BusinessParams;
import com.didi.safety.onesdk.business.DetectEngine;
import com.didi.safety.onesdk.business.model.GuideResponseResult;
import com.didichuxing.security.ocr.OcrHost;

import page.PageItem;
import page.PageParams;
import result.OcrResult;

public class BasePresenter {
    public FragmentActivity activity;
    public PageParams pageParams;
    public DetectSession session;
    public BusinessParams businessParams;
    public DetectEngine engine;
    public OcrHost ocrHost;
    /** The guide answer of the page: its card. */
    public GuideResponseResult guideData = new GuideResponseResult();
    /** The step the page shows, once uploaded. */
    public DetectStep step;
    /** The recognition result, once the SDK has one. */
    public OcrResult resultData;
    /** The SDK detector's verdict that the picture is blurred. */
    public boolean blur;

    public BasePresenter(FragmentActivity activity, PageParams pageParams, DetectSession session, BusinessParams businessParams) {
        this.activity = activity;
        this.pageParams = pageParams;
        this.session = session;
        this.businessParams = businessParams;
        guideData.card = pageParams.config;
    }

    public BasePresenter(FragmentActivity activity, PageParams pageParams, DetectEngine engine, OcrHost ocrHost) {
        this(activity, pageParams, (DetectSession) null, null);
        this.engine = engine;
        this.ocrHost = ocrHost;
    }

    public void handleBackPressed() {
        activity.finish();
    }

    public void onBackPressed() {
        handleBackPressed();
    }

    /** Shows the step: it becomes the page's current step. */
    public void onUploadStep(DetectStep step) {
        this.step = step;
        step.active = true;
    }

    public boolean isUploadPage() {
        return step != null && step.isActive();
    }

    public OcrResult getResultData() {
        return resultData;
    }

    public boolean isBlur() {
        return blur;
    }

    public String getPageName() {
        return "uploadpg";
    }

    /** The SDK's page flow names the next page; it is not in the tree, so there is none. */
    public String getNextPageName() {
        return null;
    }

    /** Sound output is the device's; the stand-in plays nothing. */
    public void playSound(String assetName) {
    }

    // The SDK's own capture flow behind these page events is not in the tree: they do nothing.
    public void bindCardModel(Card card) {
    }

    public void onNextPressed() {
    }

    public void showUploadHint() {
    }

    public void showCompareDialog(OcrResult.ResultItem newItem, OcrResult.ResultItem currentItem) {
    }

    public void onRetakeClicked() {
    }

    public void onConfirmClicked() {
    }

    public void onShowItem(PageItem item) {
    }

    public void onRetry() {
    }

    /** The page's activity is the SDK's host activity. */
    public HostActivity getHostActivity() {
        return (HostActivity) activity;
    }

    public DialogView getDialogView() {
        return new DialogView();
    }

    /** The SDK activity that hosts the capture pages. */
    public interface HostActivity {
        void confirmResult(String cardKey);

        void trackItemShow(String itemId, int albumMode);

        void showResultItem(String itemId, String cardKey);

        void showItem(String itemId);

        void retry();
    }

    /** The page's dialogs, shown over its activity. */
    public class DialogView {
        public void showCompare(String cardKey, OcrResult.ResultItem newItem, OcrResult.ResultItem currentItem) {
            new AlertDialog.Builder(activity).setTitle(cardKey).setPositiveButton(android.R.string.ok, null).show();
        }

        public void showConfirm(String title, String content, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
            new AlertDialog.Builder(activity).setTitle(title).setMessage(content)
                    .setPositiveButton(android.R.string.ok, (d, w) -> onConfirm.onClick(null))
                    .setNegativeButton(android.R.string.cancel, (d, w) -> onCancel.onClick(null)).show();
        }
    }
}
