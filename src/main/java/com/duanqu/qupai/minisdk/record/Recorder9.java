/*
 * Runs one recording session. startRecord builds a VideoRecorderTask, attaches a configured
 * VideoWriter to the optional video source and an AudioWriter to the required audio source, starts
 * the task, then starts both sources from one shared start time. stopRecord stops the sources,
 * sends end of stream to each writer, stores the clip duration and stops the task. Progress,
 * completion and error callbacks from the source and the task are posted to _Handler, so
 * OnFeedbackListener runs on the thread that built this object. The sources, output path and
 * encoder must be set before startRecord.
 */
package com.duanqu.qupai.minisdk.record;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.duanqu.qupai.camera.MediaCodecRecorder;
import com.duanqu.qupai.camera.VideoSource;
import com.duanqu.qupai.media.AudioCapture;
import com.duanqu.qupai.media.ColorRange;
import com.duanqu.qupai.minisdk.RecorderInterface;
import com.duanqu.qupai.minisdk.util.DebugUtil;
import com.duanqu.qupai.quirks.Quirk;
import com.duanqu.qupai.quirks.QuirksStorage;
import com.duanqu.qupai.recorder.AudioWriter;
import com.duanqu.qupai.recorder.VideoRecorderTask;
import com.duanqu.qupai.recorder.VideoWriter;
import com.duanqu.qupai.utils.ProgressIndicator;

public class Recorder9 {

	public static final String TAG = "Recorder9";

	private VideoSource _VideoSource;

	private AudioCapture _AudioSource;

	/**
	 * Read only when assembleAudioRecorder builds a writer, so a change takes effect at the next
	 * startRecord.
	 */
	private String audioEncoder = "aac";

	public void setAudioEncoder(String audioEncoder) {
		this.audioEncoder = audioEncoder;
	}

	private OnFeedbackListener _FeedbackListener;

	private String _OutputPath;

	private String mFormat;

	MediaCodecRecorder mRecorder = null;

	public void setFeedbackListener(OnFeedbackListener feedbackListener) {
		_FeedbackListener = feedbackListener;
	}

	public void setVideoSource(VideoSource videoSource) {
		_VideoSource = videoSource;
	}

	public void setAudioSource(AudioCapture audioSource) {
		_AudioSource = audioSource;
	}

	public void setRecorder(MediaCodecRecorder recorder) {
		mRecorder = recorder;
	}

	public void setOutputPath(String outputPath, String format) {
		_OutputPath = outputPath;
		mFormat = format;
	}

	private State _State = State.IDLE;

	public State getState() {
		return _State;
	}

	private void setState(State state) {
		_State = state;
	}

	/**
	 * Set by stopRecord from the video source when one exists, otherwise from the audio writer in
	 * milliseconds.
	 */
	private long _ClipDuration;

	public long getClipDuration() {
		return _ClipDuration;
	}

	private ProgressIndicator.ProgressListener mRecordProgressListener = new ProgressIndicator.ProgressListener() {

		@Override
		public void onProgress(long currentDurationInMillisecond) {
			Log.e(TAG, "onProgress" + currentDurationInMillisecond);
			// Narrowed to int for arg1, so a value past 2147483647 ms, about 24.8 days, would
			// wrap.
			_Handler.obtainMessage(WHAT_VIDEO_PROGRESS,
					(int) currentDurationInMillisecond, 0).sendToTarget();
		}

		@Override
		public void onLimitReached() {
			Log.e(TAG, "onLimitReached");

		}
	};

	public RecorderInterface.ReturnCode startRecord(int rotation, int fps,
			int bps, int gop, int quality) {
		RecorderInterface.ReturnCode state = RecorderInterface.ReturnCode.ERROR_UNKNOWN;
		// Needs an audio source, plus a ready video source if one is set; otherwise nothing is
		// built and state stays IDLE.
		if (!isReady())
			return RecorderInterface.ReturnCode.ERROR_UNKNOWN;

		// A new task is created for each recording; onDestroy and the completion handler only see
		// the latest one.
		task = new VideoRecorderTask();

		task.setFeedbackListener(taskListener);
		task.setOutPut(_OutputPath, mFormat);

		if (_VideoSource != null)
			assemblePreviewRecorder(task, rotation, fps, bps, gop, quality);

		assembleAudioRecorder(task);

		int code = task.start();

		// Any nonzero start code is reported as ERROR_VIDEOENCODEPARAM, and the sources are never
		// started.
		if (code != 0)
			return RecorderInterface.ReturnCode.ERROR_VIDEOENCODEPARAM;
		// start time in microseconds
		long beginNano = System.nanoTime() / 1000L;

		// Both sources get the same beginNano, so audio and video timestamps share one origin.
		if (_VideoSource != null)
			_VideoSource.start(beginNano);

		_AudioSource.setStartTime(beginNano);
		_AudioSource.start();

		setState(State.STARTED);
		DebugUtil.logE("dang", "dangstart finish");
		state = RecorderInterface.ReturnCode.SUCCESS;
		return state;
	}

	public void stopRecord() {
		if (_VideoSource != null) {
			// Each source is stopped before its writer gets end of stream; the video writer is
			// detached before writeEOS, the audio writer after it.
			_VideoSource.stop();

			VideoWriter writer = _VideoSource.getVideoWriter();

			_VideoSource.setVideoWriter(null);
			if (writer != null)
				writer.writeEOS();

			_ClipDuration = _VideoSource.getDuration();
		}
		if (_AudioSource != null) {
			_AudioSource.stop();

			AudioWriter writer = _AudioSource.getAudioWriter();
			if (writer != null)
				writer.writeEOS();
			_AudioSource.setAudioWriter(null);

			// Audio-only case: the duration comes from the audio writer, and only when one was
			// attached.
			if (_VideoSource == null && writer != null)
				_ClipDuration = writer.getDurationMilli();
		}
		// Drops queued progress so the listener hears no progress after stop.
		_Handler.removeMessages(WHAT_VIDEO_PROGRESS);

		if (task != null && task.isRecording())
			task.stop();
		setState(State.IDLE);

	}

	public static enum State {
		IDLE, STARTED,
	}

	private static final int WHAT_VIDEO_PROGRESS = 1;

	private static final int WHAT_RECORDER_COMPLETE = 2;
	private static final int WHAT_RECORDER_ERROR = 4;

	/**
	 * Every case dereferences _FeedbackListener, so setFeedbackListener must be called before
	 * recording. On completion the task is released before the listener is told. Returning false
	 * lets Handler run its own handleMessage as well.
	 */
	private final Handler.Callback _StateCallback = new Handler.Callback() {

		@Override
		public boolean handleMessage(Message msg) {
			Recorder9 recorder = Recorder9.this;
			switch (msg.what) {
			case WHAT_VIDEO_PROGRESS:
				long time = msg.arg1;
				recorder._FeedbackListener.onProgress(recorder, time);
				break;
			case WHAT_RECORDER_COMPLETE:

				if (recorder.task != null)
					recorder.task.release();

				recorder._FeedbackListener.OnCompletion(recorder);

				break;

			case WHAT_RECORDER_ERROR:
				int error = msg.arg1;
				recorder._FeedbackListener.onError(recorder, error);
				break;
			default:
				break;
			}
			return false;
		}

	};

	/**
	 * Built without a Looper argument, so it binds to the Looper of the constructing thread, which
	 * must have one.
	 */
	private final Handler _Handler = new Handler(_StateCallback);

	private void configureVideo(VideoWriter writer, int rotation, int fps,
			int bps, int gop, int quality) {

		int rw = _VideoSource.getWidth();
		int rh = _VideoSource.getHeight();
		final ColorRange range = (ColorRange) QuirksStorage
				.get(Quirk.CAMERA_COLOR_RANGE);

		Rect c = _VideoSource.getDataCrop();
		int ow = 0;
		int oh = 0;

		// A quarter-turn swaps the crop sides: a 640x480 crop at rotation 90 gives ow 480 and oh
		// 640.
		if (rotation == 90 || rotation == 270) {
			oh = c.width();
			ow = c.height();
		} else {
			ow = c.width();
			oh = c.height();
		}
		// Raises any rate below 100 to 100, so 0 or -5 becomes 100.
		if (bps < 100) {
			bps = 100;
		}

		
		writer.miniConfigure(rw, rh, c.left, c.top, ow, oh, -100,
				rotation, fps, range.value, bps, gop, quality);
	}

	private void assemblePreviewRecorder(VideoRecorderTask task, int rotation,
			int fps, int bps, int gop, int quality) {

		VideoWriter writer = new VideoWriter();
		// The listener is attached on each assembly, so every recording reports progress through
		// mRecordProgressListener.
		_VideoSource.setProgressListener(mRecordProgressListener);
		configureVideo(writer, rotation, fps, bps, gop, quality);
		_VideoSource.setVideoWriter(writer);

	}

	private void assembleAudioRecorder(VideoRecorderTask task) {

		// Configured from the source's sample rate and channel count so the writer matches the
		// captured data.
		final AudioWriter writer = new AudioWriter(audioEncoder);
		writer.configure(_AudioSource.getSampleRate(),
				_AudioSource.getChannelCount());
		_AudioSource.setAudioWriter(writer);

	}

	public static interface OnFeedbackListener {
		public void onProgress(Recorder9 r, long time);

		public void OnCompletion(Recorder9 r);

		public void onError(Recorder9 r, int error);
	}

	VideoRecorderTask task;

	/**
	 * Task callbacks are forwarded as messages, so the listener runs on _Handler's thread,
	 * whatever thread the task calls from.
	 */
	private VideoRecorderTask.OnFeedbackListener taskListener = new VideoRecorderTask.OnFeedbackListener() {

		@Override
		public void OnCompletion() {
			Log.e(TAG, "OnCompletion");
			_Handler.obtainMessage(WHAT_RECORDER_COMPLETE).sendToTarget();
		}

		@Override
		public void onError(int error) {
			Log.e(TAG, "onError" + error);
			_Handler.obtainMessage(WHAT_RECORDER_ERROR, error, 0).sendToTarget();
		}

	};

	private boolean isReady() {
		boolean ready = _AudioSource != null;

		if (_VideoSource != null)
			ready = ready && _VideoSource.isReady();

		return ready;
	}

	/**
	 * Only stops a still-running task; unlike stopRecord it leaves the sources, writers and state
	 * as they are.
	 */
	public void onDestroy() {
		if (task != null)
			if (task.isRecording())
				task.stop();
	}

}
