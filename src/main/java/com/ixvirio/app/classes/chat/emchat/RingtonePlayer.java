package com.ixvirio.app.classes.chat.emchat;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;

/**
 * Plays the ring of a call: the incoming ring on the ringer's stream, the ring back that the
 * caller hears on the call's stream.
 */
public class RingtonePlayer {
    private final Context context;
    private MediaPlayer player;

    public RingtonePlayer(Context context) {
        this.context = context;
    }

    public void play(int resId, boolean loop) {
        start(resId, loop, AudioAttributes.USAGE_NOTIFICATION_RINGTONE);
    }

    public void playOutgoing(int resId, boolean loop) {
        start(resId, loop, AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING);
    }

    private void start(int resId, boolean loop, int usage) {
        stop();
        release();
        player = MediaPlayer.create(context, resId,
                new AudioAttributes.Builder().setUsage(usage).build(), 0);
        if (player != null) {
            player.setLooping(loop);
            player.start();
        }
    }

    public void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
