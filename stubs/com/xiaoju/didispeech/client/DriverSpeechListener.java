// Stand-in for the speech SDK's client listener: status events with their payload, errors, and the request config the client reads.
package com.xiaoju.didispeech.client;

import android.content.Intent;

public interface DriverSpeechListener {
    void onEventStatusChange(int status, Object extra);

    void onError(int errorType, Object extraData);

    Intent configCallBack();
}
