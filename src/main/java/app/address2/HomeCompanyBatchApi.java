/*
 * Sends a BatchUpdateParam and reports the HttpResultBase outcome through a Callback2.
 */
package app.address2;

import com.sdk.poibase.homecompany.param.BatchUpdateParam;
import com.sdk.poibase.model.HttpResultBase;

import app.network.Callback2;

public interface HomeCompanyBatchApi {

    void batchUpdate(BatchUpdateParam param, Callback2<HttpResultBase> callback);
}
