/*
 * Calls each passport initializer's supplier and checks with assertSame that it returns the host
 * singleton itself, for nine services ranging from device info and dialogs to the web service.
 */
package com.didi.sdk.foundation.passport;

import static org.junit.Assert.assertSame;

import com.didi.sdk.business.api.BusinessRouter;
import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.FaceVerifyService;
import com.didi.sdk.business.api.KvStorage;
import com.didi.sdk.business.api.LanguageApi;
import com.didi.sdk.business.api.LocationApi;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.ToastHelper2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each passport dependency supplier hands on the host's own service, not a copy. */
@RunWith(RobolectricTestRunner.class)
public class PassportInitializersTest {

    @Test
    public void suppliersHandOnTheHostServices() {
        // assertSame compares identity, so a supplier returning a new or wrapping object fails
        // even if it behaves the same. The device-info supplier is expected to give LanguageApi.
        assertSame(LanguageApi.getInstance(), DeviceInfoInitializer.Companion.getDeviceInfoInstance().invoke());
        assertSame(DialogManager.getInstance(), DialogServiceInitializer.Companion.getDialogServiceInstance().invoke());
        assertSame(FaceVerifyService.getInstance(), FaceVerifyServiceInitializer.Companion.getFaceVerifyServiceInstance().invoke());
        assertSame(KvStorage.getInstance(), KvStorageInitializer.Companion.getKvStorageInstance().invoke());
        assertSame(LocationApi.getInstance(), LocationInitializer.Companion.getLocationInstance().invoke());
        assertSame(Logger2.getInstance(), LoggerInitializer.Companion.getLoggerInstance().invoke());
        assertSame(RequestEnv.getInstance(), RequestEnvInitializer.Companion.getRequestEnvInstance().invoke());
        assertSame(ToastHelper2.getInstance(), ToastServiceInitializer.Companion.getToastServiceInstance().invoke());
        assertSame(BusinessRouter.getInstance(), WebServiceInitializer.Companion.getWebServiceInstance().invoke());
    }
}
