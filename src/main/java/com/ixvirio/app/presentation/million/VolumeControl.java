package com.ixvirio.app.presentation.million;

import android.content.Context;
import android.media.AudioManager;

import com.dorrotro.lib.log.LogUtil;

/**
 * 控制音量大小
 */
public class VolumeControl {
    //当前音量
    private int curVolume;
    /**
     * Set only after a level has been saved, so closeMusicVolume never restores a curVolume that
     * was never read.
     */
    private boolean isManualOpenVolume = false;

    /**
     * 音量低于系统最大值的一半时，调整为最大值的一半
     */
    public void openMusicVolume(Context context) {
        LogUtil.d("openMusicVolume()");
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (!isManualOpenVolume) {
                curVolume = volume;
                isManualOpenVolume = true;
            }
            int max_volume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            LogUtil.d("openMusicVolume() curVolume={} max_volume={}", volume, max_volume);
            // The previous level is saved unless one is already saved and not yet restored. The
            // volume is raised to half the maximum
            // only when it is below that, using integer division: a maximum of 15 gives 7. Flag 0
            // means no volume UI is shown.
            if (volume < max_volume / 2) {
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max_volume * 1 / 2, 0);
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }

    /**
     * 返回之前备份的音量
     */
    public void closeMusicVolume(Context context) {
        try {
            // Restores the level saved by openMusicVolume. The flag is then cleared, so the next
            // openMusicVolume saves a fresh level.
            if (isManualOpenVolume) {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, curVolume, 0);
                isManualOpenVolume = false;
            }
        } catch (Exception e) {
            LogUtil.e(e, "");
        }
    }
}
