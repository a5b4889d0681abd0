// Stand-in for the face/liveness SDK's result: the session, the unified code and the result code.
package com.didichuxing.diface.core;

public class DiFaceResult {
    public String sessionId;
    public String uniCode;
    public ResultCode resultCode;

    public static class ResultCode {
        public static final ResultCode SUCCESS = new ResultCode(0, 0, "success");
        public static final ResultCode USER_CANCEL = new ResultCode(2, 0, "cancelled by the user");
        public static final ResultCode USER_TOKEN_INVALIDATE = new ResultCode(4, 401, "token invalid");

        public final int resultCode;
        public final int subCode;
        public final String resultMessage;

        public ResultCode(int resultCode, int subCode, String resultMessage) {
            this.resultCode = resultCode;
            this.subCode = subCode;
            this.resultMessage = resultMessage;
        }
    }
}
