/*
 * Streams a file from disk as a binary multipart content body. The shorter constructors chain to
 * the three-argument one, taking the content type from the file and the filename from its name
 * when these are not given. A null type becomes the default binary type. getContent opens a stream
 * and keeps it in a field so that close can release it, while writeTo opens and closes a stream of
 * its own.
 */
package app.http.form;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import mime.ContentType;

/**
 * 文件内容体
 */
public class FileBody extends AbstractContentBody {

    public final File file;

    /**
     * Set by getContent and cleared by close, so close does nothing when no stream is held.
     */
    public InputStream stream;

    /**
     * @param file 要上传的文件
     */
    public FileBody(final File file) {
        this(file, ContentType.fromFile(file));
    }

    /**
     * @param file        要上传的文件
     * @param contentType Content-Type
     */
    public FileBody(final File file, final ContentType contentType) {
        // A null file gives a null filename here instead of failing.
        this(file, contentType, file == null ? null : file.getName());
    }

    /**
     * @param file        要上传的文件
     * @param contentType Content-Type，为 null 时用默认的二进制类型
     * @param filename    文件名
     */
    public FileBody(File file, ContentType contentType, String filename) {
        super(contentType != null ? contentType : ContentType.DEFAULT_BINARY, filename);
        this.file = file;
    }

    @Override
    public String getTransferEncoding() {
        return MimeConstants.ENCODING_BINARY;
    }

    @Override
    public void close() throws IOException {
        if (stream != null) {
            stream.close();
            // Clearing the field makes a second close call do nothing.
            stream = null;
        }
    }

    /**
     * @return 要上传的文件
     */
    public File getFile() {
        return file;
    }

    @Override
    public InputStream getContent() throws IOException {
        return stream = new FileInputStream(file);
    }

    @Override
    public long getContentLength() {
        // The size is read from disk at call time, and File.length returns 0 for a missing file.
        return file.length();
    }

    @Override
    public void writeTo(OutputStream output) throws IOException {
        // Uses a local stream separate from the stream field, and closes it in finally even if the
        // copy throws.
        FileInputStream file = new FileInputStream(this.file);
        try {
            com.didichuxing.foundation.io.StreamUtils.copy(file, output);
        } finally {
            com.didichuxing.foundation.io.StreamUtils.closeQuietly(file);
        }
    }

}
