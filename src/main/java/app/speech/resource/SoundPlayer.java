/*
 * Plays one raw sound resource at a time through a single static MediaPlayer shared by all
 * callers. Starting a sound first releases any previous player. A completion listener releases the
 * player when playback ends and clears the shared field only if it still holds that player, so a
 * newer sound started in the meantime is kept.
 */
package app.speech.resource;

import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {


    public static MediaPlayer player;

    public static void stopSound() {
        try {
            // Acts only while a sound is playing; a finished player has already been released by
            // its listener.
            if (player != null && player.isPlaying()) {
                player.reset();
                player.release();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static MediaPlayer getPlayer() {
        return player;
    }

    public static MediaPlayer setPlayer(MediaPlayer player) {
        SoundPlayer.player = player;
        return player;
    }

    public static final void playSound(Context context, Object object) {

        if (object == null) return;

        try {
            if (player != null) {
                player.release();
                player = null;
            }
            // The object's string form is parsed as a resource id. Any failure, such as
            // non-numeric text, is swallowed and no sound plays.
            player = MediaPlayer.create(context, Integer.parseInt("" + object));
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.reset();
                    mp.release();
                    if (getPlayer() == mp) {
                        setPlayer(null);
                    }
                }
            });
            player.start();
        } catch (Exception e) {
        }
    }
}
