/*
 * Fixed build constants for the audio player module: a release build with debug off, plus its
 * flavor and channel labels.
 */
package com.didi.sdk.foundation.msg_audio_player;

/**
 *
 * Automatically generated file. DO NOT MODIFY
 */
public final class MsgAudioBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.didi.sdk.foundation.msg_audio_player";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kf";
  public static final String BUILD_CHANNEL = "hh";
}
