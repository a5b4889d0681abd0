/*
 * Sends a multipart/form-data upload over an already opened connection and then checks the HTTP
 * reply. executeTransfer writes every form field, then every file with its part header, then the
 * closing boundary, and only then calls handleResponse. The boundary, field list, file list,
 * totalLength and bytesUploaded all live on the shared info object, and writeFiles updates the
 * last two while streaming. addRequestHeaders declares the same info.boundary that the body is
 * split on.
 */
package rendaro;

import android.content.Context;
import android.util.Pair;

import com.anbase.downup.FLog;
import com.anbase.downup.HttpConnection;
import com.anbase.downup.HttpRequest;
import com.anbase.downup.StreamUtils;
import com.anbase.downup.trans.TransInfo;
import com.anbase.downup.trans.TransState;
import com.anbase.downup.trans.TransThread;
import com.anbase.downup.uploads.FileWrapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.List;

public class
MultipartUploadThread extends TransThread {

    /**
     * Each read pulls up to 4096 bytes, and each chunk triggers one progress update and one stop
     * check.
     */
    public static final int BUFFER_SIZE = 4096;


    public MultipartUploadThread(Context context, TransState transState, TransInfo uploadInfo) {
        super(context, transState, uploadInfo);
    }

    /**
     * An empty file list gets "Connection: close" and anything else gets "Keep-Alive". The
     * boundary in Content-Type tells the server how to split the body, so it has to agree with the
     * boundary bytes that executeTransfer writes.
     */
    @Override
    public void addRequestHeaders(TransProgress transProgress,
                                  HttpRequest request) throws UnsupportedEncodingException {
        List<FileWrapper> files = request.getInfo().files;
        if (files.size() < 1) {
            request.addHeader("Connection", "close");
        } else {
            request.addHeader("Connection", "Keep-Alive");
        }
        request.addHeader("ENCTYPE", "multipart/form-data");
        request.addHeader("Content-Type", "multipart/form-data; boundary=" + info.boundary);
    }

    // Writes each file after its boundary line and part header, reporting progress per chunk.
    public final void writeFiles(OutputStream out, TransStatus transStatus,
                            TransProgress transProgress) throws IOException,
            StopRequestException {
        List<FileWrapper> files = info.files;
        byte[] boundaryLine = info.boundaryLine;

        // The total is taken from the declared lengths before any byte is sent. For example, files
        // of 1000 and 3000 bytes set totalLength to 4000, whatever the streams actually yield.
        long total = computeTotalLength(files);
        info.totalLength = total;

        info.totalLength = total;

        for (FileWrapper fileWrapper : files) {
            out.write(boundaryLine, 0, boundaryLine.length);
            byte[] header = fileWrapper.getHeader();
            out.write(header, 0, header.length);

            InputStream in = fileWrapper.getInputStream();
            // Each file gets a new buffer of BUFFER_SIZE bytes.
            byte[] buffer = new byte[BUFFER_SIZE];
            try {
                int bufferRead;
                // The loop stops when read returns -1 at end of stream, and also on a 0 return.
                while ((bufferRead = in.read(buffer, 0, buffer.length)) > 0) {
                    out.write(buffer, 0, bufferRead);

                    // Only file content is counted, not boundaries or headers, so bytesUploaded
                    // lines up with totalLength, which also counts only file lengths.
                    info.bytesUploaded += (long) bufferRead;
                    updateProgress(info, transProgress);

                    if (bufferRead > 0) {
                        transStatus.madeProgress = true;
                    }

                    FLog.info("TransManager", "upload " + info.bytesUploaded + " for "
                            + info.url);

                    // If checkStop throws, the loop exits mid-file and the finally block still
                    // closes this file's stream.
                    checkStop();
                }

            } finally {
                closeQuietly(in);
            }
        }
    }

    /**
     * Only 200 or 206 count as success, and in that case the whole body is read into a String only
     * when a callback is set. Any other code becomes a StopRequestException; for example, 500
     * gives "http error 500".
     */
    public final void handleResponse(HttpConnection connection) throws IOException,
            StopRequestException {
        int responseCode = connection.getResponseCode();
        if (responseCode == HttpURLConnection.HTTP_PARTIAL
                || responseCode == HttpURLConnection.HTTP_OK) {
            // This cast requires info to be an UploadRequest and throws ClassCastException for any
            // other TransInfo.
            UploadRequest request = (UploadRequest) info;
            if (request.callback != null) {
                String resultStr = StreamUtils.readString(connection.getResponseStream());
                request.callback.onResult(resultStr);
            }
            return;
        }
        throw new StopRequestException(responseCode, "http error " + responseCode);
    }

    /**
     * Each name and value pair goes after its own boundary line, in list order. An empty list
     * writes nothing.
     */
    public final void writeFormFields(OutputStream out) throws IOException {
        List<Pair<String, String>> pairs = info.formFields();
        byte[] boundaryLine = info.boundaryLine;
        if (!pairs.isEmpty()) {
            for (Pair<String, String> pair : pairs) {
                out.write(boundaryLine, 0, boundaryLine.length);
                byte[] sections = info.formField(pair.first, pair.second);
                out.write(sections, 0, sections.length);
            }
        }
    }

    /**
     * Sums getLength over every file into a long, and an empty list returns 0.
     */
    public final long computeTotalLength(List<FileWrapper> files) {
        long total = 0;
        for (FileWrapper fileWrapper : files) {
            total += fileWrapper.getLength();
        }
        return total;
    }

    /**
     * Close failures of any Exception type are dropped, so a close error never hides the exception
     * that ended the read loop.
     */
    public final void closeQuietly(InputStream in) {
        try {
            if (in != null) {
                in.close();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void executeTransfer(TransStatus transStatus,
                                TransProgress transProgress,
                                HttpConnection connection) throws StopRequestException, IOException, RetryException {
        OutputStream out = connection.getOutputStream();
        writeFormFields(out);
        writeFiles(out, transStatus, transProgress);

        // The closing boundary ends the multipart body and has to follow the last file part.
        byte[] closingBoundary = info.closingBoundary();
        out.write(closingBoundary, 0, closingBoundary.length);

        // The response is read only after the whole body, closing boundary included, has been
        // written to the stream.
        handleResponse(connection);
    }
}
