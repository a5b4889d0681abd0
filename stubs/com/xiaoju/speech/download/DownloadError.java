// Stand-in for the speech SDK downloader's error kinds, each with the code reported for it.
package com.xiaoju.speech.download;

public enum DownloadError {
    NETWORK_ERROR(1),
    MD5_ERROR(2),
    COMPRESS_ERROR(3),
    IO_ERROR(4);

    private final int code;

    DownloadError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
