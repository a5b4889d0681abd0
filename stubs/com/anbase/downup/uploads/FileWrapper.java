// Stand-in for the up/download framework's file part: one file of a multipart upload with its part header.
package com.anbase.downup.uploads;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileWrapper {
    public final String filename;
    public final String key;
    public final String contentType;
    public final String uri;

    /** uri: the file's path, plain or as a file:// URI. */
    public FileWrapper(String filename, String key, String contentType, String uri) {
        this.filename = filename;
        this.key = key;
        this.contentType = contentType;
        this.uri = uri;
    }

    private File file() {
        return new File(uri.startsWith("file://") ? uri.substring("file://".length()) : uri);
    }

    /** The part header: the form field name, the file name and the content type, ended by a blank line. */
    public byte[] getHeader() {
        String type = contentType == null || contentType.isEmpty() ? "application/octet-stream" : contentType;
        return ("Content-Disposition: form-data; name=\"" + key + "\"; filename=\"" + filename + "\"\r\n"
                + "Content-Type: " + type + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
    }

    public InputStream getInputStream() throws IOException {
        return new FileInputStream(file());
    }

    public long getLength() {
        return file().length();
    }
}
