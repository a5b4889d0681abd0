/*
 * Checks three pay helpers. AgreementHelper converts SDK agreement params into the info that
 * AgreementState.shared() holds. RequestHeaders builds headers from whatever PaySession was last
 * started with. ClickableSpanHelper is checked on a bad range. AgreementState and PaySession are
 * process-wide, so tearDown resets both after each test, and the tests pass in any order.
 */
package fin.pay.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fin.pay.pay.model.FinPayAgreementInfo;
import com.fin.pay.pay.model.FinPaySDKAgreementParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import session.PaySession;

/** Agreement params become the shared agreement state; the pay headers come from the device and session. */
@RunWith(RobolectricTestRunner.class)
public class PaySdkHelpersTest {

    @After
    public void tearDown() {
        // Without these resets, a session started by the header test would leave "x-utm-source"
        // set, and its first assertion would fail on a later run.
        AgreementState.shared().clearInfo();
        PaySession.getInstance().start(null, null);
    }

    @Test
    public void agreementParamsDriveTheSwitch() {
        FinPaySDKAgreementParams params = new FinPaySDKAgreementParams();
        params.agreementName = "Auto pay";
        // needOpenAgreement "1" both turns the switch on when the info is set and comes back
        // unchanged from getNeedOpenFlag.
        params.needOpenAgreement = "1";
        FinPayAgreementInfo info = AgreementHelper.toAgreementInfo(params);
        AgreementState.shared().setInfo(info);

        // The name is wrapped in the 《 》 title marks.
        assertEquals("《Auto pay》", AgreementHelper.wrapInTitleMarks(info.agreementName));
        assertTrue(AgreementState.shared().isSwitchOn());
        // The switch can be turned off after setInfo without touching the need-open flag checked
        // below.
        AgreementState.shared().setSwitchOn(false);
        assertFalse(AgreementState.shared().isSwitchOn());
        assertEquals("1", AgreementState.shared().getNeedOpenFlag());
    }

    @Test
    public void headersFallBackToUnknownAndCarryTheSessionUtm() {
        // With no session started the utm source header is absent altogether, not set to UNKNOWN.
        assertFalse(RequestHeaders.getHeaders().containsKey("x-utm-source"));
        PaySession.getInstance().start(RuntimeEnvironment.getApplication(), Map.of("utmSource", "app"));
        Map<String, String> headers = RequestHeaders.getHeaders();

        assertEquals("app", headers.get("x-utm-source"));
        // Keys missing from the session map fall back to RequestHeaders.UNKNOWN.
        assertEquals(RequestHeaders.UNKNOWN, headers.get("x-utm-medium"));
        assertEquals(RequestHeaders.UNKNOWN, headers.get("x-city-id"));
        assertEquals("android", headers.get("x-os-type"));
        // x-ddfp is filled even though the session map supplies nothing for it.
        assertFalse(headers.get("x-ddfp").isEmpty());
    }

    @Test
    public void aNegativeSpanStartGivesNull() {
        // A start of -1 gives null rather than an exception.
        assertNull(ClickableSpanHelper.makeColoredSpan(RuntimeEnvironment.getApplication(), "abc", -1, 2));
    }
}
