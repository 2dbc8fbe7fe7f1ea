/*
 * Plays one audio Uri at a time, each time through a fresh MediaPlayer, routed to the earpiece, a
 * wired headset or the speaker. play stops any current playback, which reports onCancel to the old
 * listener, and calls onStart on the new listener at once. It then prepares and starts the player
 * on an RxJava io thread, and completion or errors come back to the listener on the main thread.
 * stop, release and the routing switches all pass through stop. A lock on this object keeps stop
 * and the background setup from racing over the mediaPlayer field.
 */
package com.ixvirio.app.social.chat.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.dorrotro.lib.log.LogUtil;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class VoicePlayer {

    private final AudioManager audioManager;
    private MediaPlayer mediaPlayer;
    private Context context;
    private int streamType;

    private Uri uri;

    private PlayListener playListener;

    /**
     * True from the moment play is called, before the media is prepared. Cleared by stop,
     * completion or error.
     */
    private boolean isPlaying;

    /**
     * Subscription of the current background play. Once it is unsubscribed, the background code
     * neither stores nor starts its player.
     */
    private Subscription subscribe;

    public VoicePlayer(Context context) {
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        mediaPlayer = new MediaPlayer();
    }

    public void setPlayListener(PlayListener playListener) {
        this.playListener = playListener;
    }

    public boolean isWiredHeadsetOn() {
        return audioManager.isWiredHeadsetOn();
    }

    public int getVolume() {
        return audioManager.getStreamVolume(streamType);
    }

    /**
     * onCancel fires whenever a listener is set, before the subscription is cut. The player is
     * then stopped and released under the same lock the background setup uses.
     */
    public void stop() {
        isPlaying = false;
        if (playListener != null) {
            playListener.onCancel(uri);
            uri = null;
        }
        if (subscribe != null) {
            subscribe.unsubscribe();
            subscribe = null;
        }
        synchronized (this) {
            try {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Call-mode play may have switched to MODE_IN_CALL, so normal mode is restored here.
        audioManager.setMode(AudioManager.MODE_NORMAL);
    }

    public void release() {
        this.stop();
    }

    public int getStreamType() {
        return streamType;
    }

    /**
     * Replays the current uri. The argument is read before play's own stop clears the field, so
     * the same file restarts from the beginning with the same listener, which sees onCancel and
     * then onStart.
     */
    public void resetToSpeaker() {
        play(uri, false, playListener);
    }

    /**
     * Same as resetToSpeaker, but routes through the earpiece.
     */
    public void resetToCall() {
        play(uri, true, playListener);
    }

    public void play(final Uri uri, final boolean isCallModePlay, PlayListener messagePlayListener) {
        LogUtil.d("voicePlay play isCallModePlay={} uri={}", isCallModePlay, uri);
        stop();
        isPlaying = true;
        this.uri = uri;
        this.playListener = messagePlayListener;
        // Called on the caller's thread, before any audio is prepared.
        messagePlayListener.onStart(uri);
        subscribe = Observable.defer(new Func0<Observable<Object>>() {
            @Override
            public Observable<Object> call() {
                return Observable.create(new Observable.OnSubscribe<Object>() {
                    @Override
                    public void call(final Subscriber<? super Object> subscriber) {
                        try {
                            final MediaPlayer player = new MediaPlayer();
                            // If stop already unsubscribed, this player is released and dropped;
                            // otherwise it is published so that stop can release it.
                            synchronized (VoicePlayer.this) {
                                if (subscriber.isUnsubscribed()) {
                                    player.release();
                                    return;
                                }
                                mediaPlayer = player;
                            }
                            // Call mode uses the earpiece through MODE_IN_CALL and the voice-call
                            // stream. With a wired headset plugged in, it instead plays the music
                            // stream in normal mode. Speaker mode turns the speakerphone on and
                            // uses the music stream.
                            if (isCallModePlay) {
                                audioManager.setSpeakerphoneOn(false);
                                LogUtil.d("voicePlay play isWiredHeadsetOn={}", isWiredHeadsetOn());
                                if (!isWiredHeadsetOn()) {
                                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                                    streamType = AudioManager.STREAM_VOICE_CALL;
                                    player.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                                } else {
                                    audioManager.setMode(AudioManager.MODE_NORMAL);
                                    streamType = AudioManager.STREAM_MUSIC;
                                    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                }
                            } else {
                                audioManager.setSpeakerphoneOn(true);
                                audioManager.setMode(AudioManager.MODE_NORMAL);
                                streamType = AudioManager.STREAM_MUSIC;
                                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                            }
                            // MediaPlayer errors are forwarded to the subscriber as a
                            // PlayException.
                            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                @Override
                                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                                    subscriber.onError(new PlayException(what, extra));
                                    return false;
                                }
                            });
                            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    subscriber.onCompleted();
                                }
                            });
                            // File Uris are opened by path; other Uris are resolved with the
                            // application context.
                            if ("file".equals(uri.getScheme())) {
                                String path = uri.getPath();
                                player.setDataSource(path);
                            } else {
                                player.setDataSource(VoicePlayer.this.context, uri);
                            }
                            // prepare blocks, which is why this work runs on the io scheduler.
                            player.prepare();
                            // Checked again because stop may have run during prepare; in that case
                            // the player is never started.
                            synchronized (VoicePlayer.this) {
                                if (subscriber.isUnsubscribed()) {
                                    return;
                                }
                                player.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            subscriber.onError(e);
                        }
                    }
                });
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Object>() {
            // Delivered on the main thread. Restores normal audio mode and reports finish with
            // this call's uri.
            @Override
            public void onCompleted() {
                isPlaying = false;
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (playListener != null) {
                    playListener.onFinished(uri);
                }
            }

            // Also on the main thread. Throwables that are not Exceptions are wrapped before
            // reaching the listener.
            @Override
            public void onError(Throwable e) {
                isPlaying = false;
                audioManager.setMode(AudioManager.MODE_NORMAL);
                if (playListener != null) {
                    Exception error = e instanceof Exception ?
                            (Exception) e : new Exception(e);
                    playListener.onError(uri, error);
                }
            }

            @Override
            public void onNext(Object object) {

            }
        });
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    public interface PlayListener {

        void onStart(Uri uri);

        void onError(Uri uri, Exception e);

        void onCancel(Uri uri);

        void onFinished(Uri uri);

    }

    public static class PlayException extends Exception {
        public PlayException(int what, int extra) {

        }
    }

}
