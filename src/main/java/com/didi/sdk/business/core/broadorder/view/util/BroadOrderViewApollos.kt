/*
 * Holds string keys for two remote switches, one for the strived-order card and one for the
 * passenger-cancel card, plus the parameter names read under each.
 */
package com.didi.sdk.business.core.broadorder.view.util

class BroadOrderViewApollos {

    /**
     * The title, subtitle and tts parameter keys are the same strings for both cards, so only the
     * switch key tells them apart.
     */
    companion object {
        /**
         * 争单后台配置的开关
         */
        const val HHDRIVER_STRIVED_BOARD = "hhdriver_strived_card_text"

        /**
         * 主标题 下发给司机展示
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_TITLE = "title"

        /**
         * 副标题 下发给司机展示
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_SUBTITLE = "subtitle"

        /**
         * 主标题 下发给司机语音
         */
        const val HHDRIVER_STRIVED_BOARD_PARAM_TTS = "tts"

        /**
         * 乘客取消页面主标题
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TITLE = "title"

        /**
         * 乘客取消页面副标题
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_SUBTITLE = "subtitle"

        /**
         * 乘客取消页面主标题语音
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD_PARAM_TTS = "tts"

        /**
         * 乘客取消本单卡片文案的Apollo开关
         */
        const val HHDRIVER_PASSENGER_CANCEL_BOARD = "hhdriver_passenger_cancel_card_text"
    }
}
