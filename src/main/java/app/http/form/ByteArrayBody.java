/*
 * Serves an in-memory byte array as a binary multipart content body. The shorter constructors
 * chain to the three-argument one, filling in the default binary content type and a null filename
 * when they are not given. Content, length and writing all read the same array.
 */
package app.http.form;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mime.ContentType;

/**
 * 基于 byte[] 的内容体
 */
public class ByteArrayBody extends AbstractContentBody {

    /**
     * Holds the caller's array by reference, so later changes to it show up in what is sent.
     */
    public final byte[] data;

    /**
     * @param data 要上传的二进制数据
     */
    public ByteArrayBody(byte[] data) {
        this(data, ContentType.DEFAULT_BINARY);
    }

    /**
     * @param data        要上传的二进制数据
     * @param contentType Content-Type
     */
    public ByteArrayBody(byte[] data, ContentType contentType) {
        this(data, contentType, null);
    }

    public ByteArrayBody(byte[] data, String filename) {
        this(data, ContentType.DEFAULT_BINARY, filename);
    }

    /**
     * @param data        要上传的二进制数据
     * @param contentType Content-Type
     * @param filename    文件名
     */
    public ByteArrayBody(byte[] data, ContentType contentType, String filename) {
        super(contentType, filename);
        this.data = data;
    }

    @Override
    public String getTransferEncoding() {
        return MimeConstants.ENCODING_BINARY;
    }

    /**
     * Nothing to release here, since each getContent call builds a fresh stream over the array.
     */
    @Override
    public void close() throws IOException {
    }

    @Override
    public InputStream getContent() throws IOException {
        return new ByteArrayInputStream(data);
    }

    @Override
    public long getContentLength() {
        // The length is the array size, so a 1024-byte array reports 1024.
        return data.length;
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        output.write(data);
    }

}
