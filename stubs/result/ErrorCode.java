// Stand-in for the capture SDK's error code: a numeric code and its message.
package result;

public class ErrorCode {
    public static final ErrorCode SUCCESS = new ErrorCode(0, "success");
    public static final ErrorCode NOT_INITIALIZED = new ErrorCode(100001, "not initialized");
    public static final ErrorCode BIOMETRIC_ERROR = new ErrorCode(100024, "biometric error");

    public final int code;
    public final String message;

    public ErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
