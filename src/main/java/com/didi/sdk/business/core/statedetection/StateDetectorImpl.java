/*
 * Starts the state-detection screen and passes the detection type as an int extra.
 */
package com.didi.sdk.business.core.statedetection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import provider.ImplementsInterface;
import ralbera.StateDetector;

/** Runs a state detection by opening the state-detection screen for the given detection type. */
@ImplementsInterface(StateDetector.class)
public class StateDetectorImpl implements StateDetector {
    public static final String EXTRA_DETECTION_TYPE = "detection_type";

    @Override
    public void detect(Context context, int detectionType) {
        Intent intent = new Intent(context, NewStateDetectActivity.class).putExtra(EXTRA_DETECTION_TYPE, detectionType);
        // A context that is not an activity, such as the application, has no task to start into,
        // so Android requires the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
