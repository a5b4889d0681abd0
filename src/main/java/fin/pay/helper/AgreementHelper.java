/*
 * Formats agreement names for display and turns the SDK's agreement parameters into the agreement
 * model. wrapInTitleMarks adds 《 and 》 only where they are missing, and toAgreementInfo copies the
 * fields across, turning the open flag into an int switch.
 */
package fin.pay.helper;

import android.text.TextUtils;

import com.fin.pay.pay.model.FinPayAgreementInfo;
import com.fin.pay.pay.model.FinPaySDKAgreementParams;

public class AgreementHelper {

    public static String wrapInTitleMarks(String agreementName) {
        String result = agreementName;
        // agreementName must be non-null; a name already marked, such as 《A》, is returned
        // unchanged.
        if (!result.startsWith("《")) {
            result = StringHelper.concat("《", result);
        }
        if (!result.endsWith("》")) {
            result = StringHelper.concat(result, "》");
        }
        return result;
    }

    public static FinPayAgreementInfo toAgreementInfo(FinPaySDKAgreementParams agreementParams) {
        if (agreementParams == null) {
            return null;
        }

        int switchFlag = 0;
        // Only the exact string "1" sets the switch to 1; null, "0" or "true" all leave it 0.
        if (TextUtils.equals(agreementParams.needOpenAgreement, "1")) {
            switchFlag = 1;
        }

        return new FinPayAgreementInfo(agreementParams.title, agreementParams.describe,
                agreementParams.agreementName, agreementParams.agreementSelected, switchFlag,
                agreementParams.agreementInfoUrl);
    }
}
