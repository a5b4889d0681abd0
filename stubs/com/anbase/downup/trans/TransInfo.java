// Stand-in for the up/download framework's transfer description: target URL, files and form fields, and the multipart framing.
package com.anbase.downup.trans;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.uploads.FileWrapper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TransInfo {
    public static final int TYPE_DOWNLOAD = 0;
    public static final int TYPE_UPLOAD = 1;

    public final Context context;
    public final String url;
    public final int type;
    public final List<FileWrapper> files = new ArrayList<>();
    private final List<Pair<String, String>> fields = new ArrayList<>();
    /** The multipart boundary; each part starts with boundaryLine (CRLF, dashes, boundary, CRLF). */
    public final String boundary;
    public final byte[] boundaryLine;
    public long totalLength;
    public long bytesUploaded;

    public TransInfo(Context context, String url, int type) {
        this.context = context;
        this.url = url;
        this.type = type;
        this.boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        this.boundaryLine = ("\r\n--" + boundary + "\r\n").getBytes(StandardCharsets.UTF_8);
    }

    /** The form fields sent before the files; add to it to send more. */
    public List<Pair<String, String>> formFields() {
        return fields;
    }

    /** One form-field part after its boundary line: its header, a blank line and the value. */
    public byte[] formField(String name, String value) {
        return ("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n" + (value == null ? "" : value))
                .getBytes(StandardCharsets.UTF_8);
    }

    /** The delimiter that ends the body. */
    public byte[] closingBoundary() {
        return ("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
    }
}
