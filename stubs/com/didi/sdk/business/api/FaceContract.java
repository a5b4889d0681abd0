// Stand-in for the host SDK's face-verification contract: the parameters, results and callbacks of a verification.
package com.didi.sdk.business.api;

/** What a face, car-face, audio or token verification takes and gives back. */
public final class FaceContract {
    private FaceContract() {
    }

    /** A face verification. An empty access token means the signed-in driver's ticket. */
    public static class StartParams {
        public int bizCode;
        public String accessToken;
        public String sessionId;
        public String extra;
        public String guideNotesTitle;
        public String guideNotesContent;
        public boolean retryable = true;

        public boolean isRetryable() {
            return retryable;
        }
    }

    /** A car-face or token request; a silent one is not reported. */
    public static class TokenParams {
        public String greatId;
        public String orderId;
        public String token;
        public boolean silent;
    }

    public static class AudioParams {
        public String greatId;
        public String orderId;
        public String token;
    }

    /** The result of a face verification. */
    public static class FaceResult {
        public String sessionId;
        public String uniCode;
        public int resultCode;
        public int subCode;
        public String resultMessage;
    }

    public interface StartCallback {
        void onResult(FaceResult result);
    }

    public interface CarFaceCallback {
        void onResult(int code, boolean success);
    }

    public interface AudioCallback {
        void onResult(boolean success);
    }

    public interface TokenCallback {
        void onResult(int responseCode);
    }
}
