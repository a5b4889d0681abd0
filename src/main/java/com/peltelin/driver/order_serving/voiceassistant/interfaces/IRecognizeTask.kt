/*
 * Defines the lifecycle shared by recognition tasks; VoiceAssistantHelper returns init's result
 * from createTask and forwards setNeedCallback and release.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {
    /**
     * 初始化
     */
    fun init(): IRecognizeTask

    /**
     * 释放识别任务
     */
    fun release()

    /**
     * 设置是否需要回调
     */
    fun setNeedCallback(needCallback: Boolean)
}
