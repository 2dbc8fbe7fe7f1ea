/*
 * Wraps AudioManager to read and set one stream's volume, music by default. It reports each system
 * volume broadcast as an increase or a decrease. Setting a listener registers a broadcast receiver
 * through AppTools, and unregisterReceiver removes it. On each broadcast the receiver compares the
 * stream's current volume with the last value it saw, held in curVolume.
 */
package com.ixvirio.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;

public class SystemVolumeHelper {
    private AudioManager mAudioManager;
    private int mStreamType = AudioManager.STREAM_MUSIC;
    private OnVolumeChangedListener mOnVolumeChangedListener;
    private VolumeReceiver mVolumeReceiver;
    /**
     * Tracks registration so registerReceiver adds the receiver only once until unregisterReceiver
     * resets this flag.
     */
    private boolean isRegisterReceiver = false;
    private Context context;


    public SystemVolumeHelper(Context context) {
        this.context = context;
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void registerReceiver() {
        if (!isRegisterReceiver) {// 防止重复注册
            mVolumeReceiver = new VolumeReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.media.VOLUME_CHANGED_ACTION");
            AppTools.registerReceiver(true, mVolumeReceiver, filter);
            isRegisterReceiver = true;
        }
    }

    public void setVolume(int Volume) {
        // FLAG_PLAY_SOUND asks the system to play its volume feedback sound with the change.
        mAudioManager.setStreamVolume(mStreamType, Volume,
                AudioManager.FLAG_PLAY_SOUND);
    }

    public int getVolume() {
        return mAudioManager.getStreamVolume(mStreamType);
    }

    public void setStreamType(int streamType) {
        this.mStreamType = streamType;
    }

    public int getStreamType() {
        return mStreamType;
    }

    public void setOnVolumeChangedListener(
            OnVolumeChangedListener onVolumeChangedListener) {
        mOnVolumeChangedListener = onVolumeChangedListener;
        // Setting a listener also starts listening, so callers need no separate registerReceiver
        // call.
        registerReceiver();
    }

    /**
     * Starts at 0, so the first broadcast with any volume above 0 is reported as an increase.
     */
    private int curVolume;

    public void unregisterReceiver() {
        AppTools.unregisterReceiver(true, mVolumeReceiver);
        isRegisterReceiver = false;
    }

    private class VolumeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The volume read below is always for mStreamType, whichever stream the broadcast was
            // about.
            if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
                LogUtil.d("VolumeReceiver StreamType {}", getStreamType());
                if (mOnVolumeChangedListener != null) {
                    int volume = getVolume();
                    // An equal volume goes to the decrease branch. For example, from 5 a broadcast
                    // at 7 reports an increase, and a second one at 7 reports a decrease.
                    if (curVolume < volume) {
                        mOnVolumeChangedListener.onVolumeIncreaseChanged(volume);
                    } else {
                        mOnVolumeChangedListener.onVolumeDecreaseChanged(volume);
                    }
                    curVolume = volume;
                }
            }
        }
    }

    public interface OnVolumeChangedListener {
        /**
         * System volume increase
         * @param curVolume Now volume
         */
        void onVolumeIncreaseChanged(int curVolume);

        /**
         * System volume decrease
         * @param curVolume Now volume
         */
        void onVolumeDecreaseChanged(int curVolume);
    }
}
