/*
 * Shows a hold-to-talk bar over the home screen and records a voice clip while the button is held,
 * for at most 60 seconds. Pressing starts a VoiceRecorder and a RecordCountDownTimer; the timer's
 * ticks update the elapsed seconds and a volume meter, and releasing stops both. On release the
 * clip is sent and the fragment removed; a clip under 3 seconds is deleted instead, and a
 * cancelled gesture sends nothing. Dragging over the status panel sets isCancel. If the timer runs
 * out it sends the clip and removes the fragment itself, and isTimeout tells the touch handler not
 * to act again.
 */
package com.ixvirio.app.classes.home.BottomBar;

import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.helper.VoiceRecorder;
import com.ixvirio.app.utils.UiUtils;

/**
 * 首页的语音发送Fragment
 */
public class VoiceSenderFragment extends Fragment {
    /**
     * Used both as the fragment tag and as the back-stack entry name, so show and remove must
     * agree on it.
     */
    public static String TAG = "voice_sender_fragment";
    /**
     * In seconds; startRecord converts it to milliseconds for the timer and onTick uses it to
     * derive elapsed time.
     */
    private final static int MAX_RECORD_TIME = 60;

    /* View of this Fragment */
    private RelativeLayout layout;
    private Button voiceButton;
    private ImageButton closeButton;
    /* View of the status panel */
    private RelativeLayout voicePanel;
    private TextView voicePanelRecordTime = null;
    private TextView voicePanelHint = null;
    private RelativeLayout voicePanelMic = null;
    private ImageView voicePanelVolume = null;
    private ImageView voicePanelCancal = null;

    /**
     * Set by the timer's onFinish, reset on each press; it keeps the release handlers from sending
     * or deleting a clip already sent.
     */
    private boolean isTimeout = false;
    /**
     * Set while the finger is over the status panel, reset on each press and on each move outside
     * it.
     */
    private boolean isCancel = false;

    /**
     * Whole seconds since the press, written by onTick and read when the button is released.
     */
    private int recordTime = 0;

    private VoiceRecorder voiceMessage = null;

    /**
     * Panel states applied by setPanelStatus.
     */
    private static final int PANEL_CANCEL = 0;
    private static final int PANEL_HIDE = 1;
    private static final int PANEL_MOVE_CANCEL = 3;
    private static final int PANEL_NORMAL = 4;

    /**
     * Drives the whole record gesture from the send button's raw touch events.
     */
    private View.OnTouchListener voiceButtonListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Recording starts before the UI switches to the pressed look, and both flags
                    // are cleared for the new gesture.
                    startRecord();
                    setButtomBarStatus(true);
                    isTimeout = false;
                    isCancel = false;
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecord();
                    setButtomBarStatus(false);
                    if (!isCancel) {
                        // recordTime is whole seconds, so a 2.9 s hold reads as 2 and is discarded
                        // with a toast.
                        if (recordTime < 3) {
                            Toast.makeText(getActivity(), R.string.voice_too_short, Toast.LENGTH_SHORT).show();
                            voiceMessage.delete();
                            break;
                        }
                        // On timeout onFinish has already sent the clip and removed the fragment,
                        // so release does nothing more.
                        if (!isTimeout) {
                            setPanelStatus(PANEL_HIDE);
                            voiceMessage.send(recordTime);
                            remove();
                        }
                    }
                    break;
                // The system aborted the gesture, so the recording is stopped and discarded unless
                // it was already sent on timeout.
                case MotionEvent.ACTION_CANCEL:
                    stopRecord();
                    setButtomBarStatus(false);
                    // After a timeout the clip is already being sent, so it is kept.
                    if (voiceMessage != null && !isTimeout) {
                        voiceMessage.delete();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // event.getX/getY are relative to the button, so its screen position is passed
                    // along to map the panel into the same coordinates.
                    int[] location = new int[2];
                    voiceButton.getLocationOnScreen(location);
                    changePanelStateOnMoving((int) event.getX(), (int) event.getY(), location);
                    break;
            }
            // Returning false leaves the event to the button's own touch handling as well.
            return false;
        }
    };

    RecordCountDownTimer recordTimer = null;

    /**
     * Cached screen position and size of the status panel; a zero value means not yet measured, so
     * the first moves measure them.
     */
    private int voicePanelX = 0;
    private int voicePanelY = 0;
    private int voicePanelwidth = 0;
    private int voicePanelHeight = 0;

    /* Control the Fragment Display */

    /**
     * Display the Voice Sender Fragment
     */
    public static void show(FragmentActivity activityFragment) {
        FragmentManager fm = activityFragment.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Reuses an existing instance registered under TAG, and adds it only if it is not already
        // attached, so repeated calls show one bar.
        VoiceSenderFragment voiceSenderFragment = (VoiceSenderFragment) fm.findFragmentByTag(VoiceSenderFragment.TAG);
        if (voiceSenderFragment == null) {
            voiceSenderFragment = new VoiceSenderFragment();
        }

        if (!voiceSenderFragment.isAdded()) {
            // Being on the back stack lets the Back key dismiss the bar.
            ft.addToBackStack(TAG);
            ft.setCustomAnimations(R.anim.classes_home_sender_fade_in, R.anim.classes_home_sender_fade_out,
                    R.anim.classes_home_sender_fade_in, R.anim.classes_home_sender_fade_out);
            ft.add(R.id.relativeLayout_main, voiceSenderFragment, TAG);
            ft.commit();
        }
    }

    /**
     * Remove the Voice Sender Fragment
     */
    private void remove() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // No enter animation; only the fade-out runs as the fragment leaves.
        ft.setCustomAnimations(0, R.anim.classes_home_sender_fade_out);
        ft.remove(this);
        ft.commit();
        // Pops the entry named TAG and everything above it, so no stale entry remains after
        // removal.
        fm.popBackStack(TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /*-------------------- System --------------------*/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.classes_home_voicesenderfragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBottomBar(view);
        initVoicePanel(view);
    }

    /*-------------------- Control Voice Record --------------------*/

    /**
     * Start Record
     */
    private void startRecord() {
        // init and start the Voice Message
        recordTime = 0;
        // Every press gets a fresh VoiceRecorder; the previous one is dropped.
        if (voiceMessage != null) {
            voiceMessage = null;
        }
        voiceMessage = new VoiceRecorder(getActivity());
        /*
        Cancel any previous count down timer
		 */
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        voiceMessage.startRecord();
        // 60 000 ms with a tick every 150 ms, so the shown seconds and volume meter update several
        // times per second.
        recordTimer = new RecordCountDownTimer(MAX_RECORD_TIME * 1000, 150);
        recordTimer.start();
    }

    /**
     * Stop the Voice Record
     */
    private void stopRecord() {
        // The timer is cancelled first so onFinish cannot fire and send after the recording was
        // stopped.
        if (recordTimer != null) {
            recordTimer.cancel();
            recordTimer = null;
        }
        if (voiceMessage != null) {
            //stop the recorder
            voiceMessage.stopRecording();
        }
    }

    /*-------------------- Control Bottom Bar --------------------*/
    private void initBottomBar(View view) {
        /**
         * Initial the Layout
         */
        layout = view.findViewById(R.id.voiceSenderFragment);
        // Tapping the background outside the controls closes the bar.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        /**
         * Initial the close button
         */
        closeButton = view.findViewById(R.id.voiceSenderFragmentCloseBtn);
        closeButton.setOnTouchListener(UiUtils.addPressedEffect);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        /**
         * Initial the voice button
         */
        voiceButton = view.findViewById(R.id.voiceSenderFragmentSendBtn);
        voiceButton.setOnTouchListener(voiceButtonListener);
    }

    /**
     * 点击语音按钮时，改变UI显示
     */
    private void setButtomBarStatus(Boolean pressed) {
        // The status panel is shown only while the button is held.
        if (pressed) {
            voiceButton.setBackgroundResource(R.drawable.classes_home_voice_sender_pressed);
            voiceButton.setText(R.string.voice_sender_pressed);
            voicePanel.setVisibility(View.VISIBLE);
        } else {
            voiceButton.setText(R.string.voice_sender_normal);
            voiceButton.setBackgroundResource(R.drawable.classes_home_voice_sender_normal);
            voicePanel.setVisibility(View.GONE);
        }
    }

    /*-------------------- Control Voice Panel --------------------*/

    /**
     * Init the Voice Panel
     */
    private void initVoicePanel(View v) {
        voicePanel = v.findViewById(R.id.voicePenel);
        voicePanel.setVisibility(View.GONE);

        voicePanelRecordTime = v.findViewById(R.id.voicePenelTime);
        voicePanelHint = v.findViewById(R.id.voicePenelHint);
        // Matches the small size used by the move-to-cancel state.
        voicePanelHint.setTextSize(12);
        voicePanelMic = v.findViewById(R.id.voicePenelMic);
        voicePanelVolume = v.findViewById(R.id.voicePenelMicVolume);
        voicePanelCancal = v.findViewById(R.id.voicePenelCancel);

        // The panel starts hidden with the mic shown and the cancel icon hidden.
        setPanelStatus(PANEL_HIDE);
    }

    /**
     * Show different panel if (x,y) in different location
     */
    public void changePanelStateOnMoving(int x, int y, int[] buttonLocation) {
        // Measured lazily because the panel has no position or size until it has been laid out
        // visible after the first press.
        if ((voicePanelX == 0) || (voicePanelY == 0)) {
            int[] location = new int[2];
            voicePanel.getLocationOnScreen(location);
            voicePanelX = location[0];
            voicePanelY = location[1];
        }
        if ((voicePanelwidth == 0) || (voicePanelHeight == 0)) {
            voicePanelwidth = voicePanel.getWidth();
            voicePanelHeight = voicePanel.getHeight();
        }

        // Panel bounds are converted to button-relative coordinates; e.g. button top at 1500,
        // panel top 600, height 400 gives a cancel band of y between -900 and -500.
        if ((y < -(buttonLocation[1] - voicePanelY - voicePanelHeight)) && (y > -(buttonLocation[1] - voicePanelY))) {
            if ((x > voicePanelX - buttonLocation[0] && x < voicePanelX - buttonLocation[0] + voicePanelwidth)) {
                isCancel = true;
                setPanelStatus(PANEL_CANCEL);
            } else {
                isCancel = false;
                setPanelStatus(PANEL_MOVE_CANCEL);
            }
        } else {
            isCancel = false;
            setPanelStatus(PANEL_MOVE_CANCEL);
        }
    }

    /**
     * Unknown status values leave the panel unchanged.
     */
    public void setPanelStatus(int status) {
        switch (status) {
            case PANEL_CANCEL:
                voicePanel.setVisibility(View.VISIBLE);
                voicePanelMic.setVisibility(View.INVISIBLE);
                voicePanelCancal.setVisibility(View.VISIBLE);
                voicePanelHint.setTextSize(14);
                voicePanelHint.setText(R.string.voice_panel_release_to_cancel);
                break;
            case PANEL_HIDE:
                voicePanel.setVisibility(View.GONE);
                voicePanelMic.setVisibility(View.VISIBLE);
                voicePanelCancal.setVisibility(View.GONE);
                break;
            case PANEL_MOVE_CANCEL:
                voicePanel.setVisibility(View.VISIBLE);
                voicePanelMic.setVisibility(View.VISIBLE);
                voicePanelCancal.setVisibility(View.GONE);
                voicePanelHint.setTextSize(12);
                voicePanelHint.setText(R.string.voice_panel_move_to_cancel);
                break;
            case PANEL_NORMAL:
                voicePanel.setVisibility(View.VISIBLE);
                voicePanelMic.setVisibility(View.VISIBLE);
                voicePanelCancal.setVisibility(View.GONE);
                break;
        }
    }

    /*-------------------- Special Timer on UI --------------------*/
    /**
     * Counts down the maximum record time and updates the panel
     */
    private class RecordCountDownTimer extends CountDownTimer {
        public RecordCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Set before sending so the later ACTION_UP or ACTION_CANCEL neither resends nor
            // deletes this clip.
            isTimeout = true;
            if (voiceMessage != null) {
                voiceMessage.send(recordTime);
            }
            remove();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //update the record time
            recordTime = (int) ((MAX_RECORD_TIME * 1000L - millisUntilFinished) / 1000);
            // The time turns red for the last 10 seconds before the limit.
            if (recordTime < 50) {
                voicePanelRecordTime.setTextColor(Color.WHITE);
            } else if (recordTime >= 50) {
                voicePanelRecordTime.setTextColor(Color.RED);
            }
            voicePanelRecordTime.setText(recordTime + "s");

            MediaRecorder recorder = voiceMessage.getRecorder();
            if (recorder != null) {
                //get the sound volume ,and update the volume display
                int vu_lev = (7 * recorder.getMaxAmplitude() / 32767);
                // Silence is shown as level 1, so the drawable name runs amp1 to amp7.
                if (vu_lev == 0) vu_lev = 1;
                int vol_res_id = getResources().getIdentifier("amp" + vu_lev, "drawable", "com.ixvirio.app");
                voicePanelVolume.setImageResource(vol_res_id);
            }
        }
    }
}
