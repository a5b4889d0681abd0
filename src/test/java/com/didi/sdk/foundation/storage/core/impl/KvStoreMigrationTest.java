/*
 * Writes values through SharedPreferencesStorage and then opens an MmkvStorage of the same name,
 * checking that every value reads back and that the preferences file is left empty. A second test
 * checks that a Parcelable never stored returns the very default object that was passed.
 */
package com.didi.sdk.foundation.storage.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * An MMKV store takes over the SharedPreferences store of the same name, which the app
 * used on Android 10/11, and reads its encoded keys and values.
 */
@RunWith(RobolectricTestRunner.class)
public class KvStoreMigrationTest {

    @Test
    public void mmkvStoreReadsWhatThePreferencesStoreWrote() {
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferencesStorage old = new SharedPreferencesStorage("driver_kv", app, false, true);
        // The "=" and "&" in the value check that whatever encoding the preferences store used is
        // undone when MMKV reads it.
        old.putString("token", "a=b&c");
        old.putInt("count", 3);
        // A list stored as an object must come back equal, element for element.
        old.putObject("list", new java.util.ArrayList<>(java.util.Arrays.asList("x", "y")));

        // MMKV has to be initialised with a context before any MmkvStorage is opened.
        MMKV.initialize(app);
        MmkvStorage store = new MmkvStorage("driver_kv", app, true);

        assertEquals("a=b&c", store.getString("token", null));
        assertEquals(3, store.getInt("count", 0));
        assertEquals(java.util.Arrays.asList("x", "y"), store.getObject("list", null));
        // After the move the old preferences must hold no keys.
        assertTrue(old.getSharedPreferences().getAll().isEmpty());
    }

    @Test
    public void parcelableNeverStoredGivesTheDefault() {
        Context app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MmkvStorage store = new MmkvStorage("driver_kv_parcel", app, true);
        android.os.Bundle fallback = new android.os.Bundle();

        // assertSame requires the exact default instance back, not an equal copy.
        assertSame(fallback, store.getParcelable("never_stored", fallback));
    }
}
