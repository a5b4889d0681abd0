/*
 * Platform headless fragment that starts activities for a result and keeps each Callback under a
 * random request code until onActivityResult delivers it. setRetainInstance keeps the callbacks
 * map across configuration changes.
 */
package com.kf.universal.base.router;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import java.util.Random;

/**
 * Headless fragment for startActivityForResult
 */
public class RouterFragment extends Fragment {
    public SparseArray<ActivityLauncher.Callback> callbacks = new SparseArray<>();
    public Random random = new Random();

    /**
     * Draws codes from 0 to 65534 and redraws on a collision with a pending code, at most ten
     * draws in all. If all ten collide, the last colliding code is returned.
     */
    public final int generateRequestCode() {
        int result;
        int generateCount = 0;
        do {
            result = random.nextInt(65535);
            generateCount++;
        } while (callbacks.indexOfKey(result) >= 0 && generateCount < 10);
        return result;
    }

    public static RouterFragment newInstance() {
        return new RouterFragment();
    }

    public void startActivityWithCallback(Intent intent, ActivityLauncher.Callback callback) {
        final int requestCode = generateRequestCode();
        callbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityLauncher.Callback callback = callbacks.get(requestCode);
        // Removal makes each callback fire once; unknown codes are ignored.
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
