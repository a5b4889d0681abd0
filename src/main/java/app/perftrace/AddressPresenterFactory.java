package app.perftrace;

import android.content.Context;

import app.address2.HomeCompanyBatchApi;
import app.network.Callback2;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

/**
 * Builds the address server presenter. The address server is not part of this build (as with the
 * picker, AddressApiImpl), so every request reports an IOException to its callback.
 */
public class AddressPresenterFactory {

    public static Presenter create(Context context) {
        return new Presenter();
    }

    public static class Presenter implements HomeCompanyBatchApi {

        public void fetchRecSug(PoiSelectParam param, Callback2<RpcRecSug> callback) {
            fail(callback, "rec-sug");
        }

        @Override
        public void batchUpdate(BatchUpdateParam param, Callback2<HttpResultBase> callback) {
            fail(callback, "batch update");
        }

        private static void fail(Callback2<?> callback, String what) {
            if (callback != null) {
                callback.onError(new IOException("address server unavailable: " + what));
            }
        }
    }
}
