/*
 * Reports a voice assistant card switch as an OmegaTracker analytics event; @JvmStatic lets Java
 * callers use it without an instance.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.business.api.OmegaTracker

class VoiceAssistantOmegaUtil {
    companion object {
        /**
         * 单张卡片切换
         */
        @JvmStatic
        fun trackCardSwitch(orderId: String?) {
            val param: MutableMap<String, Any> = mutableMapOf()
            // A null order id still sends the event, with an empty parameter map.
            if (orderId != null) {
                param["order_id"] = orderId
            }
            OmegaTracker.getInstance().trackEvent(
                "hh_voice_assistant_card_sw",
                param
            )
        }
    }
}
