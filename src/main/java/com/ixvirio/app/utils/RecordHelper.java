/*
 * Records microphone audio as AMR-NB to a caller-given path through one MediaRecorder held by a
 * singleton. The recorder is built on startRecord and released and nulled after stopRecording or a
 * failed start, so getRecorder returns null between recordings.
 */
package com.ixvirio.app.utils;

import android.annotation.TargetApi;
import android.media.MediaRecorder;
import android.os.Build;

/**
 * 录音管理器
 * 
 */
public class RecordHelper {

	/**
	 * setMaxDuration takes milliseconds, so one recording is capped at 60 seconds.
	 */
	private static final int MAX_DURATION_MS = 60 * 1000;

	private static RecordHelper instance = null;
	private MediaRecorder mRecorder = null;
	
	private IAudioListener callback = null;

	public void setVolumeChangeCallback(IAudioListener callback) {
		this.callback = callback;
	}

	public static RecordHelper getInstance() {
		if (instance == null) {
			instance = new RecordHelper();
		}
		return instance;
	}

	private RecordHelper() {
	}

	@TargetApi(10)
	private void initRecorder() {
		// Configuration runs only when no recorder exists; setOutputFile is then applied on every
		// start.
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			}
			mRecorder
					.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			mRecorder.setMaxDuration(MAX_DURATION_MS);
		}
	}

	public void startRecord(String path) {
		initRecorder();
		mRecorder.setOutputFile(path);
		try {
			mRecorder.prepare();
			mRecorder.start();
		} catch (Exception e) {
			e.printStackTrace();
			mRecorder.release();
			mRecorder = null;
			return;
		}
		// callback must be set before this call, or it throws. It is called only if prepare and
		// start succeeded.
		callback.recordVolumeControll();
	}

	/**
	 * 结束录音
	 */
	public void stopRecording() {
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} finally {
				// The finally releases even when stop throws, but that exception still reaches the
				// caller.
				mRecorder.release();
				mRecorder = null;
			}
		}
	}
	
	public MediaRecorder getRecorder(){
		return mRecorder;
	}

	public interface IAudioListener {
		void recordVolumeControll();
	}
}
