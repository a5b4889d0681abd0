package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.AudioTypeDef;

/**
 * 消息音频发送器,它将负责播报音频的发送.
 *
 */
public interface MsgAudioSender {
    /**
     * 发送一个音频消息
     *
     * @param voiceData  音频二进制数据。
     * @param voiceUrl   音频url;
     * @param type       @{@link com.didi.sdk.business.api.AudioTypeDef} 音频消息类型
     */
    void sendAudio(String msgOrderId, String text, byte[] voiceData, @AudioTypeDef.Type int type, String voiceUrl);

    /**
     * 发送一个音频消息
     */
    void sendCachedAudio(String msgOrderId, String text, byte[] voiceData, @AudioTypeDef.Type int type, String voiceUrl);
}
