package com.didi.sdk.foundation.core.audiorecorder.api

import java.io.File

/**
 * The recorder's parameters: the upload keys, retries and timeout, the sample rate and the folder
 * recordings are kept in until uploaded.
 */
class AudioRecordConfig @JvmOverloads constructor(
    val cacheDir: File,
    val accessKey: String = "",
    val secretKey: String = "",
    val sampleRate: Int = 16000,
    val maxRetries: Int = 3,
    val timeoutMillis: Long = 30_000L
)
