/*
 * Declares a callback that receives either a numeric code or a text message.
 */
package lansavio;

public interface ReportListener
{
    void reportCode(int code);
    void reportMessage(String message);
}
