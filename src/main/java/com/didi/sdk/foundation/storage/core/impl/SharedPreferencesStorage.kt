/*
 * Implements the storage API on one SharedPreferences file. Each write stores under the Base64
 * form of the key, and string values are Base64-encoded as well. Each read tries the encoded key
 * first and falls back to the raw key. Objects are Java-serialized, Base64-encoded and then
 * written through putString, so they are encoded twice. Parcelables are marshalled and stored as a
 * single Base64 string. Failures while serializing or parsing are logged through StorageLogger,
 * and the read returns its default.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.foundation.util.TypeResolver
import logging.StorageLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.nio.charset.StandardCharsets

/**
 * A named store on one SharedPreferences file. Keys and string values are stored Base64-encoded
 * (the codec [MmkvStorage] shares, so a file imported into MMKV reads the same); entries written
 * under a raw key by older versions are still read.
 *
 * [debuggable] is the app's debug flag from the storage config; the store works the same either
 * way.
 */
@Suppress("UNCHECKED_CAST")
class SharedPreferencesStorage(
    name: String,
    context: Context,
    private val debuggable: Boolean,
    private val systemLog: Boolean
) : StorageApi.Storage {

    companion object {
        private const val TAG = "SharedPreferencesStorage"
        /**
         * NO_WRAP keeps each encoded string on one line, with no line breaks inside keys or
         * values.
         */
        private const val FLAGS = Base64.NO_WRAP

        /** The stored form of a key; null becomes the empty key. */
        @JvmStatic
        fun encodeKey(key: String?): String {
            // A null key and the empty key map to the same entry.
            return Base64.encodeToString((key ?: "").toByteArray(StandardCharsets.UTF_8), FLAGS)
        }

        /** The stored form of a string value; null stays null. */
        @JvmStatic
        fun encodeValue(value: String?): String? {
            return value?.let { Base64.encodeToString(it.toByteArray(StandardCharsets.UTF_8), FLAGS) }
        }

        /** The value for a stored form; null when the text is not a stored form. */
        @JvmStatic
        fun decodeValue(value: String): String? {
            // Only malformed Base64 is caught, as IllegalArgumentException; the decoded bytes are
            // read as UTF-8 without further checks.
            return try {
                String(Base64.decode(value, FLAGS), StandardCharsets.UTF_8)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

    private val mPreferences: SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun getSharedPreferences(): SharedPreferences = mPreferences

    override fun clear() {
        // clear writes synchronously with commit. The put and remove methods use apply, which
        // updates memory at once and writes to disk in the background.
        mPreferences.edit().clear().commit()
    }

    override fun onReady(callback: StorageApi.Storage.Callback?) {
        // SharedPreferences load on first read, so the store is usable at once.
        callback?.onResult(true)
    }

    override fun contains(key: String?): Boolean {
        // True when either the encoded or the raw key has an entry, matching the fallback of the
        // getters.
        return mPreferences.contains(encodeKey(key)) || (key != null && mPreferences.contains(key))
    }

    override fun remove(key: String?) {
        // Both forms are removed; otherwise the getters' fallback to the raw key would return the
        // old value again.
        mPreferences.edit().remove(key).remove(encodeKey(key)).apply()
    }

    override fun getString(key: String?, defValue: String?): String? {
        val stored = mPreferences.getString(encodeKey(key), null)
        if (stored != null) {
            // An encoded entry that is not valid Base64 gives defValue, even when a raw entry
            // exists.
            return decodeValue(stored) ?: defValue
        }
        // 兼容未编码 key 的老数据
        return if (key != null) mPreferences.getString(key, defValue) else defValue
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        // The raw key's value, or defValue, becomes the default of the encoded read, so an encoded
        // entry wins. With key "a" stored encoded as true and raw as false, the result is true.
        return mPreferences.getBoolean(encodeKey(key), if (key != null) mPreferences.getBoolean(key, defValue) else defValue)
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        return mPreferences.getFloat(encodeKey(key), if (key != null) mPreferences.getFloat(key, defValue) else defValue)
    }

    override fun getInt(key: String?, defValue: Int): Int {
        return mPreferences.getInt(encodeKey(key), if (key != null) mPreferences.getInt(key, defValue) else defValue)
    }

    override fun getLong(key: String?, defValue: Long): Long {
        return mPreferences.getLong(encodeKey(key), if (key != null) mPreferences.getLong(key, defValue) else defValue)
    }

    override fun putString(key: String?, value: String?) {
        // A null value is passed on as null, which removes the encoded entry.
        mPreferences.edit().putString(encodeKey(key), encodeValue(value)).apply()
    }

    override fun putBoolean(key: String?, value: Boolean) {
        mPreferences.edit().putBoolean(encodeKey(key), value).apply()
    }

    override fun putFloat(key: String?, value: Float) {
        mPreferences.edit().putFloat(encodeKey(key), value).apply()
    }

    override fun putInt(key: String?, value: Int) {
        mPreferences.edit().putInt(encodeKey(key), value).apply()
    }

    override fun putLong(key: String?, value: Long) {
        mPreferences.edit().putLong(encodeKey(key), value).apply()
    }

    /** Stored as the Base64 of its Java serialization; a null value stores null. */
    override fun putObject(key: String?, value: Any?) {
        if (value == null) {
            putString(key, null)
            return
        }
        var bytes: ByteArrayOutputStream? = null
        var out: ObjectOutputStream? = null
        try {
            bytes = ByteArrayOutputStream()
            out = ObjectOutputStream(bytes)
            out.writeObject(value)
            out.flush()
            // Base64.DEFAULT may break the text into lines. putString then encodes this text again
            // with NO_WRAP.
            putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
        } catch (e: Exception) {
            StorageLogger.logError(TAG, "Failed to putObject($key)", e, systemLog)
        } finally {
            // Both streams are closed even on failure; closeQuietly is called on values that may
            // still be null.
            bytes.closeQuietly()
            out.closeQuietly()
        }
    }

    override fun getObject(key: String?, defValue: Any?): Any? {
        var input: ObjectInputStream? = null
        try {
            val value = getString(key, null)
            // An absent or empty entry gives defValue without building an ObjectInputStream.
            if (TextUtils.isEmpty(value)) {
                return defValue
            }
            // getString has already undone the outer encoding, so this decodes the serialized
            // bytes.
            input = ObjectInputStream(ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)))
            return input.readObject()
        } catch (e: Exception) {
            StorageLogger.logError(TAG, "Failed to getObject($key)", e, systemLog)
        } finally {
            input.closeQuietly()
        }
        return defValue
    }

    /** Stored as the Base64 of its parcel; a null value removes the entry. */
    override fun putParcelable(key: String?, value: Parcelable?) {
        if (value == null) {
            // Removing both key forms means getParcelable then returns its default.
            remove(key)
            return
        }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Unlike putString, this stores the Base64 text directly without encodeValue, and
            // getParcelable decodes it once.
            mPreferences.edit()
                .putString(encodeKey(key), Base64.encodeToString(parcel.marshall(), FLAGS))
                .apply()
        } finally {
            parcel.recycle()
        }
    }

    /** Read back with the CREATOR of [defValue]'s class; [defValue] when absent or unreadable. */
    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // Only the encoded key is read. With no entry, the default comes back without a Parcel
        // being obtained.
        val stored = mPreferences.getString(encodeKey(key), null) ?: return defValue
        val parcel = Parcel.obtain()
        return try {
            val bytes = Base64.decode(stored, FLAGS)
            parcel.unmarshall(bytes, 0, bytes.size)
            // unmarshall leaves the read position at the end, so it is reset before the CREATOR
            // reads.
            parcel.setDataPosition(0)
            val type = TypeResolver.getRawType(TypeResolver.resolveType(defValue))
            // The public static CREATOR field is read by reflection, so the stored value must
            // match the class resolved from defValue. A mismatch or a missing field lands in the
            // catch and gives defValue.
            val creator = type.getField("CREATOR").get(null) as Parcelable.Creator<Parcelable>
            creator.createFromParcel(parcel)
        } catch (e: Exception) {
            StorageLogger.logError(TAG, "Failed to getParcelable($key)", e, systemLog)
            defValue
        } finally {
            // The parcel goes back to the pool on every path, including after the result has been
            // created.
            parcel.recycle()
        }
    }

    /**
     * The chained puts do the same write and return this store so that calls can be joined.
     */
    override fun putStringChained(key: String?, value: String?): StorageApi.Storage {
        putString(key, value)
        return this
    }

    override fun putParcelableChained(key: String?, value: Parcelable?): StorageApi.Storage {
        putParcelable(key, value)
        return this
    }

    override fun putObjectChained(key: String?, value: Any?): StorageApi.Storage {
        putObject(key, value)
        return this
    }

    override fun putLongChained(key: String?, value: Long): StorageApi.Storage {
        putLong(key, value)
        return this
    }

    override fun putIntChained(key: String?, value: Int): StorageApi.Storage {
        putInt(key, value)
        return this
    }

    override fun putBooleanChained(key: String?, value: Boolean): StorageApi.Storage {
        putBoolean(key, value)
        return this
    }

    override fun putFloatChained(key: String?, value: Float): StorageApi.Storage {
        putFloat(key, value)
        return this
    }
}
