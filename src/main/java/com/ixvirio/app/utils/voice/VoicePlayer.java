package com.ixvirio.app.utils.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;

import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;

/**
 * Plays one chat voice message at a time from its local file. In call mode (the phone at the ear)
 * or outside music mode it plays on the voice-call stream, else on the music stream.
 */
public class VoicePlayer {

    /** Download and playback events of a voice message. */
    public interface VoicePlayerListener {
        void onVoiceDownLoadStart(VoiceMessage message);

        void onVoiceDownLoadProcess(VoiceMessage message, long downloaded, long total);

        void onVoiceDownLoadFail(VoiceMessage message);

        void onVoicePlayStart(VoiceMessage message);

        void onVoicePlayComplete(VoiceMessage message);

        void onVoicePlayError(VoiceMessage message);
    }

    private static boolean sCallMode;

    private MediaPlayer mediaPlayer;
    private VoiceMessage playMessage;
    private VoicePlayerListener listener;
    private boolean streamMusicMode;

    public static void setCallMode(boolean callMode) {
        sCallMode = callMode;
    }

    public void play(VoiceMessage message, VoicePlayerListener voicePlayerListener, boolean isStreamMusicMode) {
        stop();
        playMessage = message;
        listener = voicePlayerListener;
        streamMusicMode = isStreamMusicMode;
        start(sCallMode || !isStreamMusicMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
    }

    private void start(int streamType) {
        final VoiceMessage message = playMessage;
        final VoicePlayerListener playerListener = listener;
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(streamType);
            mediaPlayer.setDataSource(message.getVoicePath());
            mediaPlayer.setOnCompletionListener(mp -> {
                releasePlayer();
                playMessage = null;
                if (playerListener != null) {
                    playerListener.onVoicePlayComplete(message);
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                releasePlayer();
                playMessage = null;
                if (playerListener != null) {
                    playerListener.onVoicePlayError(message);
                }
                return true;
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            if (playerListener != null) {
                playerListener.onVoicePlayStart(message);
            }
        } catch (Exception e) {
            LogUtil.e(true, e, "play voice fail {}", message.getVoicePath());
            releasePlayer();
            playMessage = null;
            if (playerListener != null) {
                playerListener.onVoicePlayError(message);
            }
        }
    }

    public VoiceMessage getPlayMessage() {
        return playMessage;
    }

    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    /** Plays the current message again from its start, on the stream the call mode gives. */
    public void resetAndPlay() {
        if (playMessage != null) {
            releasePlayer();
            start(sCallMode || !streamMusicMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
        }
    }

    /** Plays the current message again from its start, on the loudspeaker. */
    public void resetToSpeaker() {
        if (playMessage != null) {
            releasePlayer();
            start(AudioManager.STREAM_MUSIC);
        }
    }

    public void stop() {
        if (playMessage != null) {
            playMessage.setVoiceStatus(VoiceMessage.STATUS_PLAY_STOP);
        }
        releasePlayer();
        playMessage = null;
    }

    public void release() {
        stop();
        listener = null;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
