package com.didi.speech.res.store

/** A TTS resource: the folder its files are in. */
class TTSRes(val path: String)

/** An assistant resource: its folder and the model config file in it. */
class AssistantRes(val path: String, val modelConf: String)
