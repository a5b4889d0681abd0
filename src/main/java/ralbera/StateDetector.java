/*
 * Contract for the provider that RalbeRaManager looks up and forwards to; it receives a Context
 * and an integer detection type.
 */
package ralbera;

import android.content.Context;

import api.KeepApi;

@KeepApi
public interface StateDetector {
    void detect(Context context, int detectionType);
}
