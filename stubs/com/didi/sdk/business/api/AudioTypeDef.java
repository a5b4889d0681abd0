// Stand-in for the host SDK's audio-message type definitions.
package com.didi.sdk.business.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that is an audio-message type. */
public final class AudioTypeDef {
    private AudioTypeDef() {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
