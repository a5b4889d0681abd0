/*
 * Drives face verification and car-face capture, reading back what was passed on through the
 * static lastParam fields of DiFace and OneSdkLauncher. The first test presets one DiFace result
 * with an invalid-token code, checks the mapped parameters and that the result counts as
 * token-invalid, then runs again with nothing preset. The second test checks that car-face reports
 * a result and carries the order id and the car-face business type.
 */
package app.faceverify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.sdk.business.api.FaceContract;
import com.didichuxing.diface.DiFace;
import com.didichuxing.diface.core.DiFaceResult;

import launcher.OneSdkLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** Face verify maps its parameters, calls back every result (a null one as a failure), and car-face runs through the capture SDK. */
@RunWith(RobolectricTestRunner.class)
public class FaceVerifyHelperTest {

    @Test
    public void faceVerifyMapsParamsAndCallsBack() {
        FaceContract.StartParams params = new FaceContract.StartParams();
        params.bizCode = 7;
        params.sessionId = "s1";
        params.guideNotesTitle = "title";
        AtomicReference<FaceContract.FaceResult> result = new AtomicReference<>();
        DiFaceResult token = new DiFaceResult();
        token.sessionId = "s1";
        token.resultCode = DiFaceResult.ResultCode.USER_TOKEN_INVALIDATE;
        // Only this first run gets the preset result; the second run below gets the engine's
        // default.
        DiFace.setResult(token);

        FaceVerifyHelper.INSTANCE.startFaceVerify(params, result::set);

        assertEquals(7, DiFace.lastParam.bizCode);
        // No access token is set on the params, and it is passed on as an empty string.
        assertEquals("", DiFace.lastParam.accessToken);
        assertEquals("title", DiFace.lastParam.guideTitle);
        assertEquals("s1", result.get().sessionId);
        // The invalid-token code comes back with the session id, and isTokenInvalid recognizes it.
        assertEquals(true, FaceVerifyHelper.INSTANCE.isTokenInvalid(result.get()));

        // the engine's default answer: no verification done
        FaceVerifyHelper.INSTANCE.startFaceVerify(params, result::set);
        assertEquals(DiFaceResult.ResultCode.USER_CANCEL.resultCode, result.get().resultCode);
    }

    @Test
    public void carFaceGoesThroughTheCaptureSdk() {
        FaceContract.TokenParams params = new FaceContract.TokenParams();
        params.orderId = "o1";
        params.token = "t";
        AtomicReference<Boolean> success = new AtomicReference<>();
        // success is read right away, so the callback runs before startCarFace returns; here it
        // reports failure.
        FaceVerifyHelper.INSTANCE.startCarFace(params, (code, ok) -> success.set(ok));
        assertNotNull(success.get());
        assertFalse(success.get());
        assertEquals(BIZ_TYPE.TYPE_CAR_FACE, OneSdkLauncher.lastParam.bizType);
        assertEquals("o1", OneSdkLauncher.lastParam.orderId);
    }
}
