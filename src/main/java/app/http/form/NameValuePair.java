/*
 * Read-only contract for a named string value, such as a header.
 */
package app.http.form;

public interface NameValuePair {

    String getName();

    String getValue();

}
