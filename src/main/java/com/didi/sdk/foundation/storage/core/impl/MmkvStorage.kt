/*
 * Wraps a multi-process MMKV instance as a StorageApi.Storage and, on construction, pulls in any
 * data still held in the SharedPreferences file of the same name. Writes use keys passed through
 * SharedPreferencesStorage.encodeKey. Reads try that encoded key first and fall back to the raw
 * key for older entries. Objects are Java-serialized, Base64-encoded and stored through putString,
 * so getObject has to read them back through getString. Each chained put delegates to its plain
 * put and returns this.
 */
package com.didi.sdk.foundation.storage.core.impl

import android.content.Context
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import com.didi.sdk.business.api.StorageApi
import com.didi.sdk.tools.utils.closeQuietly
import com.didichuxing.foundation.util.TypeResolver
import com.tencent.mmkv.MMKV
import logging.StorageLogger
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * The unchecked casts are the Class values from TypeResolver.getRawType, cast to Parcelable
 * classes in getParcelable.
 */
@Suppress("UNCHECKED_CAST")
class MmkvStorage (name: String,
                   context: Context,
                   private val systemLog: Boolean): StorageApi.Storage {

    companion object {
        private const val TAG = "MmkvStorage"
    }

    /**
     * MULTI_PROCESS_MODE lets other processes that open the same name share this data; the same
     * name also picks the SharedPreferences file to migrate.
     */
    private val mStorage: MMKV = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE)

    init {
        // Runs before any read or write, so older SharedPreferences data is already in MMKV on
        // first access.
        migrateFromSharedPreferences(mStorage, name, context)
    }

    override fun clear() {
        mStorage.clear()
    }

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

    override fun putObject(key: String?, value: Any?) {
        // A null value is not serialized; it goes to putString as null.
        if (null == value) {
            putString(key, null)
        } else {
            var stream: ByteArrayOutputStream? = null
            var stream2: ObjectOutputStream? = null
            try {
                stream = ByteArrayOutputStream()
                stream2 = ObjectOutputStream(stream)
                stream2.writeObject(value)
                // Flushing pushes the stream's buffered data into the byte array before
                // toByteArray reads it.
                stream2.flush()

                val bytes = stream.toByteArray()
                // Base64 text lets the bytes travel as a string, so getObject must decode with the
                // same DEFAULT flags.
                val value: String = Base64.encodeToString(bytes, Base64.DEFAULT)
                putString(key, value)
            } catch (e: Exception) {
                // Failures are only logged, and the key keeps whatever value it held before.
                StorageLogger.logError(TAG, "$TAG Failed to putObject($key)", e, systemLog)
            } finally {
                stream.closeQuietly()
                stream2.closeQuietly()
            }
        }
    }

    override fun onReady(callback: StorageApi.Storage.Callback?) {
        // mmkv are all ready
        callback?.onResult(true)
    }

    override fun getParcelable(key: String?, defValue: Parcelable?): Parcelable? {
        // The Parcelable class to decode comes from defValue's runtime type, so defValue decides
        // what class is read.
        val parcelType = TypeResolver.resolveType(defValue)
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        // The encoded key is checked first, then the raw key, and defValue is returned only when
        // neither key exists.
        return if (mStorage.containsKey(encodeKey)) {
            mStorage.decodeParcelable(encodeKey, TypeResolver.getRawType(parcelType) as Class<out Parcelable?>) as Parcelable
        } else if (mStorage.containsKey(key)) {
            // 兼容未编码 key 的老数据
            mStorage.decodeParcelable(key, TypeResolver.getRawType(parcelType) as Class<out Parcelable?>) as Parcelable
        } else {
            defValue
        }
    }

    override fun putIntChained(key: String?, value: Int): StorageApi.Storage {
        putInt(key, value)
        return this
    }

    private fun migrateFromSharedPreferences(mmkv: MMKV, name: String, context: Context) {
        // 将 SP 中的数据导入 MMKV，然后清空 SP
        val sp = SharedPreferencesStorage(name, context, false, systemLog)
        mmkv.importFromSharedPreferences(sp.getSharedPreferences())

        // Clearing after the import leaves MMKV as the only copy, so a later construction has
        // nothing left to import again.
        sp.clear()
    }

    override fun putBooleanChained(key: String?, value: Boolean): StorageApi.Storage {
        putBoolean(key, value)
        return this
    }

    override fun getObject(key: String?, defValue: Any?): Any? {
        var stream: ObjectInputStream? = null
        try {
            // Reading through getString means values stored under old raw keys are found too; a
            // null or empty string returns defValue.
            val value = getString(key, null)
            if (TextUtils.isEmpty(value)) {
                return defValue
            }

            // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which the catch
            // below turns into defValue.
            val base64Value: ByteArray? = Base64.decode(value, Base64.DEFAULT)
            if (null == base64Value) {
                return defValue
            }

            stream = ObjectInputStream(ByteArrayInputStream(base64Value))
            return stream.readObject()
        } catch (e: Exception) {
            StorageLogger.logError(TAG, "Failed to getObject($key)", e, systemLog)
        } finally {
            stream.closeQuietly()
        }

        return defValue
    }

    override fun putFloatChained(key: String?, value: Float): StorageApi.Storage {
        putFloat(key, value)
        return this
    }

    override fun contains(key: String?): Boolean {
        // True if either form of the key exists, which matches the fallback the getters use.
        return mStorage.contains(SharedPreferencesStorage.encodeKey(key)) || mStorage.contains(key)
    }

    override fun putParcelable(key: String?, value: Parcelable?) {
        if (null != value) {
            mStorage.encode(SharedPreferencesStorage.encodeKey(key), value)
        } else {
            // A null value removes only the encoded key.
            mStorage.remove(SharedPreferencesStorage.encodeKey(key))
        }
    }

    override fun getBoolean(key: String?, defValue: Boolean): Boolean {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        // The raw-key read, with defValue as its fallback, becomes the fallback for the
        // encoded-key read. Example: the raw key holds true, no encoded key exists and defValue is
        // false, so the result is true. getFloat, getInt and getLong work the same way.
        return mStorage.getBoolean(encodeKey, mStorage.getBoolean(key, defValue))
    }

    override fun getFloat(key: String?, defValue: Float): Float {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return mStorage.getFloat(encodeKey, mStorage.getFloat(key, defValue))
    }

    override fun getInt(key: String?, defValue: Int): Int {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return mStorage.getInt(encodeKey, mStorage.getInt(key, defValue))
    }

    override fun getLong(key: String?, defValue: Long): Long {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return mStorage.getLong(encodeKey, mStorage.getLong(key, defValue))
    }

    override fun getString(key: String?, defValue: String?): String? {
        val encodeKey = SharedPreferencesStorage.encodeKey(key)
        return if (contains(encodeKey)) {
            val value = mStorage.getString(encodeKey, null)
            // Values under the encoded key pass through decodeValue, and a null stored value
            // yields defValue.
            value?.let { SharedPreferencesStorage.decodeValue(it) } ?: defValue
        } else if (contains(key)) {
            // 兼容未编码 key 的老数据，读出后改存到编码后的 key 下
            val value = mStorage.getString(key, null)
            // remove drops both key forms, then putString writes the value under the encoded key,
            // so the next read takes the first branch.
            remove(key)
            putString(key, value)

            value ?: defValue
        } else {
            defValue
        }
    }

    override fun putBoolean(key: String?, value: Boolean) {
        mStorage.putBoolean(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putFloat(key: String?, value: Float) {
        mStorage.putFloat(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putInt(key: String?, value: Int) {
        mStorage.putInt(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putLong(key: String?, value: Long) {
        mStorage.putLong(SharedPreferencesStorage.encodeKey(key), value)
    }

    override fun putString(key: String?, value: String?) {
        // The parameter is shadowed, so everything below uses only the encoded key.
        val key = SharedPreferencesStorage.encodeKey(key)
        mStorage.putString(key, SharedPreferencesStorage.encodeValue(value))
    }

    override fun remove(key: String?) {
        // Both removals share one MMKV editor, and a single commit removes the raw and encoded
        // forms together.
        val encodeKey = mStorage.remove(key).remove(SharedPreferencesStorage.encodeKey(key))
        encodeKey.commit()
    }

}
