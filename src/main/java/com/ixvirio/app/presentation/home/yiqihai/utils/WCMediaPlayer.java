package com.ixvirio.app.presentation.home.yiqihai.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixvirio.app.R;

public class WCMediaPlayer {
    /**
     * One player is shared by every method. Once it exists, later calls replay it whatever sound
     * or resource they ask for.
     */
    private static MediaPlayer mHeartbeatPlayer;

    public static void playHeartbeatSound(Context context) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, R.raw.heatbeat);
        }

        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }

    public static void stopHeartbeatSound() {
        if (mHeartbeatPlayer != null && mHeartbeatPlayer.isPlaying()) {
            mHeartbeatPlayer.pause();
        }
    }

    /**
     * The Uri is used only when no player exists yet.
     */
    public static void playMediaResoure(Context context, Uri res) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, res);
        }

        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }


    public static void playMediaResoure(Context context, int res) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, res);
        }

        mHeartbeatPlayer.seekTo(0);
        // Looping stays set on the shared player, so later plays through other methods keep
        // looping too.
        mHeartbeatPlayer.setLooping(true);
        mHeartbeatPlayer.start();
    }

    public static void playSpBGMSound(Context context) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, R.raw.sp_music);
        }

        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }

    public static void stopSpBGMSound() {
        if (mHeartbeatPlayer != null && mHeartbeatPlayer.isPlaying()) {
            mHeartbeatPlayer.pause();
        }
    }

    public static void destoryMediaResoure() {
        // A player that is paused is neither stopped nor cleared, so the next play call resumes
        // that same player.
        if (mHeartbeatPlayer != null && mHeartbeatPlayer.isPlaying()) {
            mHeartbeatPlayer.stop();
            mHeartbeatPlayer = null;
        }
    }
}
