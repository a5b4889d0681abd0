// Stand-in for the payment-sign SDK's result receiver of one signing.
package helper;

public interface SignHelper {
    void onSuccess(int signType);

    void onFailure(int code, String msg, String data);
}
