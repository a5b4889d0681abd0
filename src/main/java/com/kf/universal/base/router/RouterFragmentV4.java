/*
 * androidx counterpart of RouterFragment with the same callback map, request-code scheme and
 * retained instance; here generateRequestCode is private.
 */
package com.kf.universal.base.router;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;

import java.util.Random;

public class RouterFragmentV4 extends Fragment {
    public SparseArray<ActivityLauncher.Callback> callbacks = new SparseArray<>();
    public Random random = new Random();

    /**
     * Codes stay below 65536, within the 16 bits androidx allows for fragment request codes. Up to
     * ten draws avoid codes already pending, after which a colliding code is returned as is.
     */
    private int generateRequestCode() {
        int result;
        int generateCount = 0;
        do {
            result = random.nextInt(65535);
            generateCount++;
        } while (callbacks.indexOfKey(result) >= 0 && generateCount < 10);
        return result;
    }

    public static RouterFragmentV4 newInstance() {
        return new RouterFragmentV4();
    }

    public void startActivityWithCallback(Intent intent, ActivityLauncher.Callback callback) {
        final int requestCode = generateRequestCode();
        callbacks.put(requestCode, callback);
        // The result comes back through this fragment's onActivityResult, which looks the callback
        // up by code.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.Callback callback = callbacks.get(requestCode);
        // Removing before calling means a callback runs at most once and an unmatched code does
        // nothing.
        callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
