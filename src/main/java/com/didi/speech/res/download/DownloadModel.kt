package com.didi.speech.res.download

/**
 * One speech resource of the configured list: its type, where to fetch the file and the model
 * config file it holds.
 */
data class DownloadModel(
    val resType: String = "",
    val url: String = "",
    val fileName: String = "",
    val modelConf: String? = null
)
