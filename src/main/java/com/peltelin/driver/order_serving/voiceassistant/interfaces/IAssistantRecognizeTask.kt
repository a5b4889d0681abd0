/*
 * Adds recognition-data submission to the basic task lifecycle; VoiceAssistantHelper forwards
 * submitRecognition calls here unchanged.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask {

    /**
     * 提交声纹识别数据。
     */
    fun submitRecognition(
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    )
}
