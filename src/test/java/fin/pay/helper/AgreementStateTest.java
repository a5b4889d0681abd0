package fin.pay.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fin.pay.pay.model.FinPayAgreementInfo;
import com.fin.pay.pay.model.FinPaySDKAgreementParams;

import org.junit.After;
import org.junit.Test;

/** PAY-12: agreement params become the shared agreement state, whose switch follows the user. */
public class AgreementStateTest {

    @After
    public void tearDown() {
        AgreementState.shared().clearInfo();
    }

    @Test
    public void agreementParamsDriveTheSwitch() {
        FinPaySDKAgreementParams params = new FinPaySDKAgreementParams();
        params.agreementName = "Auto pay";
        params.needOpenAgreement = "1";
        FinPayAgreementInfo info = AgreementHelper.toAgreementInfo(params);
        AgreementState.shared().setInfo(info);

        assertEquals("《Auto pay》", AgreementHelper.wrapInTitleMarks(info.agreementName));
        assertTrue(AgreementState.shared().isSwitchOn());
        AgreementState.shared().setSwitchOn(false);
        assertFalse(AgreementState.shared().isSwitchOn());
        assertEquals("1", AgreementState.shared().getNeedOpenFlag());
    }
}
