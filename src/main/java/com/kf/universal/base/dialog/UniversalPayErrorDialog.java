/*
 * Error variant of the common dialog that fills the detail and the single button from an
 * ErrorMessage.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {

    public void showError(ErrorMessage errorMessage) {
        setDetail(errorMessage.message);
        // The cancel button wins over the confirm button. With neither, the null label makes
        // bindData show the default text and the button just dismisses. This must be called before
        // showing.
        if (errorMessage.cancelBtn != null){
            setButton(errorMessage.cancelBtn.text, errorMessage.cancelBtn.listener);
        } else if (errorMessage.confirmBtn != null) {
            setButton(errorMessage.confirmBtn.text, errorMessage.confirmBtn.listener);
        } else {
            setButton(null, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UniversalPayErrorDialog.this.dismiss();
                }
            });
        }
    }
}
