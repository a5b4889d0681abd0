/*
 * Mutable error record whose constructor takes the message, then the domain, then the code.
 */
package app.route.model;

public class ErrorDetail {
    public int code;
    public String message;
    public String domain;

    public ErrorDetail(String msg, String domain, int code) {
        this.message = msg;
        this.domain = domain;
        this.code = code;
    }
}
