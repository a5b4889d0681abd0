package app.push2

import annotation.KeepApi

/**
 * 推送拉取客户端
 */
@KeepApi interface PushClient2 {
    /**
     * @return 获取对应客户端类型
     */
    fun getPushType(): Int

    /**
     * 拉取指定推送
     */
    fun handleMessage(msg: String?)
}
