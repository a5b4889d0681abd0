// Stand-in for the recorder SDK's configuration interface: what the host tells the recorder about keys, uploads, the user and the device.
package recorderapi;

import android.content.Context;

import uploadapi.UploadService;

public interface RecorderConfig {

    interface Logger {
        void log(String msg);

        void log(String msg, Throwable throwable);
    }

    Logger getLogger();

    boolean isDebugEnabled();

    boolean isMixingSupported();

    String getSceneId();

    String getLanguage();

    String getExtraParams();

    int getClientType();

    String getAccessKey();

    String getSecretKey();

    boolean isAudioEnabled();

    UploadService getUploadService();

    int getMaxRetries();

    long getTimeoutMillis();

    String getUserId();

    int getSampleRate();

    int getTimeZoneOffsetMinutes();

    String getChannelId();

    String getCacheDirPath();

    String getDeviceModel();

    Context getAppContext();

    String getBusinessId();

    String getCaller();
}
