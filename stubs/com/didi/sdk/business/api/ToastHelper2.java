// Stand-in for the host SDK's toast helper: plain Android toasts, shown on the main thread.
package com.didi.sdk.business.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Shows short toasts; empty texts show nothing. Errors and successes look the same as plain toasts here. */
public final class ToastHelper2 {
    private static final ToastHelper2 INSTANCE = new ToastHelper2();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> paidOrderTags = new CopyOnWriteArraySet<>();

    private ToastHelper2() {
    }

    public static ToastHelper2 getInstance() {
        return INSTANCE;
    }

    /** The host's toast style (setting "toast_type": 1 for the KF style); null when the host sets none. */
    @Nullable
    public Config getConfig() {
        String type = HostSettings.get("toast_type", null);
        if (type == null) {
            return null;
        }
        try {
            return new Config(Integer.parseInt(type.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void showToast(@Nullable String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        main.post(() -> Toast.makeText(context(), text, Toast.LENGTH_SHORT).show());
    }

    public void showToast(@StringRes int textRes) {
        showToast(context().getString(textRes));
    }

    public void show(@Nullable String text) {
        showToast(text);
    }

    public void showError(@StringRes int textRes) {
        showToast(textRes);
    }

    public void showSuccess(@StringRes int textRes) {
        showToast(textRes);
    }

    /** Remembers that the order with this tag was paid; a null tag is not kept. */
    public void recordPaySuccess(@Nullable String orderTag) {
        if (orderTag != null) {
            paidOrderTags.add(orderTag);
        }
    }

    private static Context context() {
        return ActivityHostApi.getInstance().getAppContext();
    }

    public static final class Config {
        private final int type;

        Config(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
