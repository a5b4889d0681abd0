/*
 * Controls the upload-confirm page by extending BasePresenter and implementing ConfirmPageView on
 * top of whichever card view bindCardModel receives. Each display setter forwards to that
 * CardPageView and does nothing until one is bound, so calls made before binding are dropped.
 * Callers can install back and next Runnables that replace the base navigation, and
 * onRetakeClicked clears both and resets the preview. While isResultPage holds, confirm, retry,
 * item display and the compare dialog go to the host activity or dialog view with the host's card
 * key instead of the base behaviour.
 */
package app.ocr.confirm;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.didi.safety.onesdk.business.DetectEngine;
import com.didichuxing.security.ocr.OcrHost;
import com.didichuxing.security.ocr.R;

import detect.BasePresenter;
import detect.Card;
import detect.CardPageView;
import jalnovel.JalnoVelManager;
import page.PageItem;
import page.PageParams;
import result.OcrResult;
import text.HtmlText;

public class UploadConfirmPresenter extends BasePresenter implements ConfirmPageView {

    public OcrHost host;
    /**
     * When non-null, runs in place of the base next handling in onNextPressed; cleared by
     * onRetakeClicked.
     */
    public Runnable nextAction;
    /**
     * When non-null, runs in place of the base back handling in onBackPressed; cleared by
     * onRetakeClicked.
     */
    public Runnable backAction;
    /**
     * Set only by bindCardModel when the card is a CardPageView; null until then, which is why
     * every forwarding method checks it.
     */
    public CardPageView pageView;

    public UploadConfirmPresenter(OcrHost host, FragmentActivity act, PageParams config, DetectEngine detectEngine) {
        super(act, config, detectEngine, host);
        this.host = host;
    }

    public boolean isResultPage() {
        // Evaluates as (isUploadPage() && hasCardImage()) || result data present: non-null result
        // data alone makes this a result page, while an upload page also needs an image in the
        // bound view.
        return isUploadPage() && hasCardImage() || getResultData() != null;
    }

    @Override
    public void setBackAction(Runnable itemAction) {
        this.backAction = itemAction;
    }

    @Override
    public void onReset() {

    }

    /**
     * 卡片视图是否已有图片
     */
    @Override
    public boolean hasCardImage() {
        // False while no card view is bound.
        return pageView != null ? pageView.hasImage() : false;
    }

    /**
     * 下一步：若设置了下一步动作则执行，否则走默认流程
     */
    @Override
    public void onNextPressed() {
        if (nextAction != null) {
            nextAction.run();
        } else {
            super.onNextPressed();
        }
    }

    /**
     * 绑定Presenter&Model， show卡片
     */
    @Override
    public void bindCardModel(Card card) {
        super.bindCardModel(card);
        if (card instanceof CardPageView) {
            pageView = (CardPageView) card;
        }
        // Runs after the pageView assignment so the description reaches the newly bound view; it
        // is skipped when the card is not a CardPageView.
        setCardDesc(guideData.card.cardImgDesc);
        // 文案处理
        if (isBlur()) {
            // 使用算法判断，调整文案
            if (pageView != null) {
                // With the algorithm switch on, the card's description is shown again; with it
                // off, a fixed prompt replaces the one set above.
                if (guideData.card.algoModelSwitch) {
                    // 使用后端返回的文案
                    pageView.showDesc(guideData.card.cardImgDesc);
                } else {
                    pageView.showDesc("请确认是否使用该图片");// 算法开关关闭时使用固定文案
                }
            }
        }
    }

    @Override
    public String getPageName() {
        // Result pages report a fixed name; every other state keeps the base name.
        if (isResultPage()) {
            return "resultpg";
        } else {
            return super.getPageName();
        }
    }

    @Override
    public void setLoadingVisible(boolean isShow) {
        if (pageView != null) pageView.showLoading(isShow);
    }

    @Override
    public void setStatusText(String s) {
        if (pageView != null) pageView.showStatus(s);
    }

    @Override
    public void showUploadHint() {
        // The tip is set only for a non-empty hint, parsed as HTML, and before the base hint logic
        // runs.
        if (!TextUtils.isEmpty(guideData.card.confirmUploadPageHintWriting)) {
            setTipText(HtmlText.fromHtml(guideData.card.confirmUploadPageHintWriting));
        }
        super.showUploadHint();
    }

    @Override
    public void setNextEnabled(boolean isEnable) {
        if (pageView != null) pageView.enableNext(isEnable);
    }

    @Override
    public View findView(View f) {
        return pageView != null ? pageView.findChild(f) : null;
    }

    @Override
    public void setCardDesc(String s) {
        if (pageView != null) pageView.showDesc(s);
    }

    @Override
    public void setTipText(CharSequence s) {
        if (pageView != null) pageView.showTip(s);
    }

    @Override
    public void showCompareDialog(OcrResult.ResultItem nr, OcrResult.ResultItem cr) {
        // On a result page the comparison goes straight to the dialog view with the host's card
        // key.
        if (isResultPage()) {
            getDialogView().showCompare(host.getCardKey(), nr, cr);
        } else {
            super.showCompareDialog(nr, cr);
        }
    }

    @Override
    public void setCameraEnabled(boolean isEnable) {
        if (pageView != null) pageView.enableCamera(isEnable);
    }

    @Override
    public void onRetakeClicked() {
        // Clearing both actions makes back and next fall through to the base handlers again.
        setBackAction(null);
        setNextAction(null);
        if (pageView != null) {
            // The description source follows the algorithm switch as in bindCardModel, but the off
            // case uses a localized album hint; both branches reset the preview.
            if (guideData.card.algoModelSwitch) {
                pageView.showDesc(guideData.card.cardImgDesc);
                pageView.resetPreview();
            } else {
                pageView.showDesc(JalnoVelManager.getLocalizedText(R.string.safety_jalnovel_album_pic_hint_writing));
                pageView.resetPreview();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (backAction != null) {
            backAction.run();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setTitleText(String s) {
        if (pageView != null) pageView.showTitle(s);
    }

    @Override
    public void showConfirmDialog(String title, String content, View.OnClickListener onConfirm, View.OnClickListener onCancel) {
        // Unlike the other view methods this does not depend on pageView and goes through
        // getDialogView.
        getDialogView().showConfirm(title, content, onConfirm, onCancel);
    }

    @Override
    public void setNextAction(Runnable itemAction) {
        this.nextAction = itemAction;
    }

    @Override
    public void onConfirmClicked() {
        if (isResultPage()) {
            // The host activity confirms the result for this card key.
            getHostActivity().confirmResult(host.getCardKey());
        } else {
            super.onConfirmClicked();
        }
    }

    @Override
    public void onShowItem(PageItem pageItem) {
        // The item is tracked before display, with 1 for album mode and 0 otherwise; result pages
        // show it together with the card key.
        getHostActivity().trackItemShow(pageItem.id, host.isAlbumMode() ? 1 : 0);
        if (isResultPage()) {
            getHostActivity().showResultItem(pageItem.id, host.getCardKey());
        } else {
            getHostActivity().showItem(pageItem.id);
        }
    }

    @Override
    public void onRetry() {
        if (isResultPage()) {
            getHostActivity().retry();
        } else {
            super.onRetry();
        }
    }
}
