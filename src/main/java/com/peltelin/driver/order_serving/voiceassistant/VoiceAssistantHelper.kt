/*
 * Acts as the single entry point for voiceprint recognition tasks. createTask builds an
 * AssistantRecognizeTask around the caller's callback and initializes it. The other task methods
 * forward to a task the caller holds, and each does nothing when that task is null.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.interfaces.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

/**
 * 声纹识别助手类
 */
object VoiceAssistantHelper {
    const val TAG: String = "VoiceAssistantHelper -> "

    /**
     * 创建一个声纹身份识别任务
     */
    fun createTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        // The result of init() is what gets returned, so callers receive the task only after init
        // has run.
        return AssistantRecognizeTask(callback).init()
    }

    /**
     * 声纹识别任务提交声纹识别数据
     */
    fun submitRecognition(
        task: IAssistantRecognizeTask?,
        timestamp: Long,
        processId: String?,
        priority: Int,
        recognizeTime: Int,
        robotId: Int,
        recognitionList: List<String?>?
    ) {
        // Named arguments are forwarded unchanged; the nullable list and processId are passed
        // through without checks here.
        task?.submitRecognition(
            timestamp = timestamp,
            processId = processId,
            priority = priority,
            recognizeTime = recognizeTime,
            robotId = robotId,
            recognitionList = recognitionList
        )
    }

    /**
     * 设置是否需要识别结果回调
     */
    fun setTaskNeedCallback(task: IRecognizeTask?, needCallback: Boolean) {
        task?.setNeedCallback(needCallback)
    }

    /**
     * 释放识别任务
     */
    fun releaseTask(task: IRecognizeTask?) {
        task?.release()
    }

    /**
     * 获取语音数据提供方
     */
    fun getVoiceDataSource(): IVoiceDataSource? {
        // The return type allows null, so callers must handle a missing data source.
        return DefaultAudioSource.provide()
    }
}
