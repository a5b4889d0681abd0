/*
 * Builds IdCardReader instances by passing the init parameters and callback to the ReaderEngine
 * singleton and returning the reader it creates.
 */
package app.navi.sdk;

import com.eidlink.idocr.sdk.bean.EidlinkInitParams;

import app.idcard.ReaderEngine;
import u50.InitCallback;

public class ReaderFactory {
    public static IdCardReader createReader(EidlinkInitParams params, InitCallback callback) {
        return ReaderEngine.getInstance().createReader(params, callback);
    }
}
