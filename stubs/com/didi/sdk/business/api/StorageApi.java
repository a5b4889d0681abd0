// Stand-in for the host SDK's storage API types: a key-value storage, which the program implements (MmkvStorage).
package com.didi.sdk.business.api;

import android.os.Parcelable;

/** The storage that the app's storage factory creates. */
public final class StorageApi {
    private StorageApi() {
    }

    /** A named key-value storage; the *Chained puts return the storage for the next call. */
    public interface Storage {
        String getString(String key, String defValue);

        int getInt(String key, int defValue);

        long getLong(String key, long defValue);

        float getFloat(String key, float defValue);

        boolean getBoolean(String key, boolean defValue);

        Parcelable getParcelable(String key, Parcelable defValue);

        Object getObject(String key, Object defValue);

        boolean contains(String key);

        void putString(String key, String value);

        void putInt(String key, int value);

        void putLong(String key, long value);

        void putFloat(String key, float value);

        void putBoolean(String key, boolean value);

        void putParcelable(String key, Parcelable value);

        void putObject(String key, Object value);

        Storage putStringChained(String key, String value);

        Storage putIntChained(String key, int value);

        Storage putLongChained(String key, long value);

        Storage putFloatChained(String key, float value);

        Storage putBooleanChained(String key, boolean value);

        Storage putParcelableChained(String key, Parcelable value);

        Storage putObjectChained(String key, Object value);

        void remove(String key);

        void clear();

        /** Calls back once the storage can be read. */
        void onReady(Callback callback);

        interface Callback {
            void onResult(boolean ready);
        }
    }
}
