package com.ixvirio.app.social.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixvirio.app.R;

public class WCMediaPlayer {
    /**
     * One player is shared by every sound here. A new one is created only while it is null, so
     * later calls reuse the existing player and its source.
     */
    private static MediaPlayer mHeartbeatPlayer;

    public static void playHeartbeatSound(Context context) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, R.raw.heatbeat);
        }
        mHeartbeatPlayer.setLooping(false);
        // Rewinds so every call starts from the beginning.
        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }

    public static void stopHeartbeatSound() {
        if (mHeartbeatPlayer != null && mHeartbeatPlayer.isPlaying()) {
            mHeartbeatPlayer.pause();
        }
    }

    public static void playMediaResoure(Context context, Uri uri) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, uri);
        }
        mHeartbeatPlayer.setLooping(false);
        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }

    public static void playMediaResoure(Context context, int resource) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, resource);
        }
        mHeartbeatPlayer.seekTo(0);
        // Looping is turned on here; the other play calls turn it off again.
        mHeartbeatPlayer.setLooping(true);
        mHeartbeatPlayer.start();
    }

    public static void playSpBGMSound(Context context) {
        if (mHeartbeatPlayer == null) {
            mHeartbeatPlayer = MediaPlayer.create(context, R.raw.sp_music);
        }
        mHeartbeatPlayer.setLooping(false);
        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }

    public static void stopSpBGMSound() {
        if (mHeartbeatPlayer != null && mHeartbeatPlayer.isPlaying()) {
            mHeartbeatPlayer.pause();
        }
    }

    public static void destoryMediaResoure() {
        // Stops the player if it is playing, then releases it and resets to null.
        if (mHeartbeatPlayer != null) {
            if (mHeartbeatPlayer.isPlaying()) {
                mHeartbeatPlayer.stop();
            }
            mHeartbeatPlayer.release();
            mHeartbeatPlayer = null;
        }
    }
}
