/*
 * Runs the sign flow twice while SignModel returns a fixed SignResult. The first run has no wallet
 * app installed and must fail with code -6, carrying the download URL as JSON data. The second run
 * has the wallet package installed; it must open the sign URL in a VIEW intent and report success
 * once on resume. The SignHelper records each outcome in order.
 */
package app.sign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.didi.payment.sign.sdk.open.param.SignParam;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.sign.SignModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import helper.SignHelper;

/** Signing needs the wallet app; with it the sign URL opens and the next resume finishes the sign. */
@RunWith(RobolectricTestRunner.class)
public class AliPaySignImplTest {

    @After
    public void tearDown() {
        // SignModel's test answer is static; clearing it keeps other tests on the normal path.
        SignModel.setTestAnswer(null, false);
    }

    @Test
    public void signOpensTheWalletOrReportsItMissing() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> got = new ArrayList<>();
        SignHelper helper = new SignHelper() {
            @Override
            public void onSuccess(int signType) {
                got.add("signed " + signType);
            }

            @Override
            public void onFailure(int code, String msg, String data) {
                got.add(code + " " + data);
            }
        };
        SignResult result = new SignResult();
        result.newSignUrl = "https://sign.test/s";
        result.downLoadUrl = "https://sign.test/app";
        SignModel.setTestAnswer(result, true);
        AliPaySignImpl sign = new AliPaySignImpl(app);
        // No wallet package is installed yet, so this call fails with -6.
        sign.sign(new SignParam(), helper);

        PackageInfo wallet = new PackageInfo();
        wallet.packageName = "com.eg.android.AlipayGphone";
        // Installing a package under this name in the shadow package manager is what makes the
        // wallet count as present.
        shadowOf(app.getPackageManager()).installPackage(wallet);
        sign.sign(new SignParam(), helper);
        Intent opened = shadowOf(app).getNextStartedActivity();
        // Two resumes but one success line: only the first resume after opening the wallet
        // finishes the sign, with sign type 134.
        sign.onResume();
        sign.onResume();

        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://sign.test/s", opened.getDataString());
        // The download URL is JSON-encoded, so its slashes appear escaped as a backslash before
        // each slash.
        assertEquals(List.of("-6 {\"url\":\"https:\\/\\/sign.test\\/app\"}", "signed 134"), got);
    }
}
