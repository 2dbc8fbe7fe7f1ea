package com.ixvirio.app.social.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.ixvirio.app.R;

import java.util.Objects;

public class WCMediaPlayer {
    /**
     * One player is shared by every sound here. A new one is created while it is null or holds
     * another sound than the one asked for, so repeated calls for one sound reuse the player.
     */
    private static MediaPlayer mHeartbeatPlayer;
    /** The sound (resource id or uri) that mHeartbeatPlayer was created with. */
    private static Object mSource;

    public static void playHeartbeatSound(Context context) {
        if (mHeartbeatPlayer == null || !Objects.equals(mSource, R.raw.heatbeat)) {
            destoryMediaResoure();
            mHeartbeatPlayer = MediaPlayer.create(context, R.raw.heatbeat);
            mSource = R.raw.heatbeat;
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
        if (mHeartbeatPlayer == null || !Objects.equals(mSource, uri)) {
            destoryMediaResoure();
            mHeartbeatPlayer = MediaPlayer.create(context, uri);
            mSource = uri;
        }
        mHeartbeatPlayer.setLooping(false);
        mHeartbeatPlayer.seekTo(0);
        mHeartbeatPlayer.start();
    }

    public static void playMediaResoure(Context context, int resource) {
        if (mHeartbeatPlayer == null || !Objects.equals(mSource, resource)) {
            destoryMediaResoure();
            mHeartbeatPlayer = MediaPlayer.create(context, resource);
            mSource = resource;
        }
        mHeartbeatPlayer.seekTo(0);
        // Looping is turned on here; the other play calls turn it off again.
        mHeartbeatPlayer.setLooping(true);
        mHeartbeatPlayer.start();
    }

    public static void playSpBGMSound(Context context) {
        if (mHeartbeatPlayer == null || !Objects.equals(mSource, R.raw.sp_music)) {
            destoryMediaResoure();
            mHeartbeatPlayer = MediaPlayer.create(context, R.raw.sp_music);
            mSource = R.raw.sp_music;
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
