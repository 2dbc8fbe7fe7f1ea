/*
 * Records microphone audio, AMR-NB encoded and capped at 60 seconds, to a caller-given path
 * through one MediaRecorder held by a singleton. The recorder is built on startRecord and released
 * and nulled after stopRecording or a failed start, so getRecorder returns null between
 * recordings.
 */
package com.ixvirio.app.utils;

import android.annotation.TargetApi;
import android.media.MediaRecorder;
import android.os.Build;

/**
 * 录音管理器
 * 
 */
public class Recorder {

	private static final int MAX_DURATION_MS = 60 * 1000;

	private static Recorder instance = null;
	private MediaRecorder mRecorder = null;

	private RecorderListener callback = null;

	public void setVolumeChangeCallback(RecorderListener callback) {
		this.callback = callback;
	}

	public static Recorder getInstance() {
		if (instance == null) {
			instance = new Recorder();
		}
		return instance;
	}

	private Recorder() {
	}

	@TargetApi(10)
	private void initRecorder() {
		if (mRecorder == null) {
			mRecorder = new MediaRecorder();
			mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD_MR1) {
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			} else {
				// Below API 10 the 3GP container is used; the encoder is AMR-NB either way.
				mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			}
			mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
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
		}
		// Runs even after a failed start; a null listener is skipped and anything it throws is
		// swallowed.
		if (callback != null) {
			try {
				callback.onVolumeChange();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * 结束录音
	 */
	public void stopRecording() {
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
			mRecorder.release();
			mRecorder = null;
		}
	}

	public MediaRecorder getRecorder() {
		return mRecorder;
	}

	public interface RecorderListener {
		void onVolumeChange();
	}
}
