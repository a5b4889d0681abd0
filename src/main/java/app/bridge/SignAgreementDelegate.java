/*
 * Asks the user to sign an agreement in the current Activity and reports the outcome through
 * SignCallback. A destroyed Activity is rejected at once; otherwise a native dialog is shown, or,
 * when useH5 is set, the activity-scoped SignAgreementViewModel is asked directly to sign. Both
 * paths map the view model's boolean result to onAgreed or onRejected.
 */
package app.bridge;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.didi.sdk.business.api.ActivityHostApi;
import com.didi.sdk.business.api.SignAgreementService;
import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.view.dialog.KfDialog;
import com.didi.sdk.tools.utils.ActivityUtil;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.app.providerdelegate.viewmodel.SignAgreementViewModel;
import com.peltelin.driver.ui.AgreementLinkListener;

import kotlin.Unit;
import rz.ImplementsInterface;

@ImplementsInterface(SignAgreementService.class)
public class SignAgreementDelegate implements SignAgreementService {
    /**
     * 请求签约协议，协议签完之后的回调由参数callback触发
     *
     * @param agreement 协议信息
     * @param callback  协议结果
     */
    @Override
    public void requestSignAgreement(@NonNull Agreement agreement, @NonNull SignCallback callback) {
        // Requires the current activity to be a FragmentActivity; any other type fails this cast
        // before the destroyed check runs.
        FragmentActivity activity = (FragmentActivity) ActivityHostApi.getInstance().getCurrentActivity();
        // 当前页面不可用时直接按未签署处理
        if (ActivityUtil.isDestroyed(activity)) {
            // Nothing is shown in this case, so onDialogShown is not called.
            callback.onRejected();
            return;
        }

        // 使用原生弹窗,这里仅提供使用kf的弹窗
        if (!agreement.useH5) {
            this.showSignDialog(activity, agreement, callback);
            return;
        }

        // 使用H5弹窗
        SignAgreementViewModel viewModel = new ViewModelProvider(activity).get(SignAgreementViewModel.class);
        viewModel.signAgreement(agreement.agreementId, agreement.agreementScene, agreed -> {
            if (agreed) {
                callback.onAgreed();
            } else {
                callback.onRejected();
            }
            // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    /**
     * Copies the agreement's texts into dialog params, wires link and button handlers, then shows
     * the dialog; the same activity is reused to open links and to obtain the view model on
     * confirm.
     */
    public final void showSignDialog(FragmentActivity activity, @NonNull Agreement agreement, @NonNull SignCallback callback) {
        com.peltelin.driver.ui.SignAgreementDialog dialog = new com.peltelin.driver.ui.SignAgreementDialog(activity);
        com.peltelin.driver.ui.SignAgreementDialog.Params dialogParams = new com.peltelin.driver.ui.SignAgreementDialog.Params();
        dialogParams.title = agreement.title;
        dialogParams.content = agreement.content;
        dialogParams.firstLinkText = agreement.firstLinkText;
        dialogParams.secondLinkText = agreement.secondLinkText;
        dialogParams.positiveText = agreement.positiveText;
        dialogParams.negativeText = agreement.negativeText;
        dialog.setParams(dialogParams);

        dialog.setLinkListener(new AgreementLinkListener() {
            @Override
            public void onFirstLinkClick() {
                // When firstLinkUrl is empty per TextUtil.isEmpty, the click does nothing; the
                // second link follows the same rule.
                if (!TextUtil.isEmpty(agreement.firstLinkUrl)) {
                    BusinessRouter.getInstance().openUrl(activity, agreement.firstLinkUrl);
                }
            }

            @Override
            public void onSecondLinkClick() {
                if (!TextUtil.isEmpty(agreement.secondLinkUrl)) {
                    BusinessRouter.getInstance().openUrl(activity, agreement.secondLinkUrl);
                }
            }
        });
        dialog.setButtonListener(new KfDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                SignAgreementViewModel viewModel = new ViewModelProvider(activity).get(SignAgreementViewModel.class);
                viewModel.signAgreement(agreement.agreementId, agreement.agreementScene, agreed -> {
                    // Only an agreed result dismisses the dialog; on rejection it stays open and
                    // onRejected fires, so another confirm starts a new request and the callback
                    // may later receive onAgreed as well.
                    if (agreed) {
                        dialog.dismiss();
                        callback.onAgreed();
                    } else {
                        callback.onRejected();
                    }
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void cancel() {
                // Cancel is reported as onCancel, distinct from the onRejected used for a declined
                // signing.
                dialog.dismiss();
                callback.onCancel();
            }
        });
        dialog.show();

        // Fires right after show, before any user choice; the H5 path never calls it.
        callback.onDialogShown();
    }
}
