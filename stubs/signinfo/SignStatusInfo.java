// Stand-in for the payment-sign SDK's status info: the status type a sign callback receives.
package signinfo;

public class SignStatusInfo {
    public static class Status {
    }
}
