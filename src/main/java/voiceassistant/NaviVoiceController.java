/*
 * Contract the navigation page passes to NaviPageManager.enterNavPage, so voice-assistant code can
 * reach it through getNavPageCallback until exitNavPage or clearCallbacks clears it. It groups
 * checks and handlers for action results and voice controls: status, type, volume, mute, pause,
 * resume, stop and release. It also covers sound and TTS playback, stopping navigation, and
 * queries for traffic info and distance and arrival-time text.
 */
package voiceassistant;

import android.content.Context;

import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;

import app.navigation.TrafficInfo;

public interface NaviVoiceController {
    boolean canExecuteAction(final ActionResult p0);

    int getVoiceStatus();

    int getVoiceType();

    String getVoiceText();

    boolean handleActionExecResult(final ActionExecResult p0);

    boolean handleActionResult(final ActionResult p0);

    boolean hasVoicePackage(final int p0);

    boolean isActionResultValid(final ActionResult p0);

    boolean isVoiceEnabled();

    boolean isVoicePlaying(final int p0);

    boolean isVoiceTypeEnabled(final int p0);

    void pauseVoice();

    int playNaviSound(final Context p0, final String p1);

    int playNaviTts(final Context p0, final String p1);

    void releaseVoice();

    void resetVoiceState();

    void resumeVoice();

    void setVoiceType(final int p0);

    int setVoiceVolume(final Context p0, final int p1);

    int getVoiceVolume();

    int setVoiceEnabled(final Context p0, final boolean p1);

    int setVoiceMuted(final Context p0, final boolean p1);

    void stopVoicePlayback();

    void stopNavi();

    TrafficInfo getTrafficInfo();

    String getEDAText();

    String getETAText();

    String getFormatETAText();
}
