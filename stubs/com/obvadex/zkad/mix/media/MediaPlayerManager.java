package com.obvadex.zkad.mix.media;

import android.media.MediaPlayer;

/** Stand-in for the Zk ad SDK's shared video player: one platform MediaPlayer. */
public class MediaPlayerManager {
    private static MediaPlayer player;

    public static synchronized MediaPlayer getMediaPlayer() {
        if (player == null) {
            player = new MediaPlayer();
        }
        return player;
    }

    public static void start() {
        getMediaPlayer().start();
    }
}
