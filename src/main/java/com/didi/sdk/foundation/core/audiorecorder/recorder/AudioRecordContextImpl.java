/*
 * Answers each RecorderConfig query for the recorder, mostly by reading
 * AudioRecordBizHolder.INSTANCE or its record config at call time. Debug, mixing, client type,
 * language and caller are fixed answers. The logger, the upload service and the time zone offset
 * are created on first use and kept in static fields shared by all instances. Each uses a check,
 * then a lock on the class, then a second check. The nested logger and upload service forward to
 * the holder's logger and uploader, and the upload service converts the uploader's response into
 * the recorder's UploadResponse.
 */
package com.didi.sdk.foundation.core.audiorecorder.recorder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.audiorecorder.model.UploadResponse;
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.tools.utils.TimeUtils;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

import recorderapi.RecorderConfig;
import serviceprovider.ImplementsInterface;
import uploadapi.UploadService;

/**
 * 桥接AudioRecordService
 */
@ImplementsInterface(value = RecorderConfig.class, alias = AudioRecordContextImpl.alias)
public class AudioRecordContextImpl implements RecorderConfig {

    /**
     * Key under which the ImplementsInterface annotation exposes this class as a RecorderConfig.
     */
    public static final String alias = "kf_hh_mixing";

    public static final int CLIENT_TYPE = 1;
    public static final int DEFAULT_CODE = 0;

    /**
     * Shared by all instances and created lazily by getLogger; because the field is public, a
     * non-null value assigned from outside is returned as is.
     */
    public static RecorderConfig.Logger logger = null;
    public static UploadService uploadService = null;
    /**
     * -1 means the offset is not computed yet; any other value is returned by
     * getTimeZoneOffsetMinutes without recomputing it.
     */
    public static int cachedTimeZoneOffset = -1;

    @Nullable
    @Override
    public RecorderConfig.Logger getLogger() {
        // The unlocked check skips the class lock once the logger exists, and the second check
        // inside the lock stops two threads from each creating one.
        if (logger == null) {
            synchronized (AudioRecordContextImpl.class) {
                if (logger == null) {
                    logger = new InternalLogger();
                }
            }
        }
        return logger;
    }

    @Override
    public boolean isDebugEnabled() {
        return false;
    }

    @Override
    public boolean isMixingSupported() {
        return true;
    }

    @Override
    public String getSceneId() {
        return AudioRecordBizHolder.INSTANCE.getSceneId();
    }

    @Nullable
    @Override
    public String getLanguage() {
        return null;
    }

    @Nullable
    @Override
    public String getExtraParams() {
        // Gives for example {"scene_flag":1} for a scene that is not normal and has no current
        // order; base_product_id is added only when an order exists.
        JSONObject extraParams = new JSONObject();
        // Any exception from the holder or from put is swallowed, so the string holds whatever
        // keys were added before it, at worst {}.
        try {
            AudioRecordBizHolder recordBizHolder = AudioRecordBizHolder.INSTANCE;
            extraParams.put("scene_flag", recordBizHolder.isNormalScene() ? 0 : 1);

            AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager.BizOrder order = recordBizHolder.getCurrentOrder();
            if (order != null) {
                extraParams.put("base_product_id", order.getBaseProductId());
            }

        } catch (Exception ignore) {}
        return extraParams.toString();
    }

    @Override
    public int getClientType() {
        return CLIENT_TYPE;
    }

    @NonNull
    @Override
    public String getAccessKey() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getAccessKey();
    }

    @NonNull
    @Override
    public String getSecretKey() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getSecretKey();
    }

    @Override
    public boolean isAudioEnabled() {
        return AudioRecordBizHolder.INSTANCE.isAudioEnabled();
    }

    @Override
    public UploadService getUploadService() {
        // Same lazy, once-only creation as in getLogger.
        if (uploadService == null) {
            synchronized (AudioRecordContextImpl.class) {
                if (uploadService == null) {
                    uploadService = new InternalUploadService<>();
                }
            }
        }
        return uploadService;
    }

    @Override
    public int getMaxRetries() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getMaxRetries();
    }

    @Override
    public long getTimeoutMillis() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getTimeoutMillis();
    }

    @Override
    public String getUserId() {
        return AudioRecordBizHolder.INSTANCE.getUserId();
    }

    @Override
    public int getSampleRate() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getSampleRate();
    }

    @Override
    public int getTimeZoneOffsetMinutes() {
        // The first call parses TimeUtils.getNowText as an integer and caches it, and later calls
        // return the cached value.
        if (cachedTimeZoneOffset == -1) {
            synchronized (AudioRecordContextImpl.class) {
                if (cachedTimeZoneOffset == -1) {
                    // When the text is not an integer, the zone offset in milliseconds is divided
                    // by 60000, so 28800000 becomes 480 minutes.
                    try {
                        cachedTimeZoneOffset = Integer.parseInt(TimeUtils.getNowText());
                    } catch (NumberFormatException ignore) {
                        // Fall back to the device's raw zone offset, in minutes
                        cachedTimeZoneOffset = Calendar.getInstance().get(Calendar.ZONE_OFFSET) / 60000;
                    }
                }
            }
        }
        return cachedTimeZoneOffset;
    }

    @Override
    public String getChannelId() {
        return AudioRecordBizHolder.INSTANCE.getChannelId();
    }

    @Override
    public String getCacheDirPath() {
        return AudioRecordBizHolder.INSTANCE.getRecordConfig().getCacheDir().getAbsolutePath();
    }

    @NonNull
    @Override
    public String getDeviceModel() {
        return AudioRecordBizHolder.INSTANCE.getDeviceModel();
    }

    @NonNull
    @Override
    public Context getAppContext() {
        return AudioRecordBizHolder.INSTANCE.getAppContext();
    }

    @NonNull
    @Override
    public String getBusinessId() {
        return AudioRecordBizHolder.INSTANCE.getBusinessId();
    }

    @NonNull
    @Override
    public String getCaller() {
        return "record_in_trip";
    }

    /**
     * Adapts the holder's BizAudioUploader to the recorder's UploadService: each upload is
     * forwarded unchanged, and its callback is translated.
     */
    public static class InternalUploadService<T extends UploadResponse> implements UploadService {

        /**
         * Private, so instances come only from getUploadService.
         */
        private InternalUploadService() {}

        @Override
        public void upload(String file, Map<String, Object> params, final UploadService.Callback callback) {
            AudioRecordBizHolder.INSTANCE.getAudioUploader().upload(file, params, new AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.AudioUploadCallback() {
                @Override
                public void onUploadFailed() {
                    // The failure carries no detail, so the recorder's callback gets only
                    // onFailed.
                    callback.onFailed();
                }

                @Override
                public void onUploadSuccess(@NonNull AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader.UploadResponse response) {
                    // Copies errno, errmsg and retry one by one into the recorder's own
                    // UploadResponse type before reporting success.
                    UploadResponse res = new UploadResponse();
                    res.errno = response.getErrno();
                    res.errmsg = response.getErrmsg();
                    res.retry = response.getRetry();
                    callback.onSuccess(res);
                }
            });
        }
    }

    /**
     * Sends plain messages to the holder logger's info level and messages with a throwable to its
     * error level.
     */
    public static class InternalLogger implements RecorderConfig.Logger {

        /**
         * Private, so instances come only from getLogger.
         */
        private InternalLogger() {}

        @Override
        public void log(String msg) {
            AudioRecordBizHolder.INSTANCE.getLogger().info(msg);
        }

        @Override
        public void log(String msg, Throwable throwable) {
            AudioRecordBizHolder.INSTANCE.getLogger().error(msg, throwable);
        }
    }
}
