package com.ixvirio.app.classes.phone;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * The free call's rings: the ring while it is dialled or rings, the tone of a hang up. The ring
 * of the call screen stops when its service says the call connected.
 */
class RingPlayer {
    private static RingPlayer current;
    private final Context context;
    private MediaPlayer player;

    RingPlayer(Context context) {
        this.context = context;
    }

    void play(int resId, boolean loop) {
        stop();
        release();
        player = MediaPlayer.create(context, resId);
        if (player != null) {
            player.setLooping(loop);
            player.start();
            current = this;
        }
    }

    void stop() {
        if (player != null && player.isPlaying()) {
            player.stop();
        }
    }

    void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        if (current == this) {
            current = null;
        }
    }

    /**
     * Stops the ring that plays now, whichever screen started it.
     */
    static void stop(Context context) {
        if (current != null) {
            current.stop();
        }
    }

    /**
     * Puts the phone's audio back out of the call's mode.
     */
    static void resetAudioMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            audioManager.setSpeakerphoneOn(false);
        }
    }
}
