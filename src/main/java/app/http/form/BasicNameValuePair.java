/*
 * Holds one immutable name and value string pair, with equality, hashing and display that all
 * accept null parts.
 */
package app.http.form;

public class BasicNameValuePair implements NameValuePair {

    public final String name;

    public final String value;

    public BasicNameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    // <editor-fold defaultstate="collapsed" desc="数据处理">
    @Override // Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BasicNameValuePair)) {
            return false;
        }

        BasicNameValuePair that = (BasicNameValuePair) o;

        // Two pairs are equal only when both name and value match, with null equal only to null,
        // so a null name never matches an empty name.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if (value != null ? !value.equals(that.value) : that.value != null) {
            return false;
        }

        return true;
    }

    @Override // Object
    public int hashCode() {
        // Null parts hash as 0 and the name is weighted by 31, so ("a", null) hashes to
        // "a".hashCode() * 31.
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override // Object
    public String toString() {
        // Null parts print as empty strings, so name "k" with a null value shows as "k: ".
        return (name != null ? name : "") + ": " + (value != null ? value : "");
    }

    // </editor-fold>
}
