/*
 * Plays the app's notification sounds, its vibration and its alarm from one shared instance. On
 * creation it loads two short clips into a SoundPool and prepares a MediaPlayer for the alarm.
 * play vibrates when the vibrate setting is on. The alarm goes through the MediaPlayer. Any other
 * sound plays only when the sound setting is on: the requested clip plays if the app is in the
 * foreground with the screen unlocked, and otherwise the new_msg_out clip plays. For each id, the
 * stream that was started is remembered so that a later play or stop can halt it.
 */
package com.ixvirio.app.helper;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Vibrator;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.prefs.UserPrefs;
import com.ixvirio.app.utils.IxvirioFun;

import java.io.IOException;
import java.util.HashMap;

public class SoundHelper {
    /**
     * These ids are the class's own keys for the two maps, not SoundPool sample or stream ids.
     * SOUND_ALARM has no clip in the pool.
     */
    public static int SOUND_NEW_MSG = 2;
    public static int SOUND_NEW_MSG_OUT = 3;
    public static int SOUND_ALARM = 1;
    private Vibrator vibrator;
    private static SoundHelper instance = null;

    /**
     * Maps each sound id to the sample id returned by SoundPool.load.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> soundPoolMap = new HashMap<Integer, Integer>();

    /**
     * Maps each sound id to the stream id of its most recent play, and is used to stop that
     * stream.
     */
    @SuppressLint("UseSparseArrays")
    private HashMap<Integer, Integer> soundPoolMapPlaying = new HashMap<Integer, Integer>();

    private MediaPlayer mMediaPlayer = null;

    private SoundHelper() {
        // At most four pool streams sound at once, all on the music stream.
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        soundPoolMap.put(SOUND_NEW_MSG, soundPool.load(Ixvirio.getInstance(), R.raw.new_msg, 1));
        soundPoolMap.put(SOUND_NEW_MSG_OUT, soundPool.load(Ixvirio.getInstance(), R.raw.new_msg_out, 1));
        vibrator = (Vibrator) Ixvirio.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        //play alarm
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            AssetFileDescriptor file = Ixvirio.getInstance().getResources().openRawResourceFd(R.raw.alarm);
            mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            file.close();
            // Preparing here means play can start the alarm at once. If setting the data source
            // fails, the stack trace is printed and the player stays unprepared.
            mMediaPlayer.prepare();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * The instance is built on the first call, and that first call loads all the sounds.
     */
    public static SoundHelper getInstance() {
        if(instance == null){
            synchronized(SoundHelper.class){
                instance = new SoundHelper();
            }
        }
        return instance;
    }

    private SoundPool soundPool;

    public void play(int soundId){
        try {
        	
        	if (UserPrefs.getBoolean("setting_vibrate", true)) {
        		// The pattern waits 200 ms, vibrates for 150 ms, pauses for 100 ms and vibrates
        		// for 80 ms. The -1 means it does not repeat. This runs for every sound id, the
        		// alarm included.
        		long[] pattern = {200L, 150L, 100L, 80L};
        		vibrator.vibrate(pattern, -1);
        	}
			
            // Halting the earlier stream for the same id keeps repeated notifications from
            // overlapping.
            if(soundPoolMapPlaying.get(soundId) != null){
                soundPool.stop(soundPoolMapPlaying.get(soundId));
            }
            if (soundId == SOUND_ALARM) {
                mMediaPlayer.start();
            } else {
            	if (UserPrefs.getBoolean("setting_sound", true)) {
	                if(!isScreenLocked() && IxvirioFun.isAppOnForeground()){
	                    AudioManager am = (AudioManager) Ixvirio.getInstance().getSystemService(Context.AUDIO_SERVICE);
	                    // Pool volume follows the ringer setting as a fraction. For example, a
	                    // ring volume of 5 with a maximum of 7 plays at about 0.71, and a ring
	                    // volume of 0 plays silently.
	                    float audioMaxVolumn = am.getStreamVolume(AudioManager.STREAM_RING) / (float) am.getStreamMaxVolume(AudioManager.STREAM_RING);
	                    int soundIdTemp = soundPool.play(soundPoolMap.get(soundId), audioMaxVolumn, audioMaxVolumn, 1, 0, 1f);
	                    soundPoolMapPlaying.put(soundId, soundIdTemp);                }else{
	                    AudioManager am = (AudioManager) Ixvirio.getInstance().getSystemService(Context.AUDIO_SERVICE);
	                    float audioMaxVolumn = am.getStreamVolume(AudioManager.STREAM_RING) / (float) am.getStreamMaxVolume(AudioManager.STREAM_RING);
	                    // The new_msg_out clip is stored under the requested id, so stop(soundId)
	                    // still halts it. An id with no loaded clip makes get return null, which
	                    // throws when unboxed and is printed by the catch.
	                    int soundIdTemp = soundPool.play(soundPoolMap.get(SOUND_NEW_MSG_OUT), audioMaxVolumn, audioMaxVolumn, 1, 0, 1f);
	                    soundPoolMapPlaying.put(soundId, soundIdTemp);
	                }
            	}
            }
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    public void stop(int soundId){
        try {
        	if(soundPoolMapPlaying.get(soundId) != null) {
        		soundPool.stop(soundPoolMapPlaying.get(soundId));
        	}
        	
        	// Pausing, rather than stopping, keeps the player prepared. Seeking back to 0 makes
        	// the next start play from the beginning.
        	if (mMediaPlayer != null) {
				if (mMediaPlayer.isPlaying()) {
					mMediaPlayer.pause();
				}
				if (mMediaPlayer.getCurrentPosition() != 0) {
					mMediaPlayer.seekTo(0);
				}
			}
        } catch (Exception e) {

        }
    }

    private final boolean isScreenLocked(){
        KeyguardManager mKeyguardManager = (KeyguardManager) Ixvirio.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        return mKeyguardManager.inKeyguardRestrictedInputMode();
    }
    
    /**
     * Returns false when the alarm player was never created.
     */
    public boolean isPlayAlarm(){
    	return (mMediaPlayer != null)?mMediaPlayer.isPlaying():false;
    }
}
