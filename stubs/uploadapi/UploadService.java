// Stand-in for the recorder SDK's upload interface: the host uploads a finished recording and answers through the callback.
package uploadapi;

import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.Map;

public interface UploadService {

    interface Callback {
        void onFailed();

        void onSuccess(UploadResponse response);
    }

    void upload(String file, Map<String, Object> params, Callback callback);
}
