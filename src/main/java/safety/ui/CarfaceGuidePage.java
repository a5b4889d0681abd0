/*
 * Extends the base presenter and also fills the ConfirmPageView role, but forwards only tip and
 * card description text to a result step and ignores the other view calls. When onUploadStep
 * receives a ResultPage, the page keeps it and fills its texts from config and a string resource.
 * From then on, the page name reports the result page while that step is active. Back presses run
 * a stored back or next action before falling back to the base handling.
 */
package safety.ui;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.BusinessParams;
import com.didichuxing.security.ocr.R;

import app.ocr.confirm.ConfirmPageView;
import detect.BasePresenter;
import detect.DetectSession;
import detect.DetectStep;
import page.PageParams;
import result.ResultPage;

public class CarfaceGuidePage extends BasePresenter implements ConfirmPageView {

    /**
     * Null until onUploadStep receives a ResultPage; every use below checks for null first.
     */
    public ResultPage resultView;

    public Runnable fallbackAction;

    private Runnable backAction;

    public CarfaceGuidePage(FragmentActivity activity, PageParams pageParams, DetectSession session, BusinessParams businessParams) {

        super(activity, pageParams, session, businessParams);
    }

    public boolean isResultPageActive() {

        // False both when no result step has been received and when the stored one is not active.
        return resultView != null ? resultView.isActive() : false;
    }

    @Override
    public boolean hasCardImage() {
        return false;
    }

    @Override
    public void onReset() {

        if (resultView != null) {

            resultView.reset();
        }
    }

    /**
     * Empty: calls made through ConfirmPageView have no effect here.
     */
    @Override
    public void setNextEnabled(boolean enabled) {

    }

    @Override
    public void setLoadingVisible(boolean enabled) {

    }

    @Override
    public void setTitleText(String text) {

    }

    @Override
    public void setStatusText(String text) {

    }

    @Override
    public void handleBackPressed() {

        // A stored back action, or else the next action, overrides default back handling and consumes the press entirely.
        Runnable action = backAction != null ? backAction : fallbackAction;
        if (action != null) {

            action.run();

            return;
        }

        super.handleBackPressed();
    }

    @Override
    public View findView(View view) {

        return null;
    }

    @Override
    public void showConfirmDialog(String title, String message, View.OnClickListener positiveListener, View.OnClickListener negativeListener) {

    }

    @Override
    public void setCameraEnabled(boolean enabled) {

    }

    @Override
    public void setCardDesc(String desc) {

        if (resultView != null) {

            resultView.setCardDesc(desc);
        }
    }

    @Override
    public void setTipText(CharSequence tipText) {

        if (resultView != null) {

            resultView.setTipText(tipText);
        }
    }

    @Override
    public void setBackAction(Runnable action) {

        backAction = action;
    }

    @Override
    public void setNextAction(Runnable action) {

        // The next action doubles as the back-press handler when no back action is set; passing
        // null then restores default back behaviour.
        fallbackAction = action;
    }

    @Override
    public void onUploadStep(DetectStep step) {

        if (step instanceof ResultPage) {

            resultView = (ResultPage) step;

            // The hint comes from the business config. TextUtils.isEmpty treats null and "" alike,
            // so setTipText never receives null.
            String tipText2 = businessParams.config.confirmUploadPageHintWriting;
            //If SDK config have no value, set empty
            if(TextUtils.isEmpty(tipText2)){
                tipText2 = "";
            }
            resultView.setTipText(tipText2);
            resultView.setCardDesc(activity.getString(R.string.safety_jalnovel_album_pic_hint_writing));
        }

        // Runs for every step, after any ResultPage has been stored and filled.
        super.onUploadStep(step);

        // Plays the upload sound after the base handling, for every step type, not only result
        // pages.
        playSound("safety_god_sound_step_upload.mp3");
    }

    @Override
    public String getNextPageName() {

        // While the result page is shown, report it as the current page
        return isResultPageActive() ? "resultpg" : super.getNextPageName();
    }
}
