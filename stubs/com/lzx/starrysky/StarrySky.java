package com.lzx.starrysky;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.lzx.starrysky.intercept.InterceptCallback;
import com.lzx.starrysky.manager.PlaybackStage;
import com.lzx.starrysky.playback.FocusInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the StarrySky music player (not served by any registry): a play list played through
 * the platform's MediaPlayer, one song at a time, with the interceptors from StarrySkyInstall run
 * before each song, and each change of stage told to the listeners on the main thread.
 */
public class StarrySky {
    private static final StarrySky INSTANCE = new StarrySky();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private final Map<String, OnPlayerEventListener> listeners = new LinkedHashMap<>();
    private final MutableLiveData<FocusInfo> focus = new MutableLiveData<>();
    private final List<SongInfo> playList = new ArrayList<>();
    private int index = -1;
    private MediaPlayer player;
    private String stage = PlaybackStage.IDLE;
    private int bufferedPercent;

    public static StarrySky with() {
        return INSTANCE;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        addPlayerEventListener(listener, String.valueOf(System.identityHashCode(listener)));
    }

    public void addPlayerEventListener(OnPlayerEventListener listener, String tag) {
        listeners.put(tag, listener);
    }

    public void removePlayerEventListener(String tag) {
        listeners.remove(tag);
    }

    public LiveData<FocusInfo> focusStateChange() {
        return focus;
    }

    public void playMusicByInfo(SongInfo info) {
        int at = indexOf(info.getSongId());
        if (at < 0) {
            playList.add(info);
            at = playList.size() - 1;
        } else {
            playList.set(at, info);
        }
        playAt(at);
    }

    public void playMusic(List<SongInfo> songs, int index) {
        updatePlayList(songs);
        playAt(index);
    }

    public void updatePlayList(List<SongInfo> songs) {
        playList.clear();
        playList.addAll(songs);
    }

    public List<SongInfo> getPlayList() {
        return new ArrayList<>(playList);
    }

    public void clearPlayList() {
        stopMusic();
        playList.clear();
        index = -1;
    }

    public void pauseMusic() {
        if (player != null && PlaybackStage.PLAYING.equals(stage)) {
            player.pause();
            changeStage(PlaybackStage.PAUSE, null, false);
        }
    }

    public void restoreMusic() {
        if (player != null && PlaybackStage.PAUSE.equals(stage)) {
            player.start();
            changeStage(PlaybackStage.PLAYING, null, false);
        }
    }

    public void stopMusic() {
        release();
        if (!PlaybackStage.IDLE.equals(stage)) {
            changeStage(PlaybackStage.IDLE, null, true);
        }
    }

    public void skipToNext() {
        if (isSkipToNextEnabled()) {
            playAt(index + 1);
        }
    }

    public void skipToPrevious() {
        if (isSkipToPreviousEnabled()) {
            playAt(index - 1);
        }
    }

    public boolean isSkipToNextEnabled() {
        return index >= 0 && index + 1 < playList.size();
    }

    public boolean isSkipToPreviousEnabled() {
        return index > 0 && index - 1 < playList.size();
    }

    /** Moves to the position, in milliseconds; isPlayWhenPaused starts a paused song. */
    public void seekTo(long position, boolean isPlayWhenPaused) {
        if (player != null && !PlaybackStage.IDLE.equals(stage)) {
            player.seekTo((int) position);
            if (isPlayWhenPaused && PlaybackStage.PAUSE.equals(stage)) {
                restoreMusic();
            }
        }
    }

    public boolean isPlaying() {
        return PlaybackStage.PLAYING.equals(stage);
    }

    public boolean isPaused() {
        return PlaybackStage.PAUSE.equals(stage);
    }

    public boolean isCurrMusicIsPlaying(String songId) {
        return isPlaying() && songId != null && songId.equals(getNowPlayingSongId());
    }

    public boolean isCurrMusicIsPaused(String songId) {
        return isPaused() && songId != null && songId.equals(getNowPlayingSongId());
    }

    public SongInfo getNowPlayingSongInfo() {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    public String getNowPlayingSongId() {
        SongInfo song = getNowPlayingSongInfo();
        return song == null ? "" : song.getSongId();
    }

    public String getNowPlayingSongUrl() {
        SongInfo song = getNowPlayingSongInfo();
        return song == null ? "" : song.getSongUrl();
    }

    public int getNowPlayingIndex() {
        return index;
    }

    /** In milliseconds. */
    public long getPlayingPosition() {
        return player != null && !PlaybackStage.IDLE.equals(stage) && !PlaybackStage.SWITCH.equals(stage)
                ? player.getCurrentPosition() : 0;
    }

    /** In milliseconds. */
    public long getDuration() {
        return player != null && (isPlaying() || isPaused()) ? player.getDuration() : 0;
    }

    /** In milliseconds. */
    public long getBufferedPosition() {
        return getDuration() * bufferedPercent / 100;
    }

    private int indexOf(String songId) {
        for (int i = 0; i < playList.size(); i++) {
            String id = playList.get(i).getSongId();
            if (id != null && id.equals(songId)) {
                return i;
            }
        }
        return -1;
    }

    private void playAt(int at) {
        if (at < 0 || at >= playList.size()) {
            return;
        }
        release();
        index = at;
        changeStage(PlaybackStage.SWITCH, null, false);
        intercept(0, playList.get(at), at);
    }

    /** Runs the interceptors from the given one on, then plays the song they hand on. */
    private void intercept(final int from, final SongInfo song, final int at) {
        final StarrySkyInstall install = StarrySkyInstall.get();
        if (from >= install.interceptors.size()) {
            main.post(() -> {
                if (index == at) {
                    playList.set(at, song);
                    start(song);
                }
            });
            return;
        }
        Runnable step = () -> install.interceptors.get(from).process(song, new InterceptCallback() {
            @Override
            public void onNext(SongInfo songInfo) {
                intercept(from + 1, songInfo == null ? song : songInfo, at);
            }

            @Override
            public void onInterrupt(String msg) {
                main.post(() -> {
                    if (index == at) {
                        changeStage(PlaybackStage.ERROR, msg, false);
                    }
                });
            }
        });
        if ("IO".equals(install.interceptorThreads.get(from))) {
            io.execute(step);
        } else {
            main.post(step);
        }
    }

    private void start(SongInfo song) {
        final MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        bufferedPercent = 0;
        try {
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build());
            mediaPlayer.setDataSource(song.getSongUrl());
            mediaPlayer.setOnPreparedListener(mp -> {
                if (player == mp) {
                    mp.start();
                    changeStage(PlaybackStage.PLAYING, null, false);
                }
            });
            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> bufferedPercent = percent);
            mediaPlayer.setOnCompletionListener(mp -> {
                if (player == mp) {
                    if (isSkipToNextEnabled()) {
                        playAt(index + 1);
                    } else {
                        release();
                        changeStage(PlaybackStage.IDLE, null, false);
                    }
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (player == mp) {
                    release();
                    changeStage(PlaybackStage.ERROR, "play error " + what + "/" + extra, false);
                }
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
            changeStage(PlaybackStage.ERROR, e.getMessage(), false);
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void changeStage(String newStage, String errorMsg, boolean stop) {
        stage = newStage;
        PlaybackStage change = new PlaybackStage(newStage, getNowPlayingSongInfo(), errorMsg, stop);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners.values())) {
            listener.onPlaybackStageChange(change);
        }
    }
}
