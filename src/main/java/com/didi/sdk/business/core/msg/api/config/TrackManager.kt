package com.didi.sdk.business.core.msg.api.config

object TrackManager {

    /**
     * Set TrackDelegate
     * default: TrackManager not track. you must set it.
     */
    var trackDelegate: TrackDelegate? = null


    /**
     * Nothing is recorded until trackDelegate is set; a null delegate silently drops the event.
     */
    fun track(name: String, params: MutableMap<String, Any?>?) {
        trackDelegate?.onTrack(name, params)
    }


    interface TrackDelegate {
        fun onTrack(name: String, params: MutableMap<String, Any?>?)
    }
}
