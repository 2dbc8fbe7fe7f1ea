/*
 * Runs a press-and-hold voice recorder on a button. A press darkens the button, adds a
 * VoicePanelFragment under a fixed tag and starts recording to a new timestamped file. The panel's
 * VU and timer updates start when the recorder reports volume through onVolumeChange. Before a
 * timeout, release makes the panel send the file (as a reply when setMessage gave a parent),
 * removes the panel and stops the recorder, while cancel does the same without sending. If the
 * panel's timer reaches its limit first, recordTimeoutCallback does that work and isTimeout makes
 * the later release skip it.
 */
package com.ixvirio.app.classes.fragment;

import android.app.Activity;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvirio.app.R;
import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.utils.Recorder;

import java.io.File;

public class SpeechFragment extends Fragment implements
		Recorder.RecorderListener, VoicePanelFragment.IVoicePanelListener {

	/**
	 * Tag for the panel; changeVoicePanelState looks it up so a press does not add a second panel
	 * while one is still attached.
	 */
	private final static String VOICEPANEL = "VoicePanelFragment";
	private VoicePanelFragment voicePanelFragment = null;
	private FragmentActivity fragmentActivity = null;
	private Button btnSpeech = null;
	/**
	 * Replaced on every press by a millisecond-timestamped name, so each recording gets its own
	 * file.
	 */
	private String tempPath = IxvirioConst.VOICE_BASE_PATH + File.separator + "ixvirio.amr";
	/**
	 * Set once the panel's timer passes 60s, so the next release or cancel skips sending, removing
	 * and stopping, which the timeout already did; each press clears it.
	 */
	private boolean isTimeout = false;
	/**
	 * Passed to the panel when sending: null sends a new message, non-null sends a reply to it.
	 */
	private Message message = null;

	private IHomeBar1SendVoiceListener callback = null;

	public interface IHomeBar1SendVoiceListener {
		public void onSendVoice();
	}

	public void setCallback(IHomeBar1SendVoiceListener l) {
		callback = l;
	}

	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be a FragmentActivity, because the panel is added through its support
		// fragment manager; any other Activity makes this cast throw.
		fragmentActivity = (FragmentActivity) activity;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_speech, container, false);
		initViews(view);
		// Lets the recorder's volume callback start the panel's VU and timer updates.
		Recorder.getInstance().setVolumeChangeCallback(this);
		return view;
	}

	private void initViews(View view) {
		btnSpeech = view.findViewById(R.id.button_homebar1_speech);
		btnSpeech.setOnTouchListener(touchListener);
		changeButtonState(false);
	}

	private void changeVoicePanelState(boolean needShow) {
		if (needShow) {
			if (fragmentActivity.getSupportFragmentManager().findFragmentByTag(
					VOICEPANEL) == null) {
				FragmentTransaction ft = fragmentActivity
						.getSupportFragmentManager().beginTransaction();
				voicePanelFragment = new VoicePanelFragment();
				voicePanelFragment.setCallback(this);
				ft.add(R.id.layout_voice_panel, voicePanelFragment, VOICEPANEL);
				ft.commit();
			}
		} else {
			FragmentTransaction ft = fragmentActivity
					.getSupportFragmentManager().beginTransaction();
			// Removes the instance stored when it was added; the tag is only checked when showing.
			ft.remove(voicePanelFragment);
			ft.commit();
		}
	}

	private void changeButtonState(boolean isRecording) {
		// 4x5 color matrix where R, G and B keep their value plus an offset of -50, so a channel
		// of 200 becomes 150 and the pressed button looks darker; BT_NOT_SELECTED is the identity.
		float[] BT_SELECTED = new float[] { 1, 0, 0, 0, -50, 0, 1, 0, 0, -50,
				0, 0, 1, 0, -50, 0, 0, 0, 1, 0 };
		float[] BT_NOT_SELECTED = new float[] { 1, 0, 0, 0, 0, 0, 1, 0, 0, 0,
				0, 0, 1, 0, 0, 0, 0, 0, 1, 0 };

		if (isRecording) {
			btnSpeech.getBackground().setColorFilter(
					new ColorMatrixColorFilter(BT_SELECTED));
			btnSpeech.setText("松开 停止");
		} else {
			btnSpeech.getBackground().setColorFilter(
					new ColorMatrixColorFilter(BT_NOT_SELECTED));
			btnSpeech.setText("按住 说话");
		}
	}

	private View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				changeButtonState(true);
				changeVoicePanelState(true);
				tempPath = IxvirioConst.VOICE_BASE_PATH + File.separator
						+ System.currentTimeMillis() + ".amr";
				Recorder.getInstance().startRecord(tempPath);
				isTimeout = false;
				break;
			case MotionEvent.ACTION_UP:
				changeButtonState(false);
				// After a timeout, release only resets the button and notifies the callback.
				if (!isTimeout) {
					// Timers stop first, so the seconds count that sendVoiceMessage checks no
					// longer grows.
					voicePanelFragment.removeAllCallbacksFromHandler();
					voicePanelFragment.sendVoiceMessage(message, tempPath);
					changeVoicePanelState(false);
					Recorder.getInstance().stopRecording();
				}
				// Runs on every release, whether this release or the timeout sent the message.
				if (callback != null) {
					callback.onSendVoice();
				}
				break;
			case MotionEvent.ACTION_CANCEL:
				changeButtonState(false);
				// Cancel ends recording and hides the panel without calling sendVoiceMessage.
				if (!isTimeout) {
					voicePanelFragment.removeAllCallbacksFromHandler();
					changeVoicePanelState(false);
					Recorder.getInstance().stopRecording();
				}
				break;
			case MotionEvent.ACTION_MOVE:
				int[] location = new int[2];
				// The panel compares the touch point, relative to the button, with the VU layout's
				// screen position, so it needs the button's screen origin.
				btnSpeech.getLocationOnScreen(location);
				voicePanelFragment.changePanelStateOnMoving(
						(int) event.getX(), (int) event.getY(), location);
				break;
			default:
				break;
			}
			// Returning false lets the button's own touch handling run as well; as a clickable
			// view it keeps getting the move and up events of the gesture.
			return false;
		}
	};

	@Override
	public void onVolumeChange() {
		voicePanelFragment.updateImageWithVolume();
		voicePanelFragment.updateRecordTimer();
	}

	@Override
	public void recordTimeoutCallback() {
		// Same steps as a release; the flag stops the coming release or cancel from repeating
		// them.
		isTimeout = true;
		voicePanelFragment.removeAllCallbacksFromHandler();
		voicePanelFragment.sendVoiceMessage(message, tempPath);
		changeVoicePanelState(false);
		Recorder.getInstance().stopRecording();
	}

	/**
	 * 传入Message，用于发送语音回复
	 * 
	 * @param message
	 */
	public void setMessage(Message message) {
		this.message = message;
	}
}
