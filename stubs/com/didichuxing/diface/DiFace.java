// Stand-in for the face/liveness SDK: no camera or face engine runs here, so a verification ends as cancelled by the user unless a test has set the result it answers with.
package com.didichuxing.diface;

import com.didichuxing.diface.core.DiFaceResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiFace {
    static volatile String host;
    static volatile DiFaceConfig config;
    private static volatile DiFaceResult nextResult;
    /** The parameters of the last verification started. */
    public static volatile DiFaceParam lastParam;

    private DiFace() {
    }

    public static void setHost(String value) {
        host = value;
    }

    public static void prepare() {
    }

    public static void init(DiFaceConfig value) {
        config = value;
    }

    /** Tests only: the result of the next verification (null: cancelled). */
    public static void setResult(DiFaceResult result) {
        nextResult = result;
    }

    public static void start(DiFaceParam param, Function1<DiFaceResult, Unit> callback) {
        lastParam = param;
        DiFaceResult result = nextResult;
        nextResult = null;
        if (result == null) {
            result = new DiFaceResult();
            result.sessionId = param.sessionId;
            result.resultCode = DiFaceResult.ResultCode.USER_CANCEL;
        }
        callback.invoke(result);
    }
}
