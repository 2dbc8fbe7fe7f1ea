package com.ixvirio.app.presentation.home.yiqihai.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixvirio.app.R;

public class WCMediaPlayer {
    /**
     * One player is shared by every method. Once it exists, the heartbeat call replays it whatever
     * sound it holds; the Uri, resource id and background music calls replace it.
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
     * Any existing player is released and a new one is created for the Uri.
     */
    public static void playMediaResoure(Context context, Uri res) {
        if (mHeartbeatPlayer != null) {
            mHeartbeatPlayer.release();
        }
        mHeartbeatPlayer = MediaPlayer.create(context, res);

        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }


    public static void playMediaResoure(Context context, int res) {
        if (mHeartbeatPlayer != null) {
            mHeartbeatPlayer.release();
        }
        mHeartbeatPlayer = MediaPlayer.create(context, res);

        mHeartbeatPlayer.seekTo(0);
        // Looping stays set on the shared player, so later plays through other methods keep
        // looping too.
        mHeartbeatPlayer.setLooping(true);
        mHeartbeatPlayer.start();
    }

    public static void playSpBGMSound(Context context) {
        if (mHeartbeatPlayer != null) {
            mHeartbeatPlayer.release();
        }
        mHeartbeatPlayer = MediaPlayer.create(context, R.raw.sp_music);

        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }

    public static void stopSpBGMSound() {
        if (mHeartbeatPlayer != null && mHeartbeatPlayer.isPlaying()) {
            mHeartbeatPlayer.pause();
        }
    }

    public static void destoryMediaResoure() {
        // Any existing player, playing or paused, is stopped, released and cleared.
        if (mHeartbeatPlayer != null) {
            mHeartbeatPlayer.stop();
            mHeartbeatPlayer.release();
            mHeartbeatPlayer = null;
        }
    }
}
