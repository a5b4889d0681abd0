// Stand-in for the host SDK's logger: writes every record to logcat (android.util.Log) and uploads crash logs.
package com.didi.sdk.business.api;

import android.util.Log;

import androidx.annotation.Nullable;

import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The host's one logger. Records without a tag go under {@link #DEFAULT_TAG}. Debug and verbose records are written
 * only while the app is debuggable (as set by {@link #init(LogConfig)}, debuggable until then).
 */
public final class Logger2 {
    public static final String DEFAULT_TAG = "Logger2";

    public static final Logger2 instance = new Logger2();

    private volatile LogConfig config;

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return instance;
    }

    public static Logger2 instance() {
        return instance;
    }

    public static Logger2 get() {
        return instance;
    }

    public static Logger2 l() {
        return instance;
    }

    public static Logger2 logger() {
        return instance;
    }

    public static Logger2 getLogger() {
        return instance;
    }

    /**
     * Takes the log configuration. When it names a crash-message provider, uncaught exceptions are logged with that
     * message, and the message is uploaded, before the previous handler runs.
     */
    public void init(LogConfig config) {
        this.config = config;
        final LogConfig.CrashMessageProvider provider = config.getCrashMessageProvider();
        if (provider != null) {
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                try {
                    String message = provider.getCrashMessage(throwable);
                    write(Log.ERROR, "crash", message, throwable);
                    upload(config, message);
                } catch (Throwable ignored) {
                    // the crash report must not hide the crash itself
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            });
        }
    }

    public void verbose(@Nullable String msg, @Nullable Throwable throwable) {
        write(Log.VERBOSE, null, msg, throwable);
    }

    public void debug(@Nullable String msg) {
        write(Log.DEBUG, null, msg, null);
    }

    public void debug(@Nullable String tag, @Nullable String msg) {
        write(Log.DEBUG, tag, msg, null);
    }

    public void debug(@Nullable String msg, @Nullable Throwable throwable) {
        write(Log.DEBUG, null, msg, throwable);
    }

    public void d(@Nullable String msg) {
        debug(msg);
    }

    public void d(@Nullable String tag, @Nullable String msg) {
        debug(tag, msg);
    }

    public void info(@Nullable String msg) {
        write(Log.INFO, null, msg, null);
    }

    public void info(@Nullable String tag, @Nullable String msg) {
        write(Log.INFO, tag, msg, null);
    }

    public void i(@Nullable String msg, @Nullable Throwable throwable) {
        write(Log.INFO, null, msg, throwable);
    }

    /** A record that must always be kept (the file log of the real SDK): written at info level. */
    public void f(@Nullable String msg) {
        info(msg);
    }

    public void log(@Nullable String msg) {
        info(msg);
    }

    public void log(@Nullable String tag, @Nullable String msg) {
        info(tag, msg);
    }

    public void warn(@Nullable String msg) {
        write(Log.WARN, null, msg, null);
    }

    public void warn(@Nullable String tag, @Nullable String msg) {
        write(Log.WARN, tag, msg, null);
    }

    public void warning(@Nullable String msg, @Nullable Throwable throwable) {
        write(Log.WARN, null, msg, throwable);
    }

    public void error(@Nullable String msg) {
        write(Log.ERROR, null, msg, null);
    }

    public void error(@Nullable String msg, @Nullable Throwable throwable) {
        write(Log.ERROR, null, msg, throwable);
    }

    public void error(@Nullable String tag, @Nullable String msg) {
        write(Log.ERROR, tag, msg, null);
    }

    public void error(@Nullable String tag, @Nullable String msg, @Nullable Throwable throwable) {
        write(Log.ERROR, tag, msg, throwable);
    }

    public void e(@Nullable String tag, @Nullable String msg) {
        error(tag, msg);
    }

    /** Posts a crash log with the driver's uid and phone to the upload address (setting "log_upload_url", else the configured one). */
    private static void upload(LogConfig config, String content) {
        String url = HostSettings.get("log_upload_url", config.getUploadUrl());
        if (url == null || url.isEmpty()) {
            return;
        }
        Thread sender = new Thread(() -> {
            FormBody body = new FormBody.Builder().add("uid", config.getUid()).add("phone", config.getPhone())
                    .add("content", content).build();
            OkHttpClient client = new OkHttpClient.Builder().callTimeout(10, TimeUnit.SECONDS).build();
            try (Response ignored = client.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
                // the upload is done once the server answered
            } catch (Exception e) {
                Log.w(DEFAULT_TAG, "log upload failed", e);
            }
        }, "log-upload");
        sender.start();
        try {
            sender.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private void write(int priority, @Nullable String tag, @Nullable String msg, @Nullable Throwable throwable) {
        LogConfig current = config;
        if (priority < Log.INFO && current != null && !current.isDebug()) {
            return;
        }
        String text = msg == null ? "null" : msg;
        if (throwable != null) {
            text = text + '\n' + Log.getStackTraceString(throwable);
        }
        Log.println(priority, tag == null || tag.isEmpty() ? DEFAULT_TAG : tag, text);
    }
}
