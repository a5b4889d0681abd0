/*
 * Describes one upload, built on TransInfo with the number 1 passed as its third argument. It adds
 * files to the inherited list and holds an optional callback, which MultipartUploadThread calls
 * with the response body on a 200 or 206 reply.
 */
package rendaro;

import android.content.Context;

import com.anbase.downup.trans.TransInfo;
import com.anbase.downup.uploads.FileWrapper;

public class
UploadRequest extends TransInfo {

    public ResultCallback callback;

    public UploadRequest(Context context, String url) {
        super(context, url, 1);
    }

    public void addFile(String filename, String contentType, String key, String uri) {
        // FileWrapper takes key before contentType, which is the reverse of this method's
        // parameter order.
        files.add(new FileWrapper(filename, key, contentType, uri));
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public interface ResultCallback {

        /**
         * Receives the full response body as one String, and only when the reply code is 200 or
         * 206.
         */
        void onResult(String result);

    }
}
