package app.http.form;

import java.nio.charset.Charset;

/**
 * 与 MIME 标准相关的常量
 */
public interface MimeConstants {

    /**
     * Charsets that the JVM must always support, so forName will not fail here.
     */
    Charset US_ASCII = Charset.forName("US-ASCII");

    Charset UTF_8 = Charset.forName("UTF-8");

    /** ISO-8859-1 */
    Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    /**
     * 7bit transfer encoding
     */
    String ENCODING_7BIT = "7bit";

    /**
     * 8bit transfer encoding
     */
    String ENCODING_8BIT = "8bit";

    /**
     * binary transfer encoding
     */
    String ENCODING_BINARY = "binary";

}
