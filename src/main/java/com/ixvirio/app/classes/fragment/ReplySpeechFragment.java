/*
 * Press-and-hold voice replies: pressing the button starts the shared Recorder on a new
 * timestamped file and shows the activity's voice panel, and releasing sends that file against the
 * current Message through the panel, then stops recording. The Recorder reports volume changes,
 * which refresh the panel's image and timer. It also reports a timeout, which sends and stops on
 * its own and sets isTimeout so the following release does not send a second time. A cancelled
 * gesture stops recording without sending. tempPath and isTimeout are shared between the touch
 * listener and the Recorder callbacks.
 */
package com.ixvirio.app.classes.fragment;

import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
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

public class ReplySpeechFragment extends Fragment implements
        Recorder.RecorderListener, VoicePanelFragment.IVoicePanelListener {
    private final static String VOICEPANEL = "VoicePanelFragment";

    private VoicePanelFragment voicePanelFragment = null;
    private Button btnSpeech = null;
    /**
     * Only a default; ACTION_DOWN replaces it with "<voice base path>/<current millis>.amr" before
     * each recording, so each recording gets its own file.
     */
    private String tempPath = new StringBuilder(String.valueOf(IxvirioConst.VOICE_BASE_PATH)).append(File.separator).append("ixvirio.amr").toString();
    /**
     * Set by recordTimeoutCallback and cleared on each press; while true, release and cancel skip
     * the send and stop steps that the timeout already performed.
     */
    private boolean isTimeout = false;
    private Message message = null;
    private ReplyBarSendVoiceListener callback = null;

    public interface ReplyBarSendVoiceListener {
        public void onSendVoice();
    }

    public void setCallback(ReplyBarSendVoiceListener callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_speech, container, false);

        initViews(view);

        // Registers on the Recorder singleton so that onVolumeChange and recordTimeoutCallback
        // reach this fragment.
        Recorder.getInstance().setVolumeChangeCallback(this);

        return view;
    }

    private void initViews(View view) {
        // Looked up in the activity's fragment manager, so the activity layout must already hold a
        // VoicePanelFragment with this id when this view is created.
        voicePanelFragment = (VoicePanelFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_voice_panel);
        voicePanelFragment.setCallback(this);

        btnSpeech = view.findViewById(R.id.button_homebar1_speech);
        btnSpeech.setOnTouchListener(touchListener);

        // Start in the idle look: identity color filter and the idle label.
        changeButtonState(false);
    }

    private void changeVoicePanelState(boolean needShow) {
        if (needShow) {
            getActivity().findViewById(R.id.layout_voice_panel).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.layout_voice_panel).setVisibility(View.GONE);
        }
    }

    private void changeButtonState(boolean isRecording) {
        // ColorMatrix in 4x5 row form: each channel is kept and 50 is subtracted from red, green
        // and blue, darkening the button background while recording; BT_NOT_SELECTED is the
        // identity matrix that restores it.
        float[] BT_SELECTED = new float[]
                {1, 0, 0, 0, -50, 0, 1, 0, 0, -50, 0, 0, 1, 0, -50,
                        0, 0, 0, 1, 0};

        float[] BT_NOT_SELECTED = new float[]
                {1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 1, 0,
                        0, 0, 0, 0, 1, 0};

        if (isRecording) {
            btnSpeech.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_SELECTED));
            btnSpeech.setText("松开 停止");
        } else {
            btnSpeech.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_NOT_SELECTED));
            btnSpeech.setText("按住 说话");
        }
    }

    @Override
    public void onVolumeChange() {
        voicePanelFragment.updateImageWithVolume();
        voicePanelFragment.updateRecordTimer();
    }

    @Override
    public void recordTimeoutCallback() {
        isTimeout = true; // 设置超时状态
        voicePanelFragment.removeAllCallbacksFromHandler();  // 移除Handler

        // 发送语音消息
        voicePanelFragment.sendVoiceMessage(message, tempPath);

        // Because the panel is hidden and recording stopped here, the later ACTION_UP only resets
        // the button and calls the listener.
        changeVoicePanelState(false);
        Recorder.getInstance().stopRecording();    // 结束录音
    }

    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    changeButtonState(true);
                    changeVoicePanelState(true);

                    // 开始录音
                    tempPath = new StringBuilder(String.valueOf(IxvirioConst.VOICE_BASE_PATH))
                            .append(File.separator)
                            .append(System.currentTimeMillis())
                            .append(".amr")
                            .toString();


                    Recorder.getInstance().startRecord(tempPath);
                    isTimeout = false;
                    break;
                }

                // The listener below is called on every release, including one that follows a
                // timeout, when the send already happened in recordTimeoutCallback.
                case MotionEvent.ACTION_UP: {
                    changeButtonState(false);

                    // 未超时发送语音消息
                    if (!isTimeout) {
                        voicePanelFragment.removeAllCallbacksFromHandler();  // 移除Handler

                        // 发送语音消息
                        voicePanelFragment.sendVoiceMessage(message, tempPath);
                        changeVoicePanelState(false);
                        Recorder.getInstance().stopRecording();    // 结束录音
                    }

                    // 回调
                    if (callback != null) {
                        callback.onSendVoice();
                    }

                    break;
                }

                // A cancelled gesture, such as a parent view taking over the touch, sends nothing
                // but still stops recording unless the timeout already did.
                case MotionEvent.ACTION_CANCEL: {
                    changeButtonState(false);

                    if (!isTimeout) {
                        voicePanelFragment.removeAllCallbacksFromHandler();  // 移除Handler
                        changeVoicePanelState(false);
                        Recorder.getInstance().stopRecording();    // 结束录音
                    }

                    break;
                }

                // Passes the touch point, which is relative to the button, together with the
                // button's screen position so the panel can update for the finger's position.
                case MotionEvent.ACTION_MOVE: {
                    int[] location = new int[2];
                    btnSpeech.getLocationOnScreen(location);
                    voicePanelFragment.changePanelStateOnMoving((int) event.getX(), (int) event.getY(), location);
                }
            }

            // Returning false leaves the event to the button's own touch handling as well.
            return false;
        }
    };

    /**
     * The Message that the next recording is sent against; it is passed to sendVoiceMessage as it
     * stands, including null.
     */
    public void setMessage(Message message) {
        this.message = message;
    }
}
