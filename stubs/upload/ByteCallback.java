// Stand-in for the capture SDK's byte-upload callback: hears a failed upload.
package upload;

import result.ErrorCode;

public interface ByteCallback {
    void onError(ErrorCode errorCode);
}
