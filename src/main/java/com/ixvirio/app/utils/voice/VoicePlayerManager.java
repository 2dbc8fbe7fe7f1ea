/*
 * Coordinates voice-message playback through one shared VoicePlayer held by a lazily created
 * singleton. play chooses among three paths: an existing local file plays at once, a message
 * already flagged as downloaded gets its path rebuilt from the downloader cache, and otherwise the
 * audio is downloaded while status and progress go to the listener, then played on the main
 * thread. download only fetches the file and marks the message, without playing it. release tears
 * down the player and clears the singleton, so the next getInstance builds a fresh manager.
 */
package com.ixvirio.app.utils.voice;

import com.dorrotro.common.executor.net.http.QiniuDownloadInterceptor;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.SimpleDownloadListener;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;

import java.io.File;

public class VoicePlayerManager {
    /**
     * Null until the first getInstance call, and null again after release.
     */
    private static VoicePlayerManager voicePlayerManager;
    private VoicePlayer voicePlayer;

    /**
     * Creates the VoicePlayer that every playback call on this manager delegates to.
     */
    private VoicePlayerManager() {
        if (voicePlayer == null) {
            voicePlayer =new VoicePlayer();
        }
    }

    public static VoicePlayerManager getInstance() {
        if (voicePlayerManager == null) {
            voicePlayerManager = new VoicePlayerManager();
        }
        return voicePlayerManager;
    }

    /**
     * Background fetch with no listener callbacks and no playback. On success the message gets the
     * file path and STATUS_DOWNLOADED; on error the failure is only logged and the status is left
     * as it was.
     */
    public void download(final VoiceMessage message) {
        LogUtil.d("auto download voice {}", message.getContent());
        DownloadRequest request = new DownloadRequest();
        request.setUrl(message.getUrl());
        DownloaderManager.getInstance().download(request, new SimpleDownloadListener() {
            @Override
            public void onSuccess(String url, File file) {
                super.onSuccess(url, file);
                LogUtil.d("onDownloaded voice path = {}", file.getAbsoluteFile());
                message.setVoicePath(file.getPath());
                message.setVoiceStatus(VoiceMessage.STATUS_DOWNLOADED);
            }

            @Override
            public void onError(String url, Exception e) {
                super.onError(url, e);
                LogUtil.e(true, "load voice fail url = {}", url);
            }
        });
    }

    public void play(final VoiceMessage message, final VoicePlayer.VoicePlayerListener voicePlayerListener, final boolean isStreamMusicMode) {
        // A stored path whose file no longer exists on disk falls through to the other two
        // branches instead of playing.
        if (message.getVoicePath() != null && new File(message.getVoicePath()).exists()) {
            voicePlayer.play(message, voicePlayerListener, isStreamMusicMode);
        } else {
            // Relies on the downloaded flag and takes the downloader's cache path for the URL,
            // without checking that the cached file exists.
            if (message.isVoiceDownloaded()) {
                message.setVoicePath(DownloaderManager.getInstance().getCacheFilePath(message.getUrl()));
                voicePlayer.play(message, voicePlayerListener, isStreamMusicMode);
            } else {
                DownloadRequest request = new DownloadRequest();
                request.setUrl(message.getUrl());
                // Only this download path attaches the QiniuDownloadInterceptor; download() above
                // does not.
                request.setHttpRequestInterceptor(new QiniuDownloadInterceptor());
                DownloaderManager.getInstance().download(request, new SimpleDownloadListener() {
                    @Override
                    public void onStart(String url) {
                        super.onStart(url);
                        LogUtil.d("onVoiceDownLoadStart {}", url);
                        message.setVoiceStatus(VoiceMessage.STATUS_DOWNLOADING);
                        voicePlayerListener.onVoiceDownLoadStart(message);
                    }

                    @Override
                    public void onSuccess(String url, File file) {
                        super.onSuccess(url, file);
                        LogUtil.d("onDownloaded voice path = {}", file.getAbsolutePath());
                        message.setVoicePath(file.getAbsolutePath());
                        message.setVoiceStatus(VoiceMessage.STATUS_DOWNLOADED);
                        // Playback is posted to the main thread because the download callback may
                        // run elsewhere. The null check skips playing if release cleared the
                        // player while the download was running.
                        AppTools.getAppExecutors().mainThread().execute(() -> {
                            if (voicePlayer != null) {
                                voicePlayer.play(message, voicePlayerListener, isStreamMusicMode);
                            }
                        });
                    }

                    @Override
                    public void onError(String url, Exception e) {
                        super.onError(url, e);
                        LogUtil.e(true, "load voice fail url = {}", url);
                        voicePlayerListener.onVoiceDownLoadFail(message);
                        // The listener is told about the failure before the status becomes
                        // STATUS_DOWNLOAD_ERROR, so it still sees the earlier status.
                        message.setVoiceStatus(VoiceMessage.STATUS_DOWNLOAD_ERROR);
                    }
                }, (progressUrl, downloaded, total, speed) -> {
                    // STATUS_DOWNLOADING is set both at start and on every progress update.
                    message.setVoiceStatus(VoiceMessage.STATUS_DOWNLOADING);
                    voicePlayerListener.onVoiceDownLoadProcess(message, downloaded, total);
                });
            }
        }
    }

    /**
     * Returns null once release has cleared the player.
     */
    public Message getPlayMessage() {
        if (voicePlayer != null) {
            return voicePlayer.getPlayMessage();
        }
        return null;
    }

    public void stop() {
        voicePlayer.stop();
    }

    /**
     * Reports false after release rather than failing.
     */
    public boolean isPlaying() {
        if (voicePlayer != null) {
            return voicePlayer.isPlaying();
        } else {
            return false;
        }

    }

    public void resetAndPlay() {
        LogUtil.d("resetAndPlay");
        if (voicePlayer != null) {
            voicePlayer.resetAndPlay();
        }
    }

    public void resetToSpeaker() {
        LogUtil.d("resetToSpeaker");
        if (voicePlayer != null) {
            voicePlayer.resetToSpeaker();
        }
    }

    public void setIsCallMode(boolean isCallMode) {
        // Static call on VoicePlayer, so it does not go through this manager's player instance and
        // does not depend on it existing.
        VoicePlayer.setCallMode(isCallMode);
    }

    /**
     * Clears both the player and the singleton. Callers should obtain a new manager through
     * getInstance before playing again.
     */
    public void release() {
        LogUtil.d("release voice player");
        voicePlayer.release();
        voicePlayer = null;
        voicePlayerManager = null;
    }
}
