// Stand-in for the payment-sign SDK's result info: the result type a sign callback receives.
package signinfo;

public class SignResultInfo {
    public static class Result {
    }
}
