/*
 * Records an MP3 voice clip into the app's file cache and then copies it into the app cache store
 * under the same file name. startRecord picks a timestamped file name and hands the recording to a
 * background thread, and stopRecording ends it and caches the file. hasFile, getVoicePath and
 * delete then work on that name, so they only make sense after startRecord has set it. Log lines
 * from the encoder are forwarded to LogUtil.
 */
package com.ixvirio.app.utils;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.naman14.androidlame.AndroidLameRecorder;
import com.ixvirio.app.utils.extras.PermissionCheckUtils;

import java.io.File;

/**
 * Social实现语音说话Recorder类
 */
public class SocialVoiceRecorder {

    private String fileName = "";
    private String path = "";

    private AndroidLameRecorder lameRecorder = new AndroidLameRecorder();

    public SocialVoiceRecorder() {
        initRecorder();
    }

    private void initRecorder() {
        lameRecorder.setOnLogLameListener(new AndroidLameRecorder.OnLogLameListener() {
            @Override
            public void onLogLame(String string) {
                LogUtil.d(string);
            }
        });
    }

    /**
     * Stops any recording in progress first so that one recorder is never writing two files.
     * Returns false when audio cannot be used. For example, at millis 1700000000000 the file is
     * <cache>/1700000000000.mp3.
     */
    public boolean startRecord() {
        if (lameRecorder.isRecording()) {
            lameRecorder.stopRecording();
        }
        if (!PermissionCheckUtils.isAudioCanUse()) {
            return false;
        }
        fileName = System.currentTimeMillis() + ".mp3";
        path = AppTools.getFileCachePath() + File.separator + fileName;
        LogUtil.d(true, "path:{}", path);
        // The try covers only handing the task to the executor, and the recording starts later on
        // the background thread. So true means the recording was queued.
        try {

            AppTools.getAppExecutors().backThread().execute(new Runnable() {
                @Override
                public void run() {
                    lameRecorder.startRecording(path);
                }
            });
            return true;
        } catch (Exception e) {
            lameRecorder.stopRecording();
            e.printStackTrace();
            LogUtil.e(true, "exception:{}", e.getMessage());
            return false;
        }
    }

    public void stopRecording() {
        lameRecorder.stopRecording();
        // Stops the encoder before caching so the cached copy holds the finished file.
        AppTools.getAppCache().cacheToDisc(fileName, new File(path));
    }

    public int getVolumeLevel() {
        return lameRecorder.getVolumeLevel();
    }

    public boolean hasFile() {
        byte[] bytes = AppTools.getAppCache().getBytes(fileName);
        // A clip counts as present only if the cached copy holds more than 6 bytes, so an empty or
        // near-empty file reads as absent.
        return bytes != null && bytes.length > 6;
    }

    /**
     * Returns the cache store's path for the clip, not the raw recording path.
     */
    public String getVoicePath() {
        return AppTools.getAppCache().getPath(fileName);
    }

    public void delete() {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
        // Removes both the raw file and its cached copy.
        AppTools.getAppCache().remove(fileName);
    }
}
