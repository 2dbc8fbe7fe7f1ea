/*
 * Drives the reply bar under a message: a text field with a send button, an emoji panel shown as a
 * separate fragment, and a push-to-talk button that records voice to a file. The left button
 * switches between the text and voice layouts, and the face button between the emoji panel and the
 * system keyboard. Each button's tag holds its current state, and its icon is changed to match.
 * The chosen mode is stored in HomeActivity.replyRestoreFlag and replayed by initRestoreStatus,
 * which also binds the activity's VoicePanelFragment. A recording ends on finger release, gesture
 * cancel or the Recorder's timeout, and isTimeout keeps a timed-out recording from being sent
 * twice.
 */
package com.ixvirio.app.classes.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.helper.IxvirioConst;
import com.ixvirio.app.message.Message;
import com.ixvirio.app.utils.Recorder;
import com.ixvirio.app.utils.UiUtils;

import java.io.File;

public class ReplyFragment extends Fragment implements Recorder.RecorderListener, VoicePanelFragment.IVoicePanelListener {

    /**
     * Values written to HomeActivity.replyRestoreFlag and passed to initRestoreStatus to pick the
     * mode to restore.
     */
    public static final String FLAGINPUT = "inputFragment";
    public static final String FLAGSPEECH = "speechFragment";

    /**
     * Tags stored on the left and face buttons and passed to the switch methods to record or
     * select a mode.
     */
    private static final String TAGINPUT = "input";
    private static final String TAGFACE = "face";
    private static final String TAGKEYBOARD = "keyboard";
    private static final String TAGLEFTBUTTONKEYBOARD = "btn_keyboard";
    private static final String TAGLEFTBUTTONVOICE = "btn_voice";

    /**
     * Fragment-manager tag for the emoji panel. It has the same text as TAGKEYBOARD but is used
     * only with findFragmentByTag and add.
     */
    private static final String TAGKEYBOARDFRAGMENTTAG = "keyboard";
    private static final String TAGSPEECH = "speech";

    /**
     * Created on first show and reused afterwards; it is removed and re-added rather than rebuilt.
     */
    private FaceKeyboardFragment faceKeyboardFragment = null;

    private IReplyListener callback = null;

    /**
     * Message being replied to. It is set by the host, used by both text and voice sends, and
     * cleared by resetViewsStatus.
     */
    private Message message = null;

    private EditText editContent = null;

    public interface IReplyListener {

        void sendReplyDone();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement IReplyListener; any other activity fails here with a
        // ClassCastException that names it.
        try {
            callback = (IReplyListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement IReplyListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply, container, false);
        // Retaining the instance keeps fields such as message and the recording path across
        // configuration changes.
        setRetainInstance(true);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroy() {
        // Recorder is a shared singleton, so the volume callback registered in initVoice is
        // cleared here.
        Recorder.getInstance().setVolumeChangeCallback(null);
        super.onDestroy();
    }

    private void initViews(final View v) {

        Button btn_speaker = v.findViewById(R.id.btn_home_bar1_voice);
        btn_speaker.setOnTouchListener(UiUtils.addPressedEffect);
        btn_speaker.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // TAGLEFTBUTTONVOICE means voice mode is on offer: switch to the speech layout,
                // hide both keyboards and flip the button to the keyboard icon.
                // TAGLEFTBUTTONKEYBOARD does the reverse. Either way the new mode is recorded and
                // HomeActivity is asked to reposition its list for the message.
                if (view.getTag().equals(TAGLEFTBUTTONVOICE)) {
                    switchInputAndSpeechStateWithTag(TAGSPEECH);
                    switchLeftButtonStateWithTag(v, TAGLEFTBUTTONKEYBOARD);
                    hideFaceKeyboard();
                    hideSystemSoftKeyboard();
                    HomeActivity.replyRestoreFlag = FLAGSPEECH;
                    HomeActivity.getInstance().setListViewSelectionPositionInScreen(message, FLAGSPEECH);
                } else if (view.getTag().equals(TAGLEFTBUTTONKEYBOARD)) {
                    switchInputAndSpeechStateWithTag(TAGINPUT);
                    switchLeftButtonStateWithTag(v, TAGLEFTBUTTONVOICE);
                    showSystemSoftKeyboard();
                    HomeActivity.replyRestoreFlag = FLAGINPUT;
                    HomeActivity.getInstance().setListViewSelectionPositionInScreen(message, FLAGINPUT);
                }

                // Both branches end with the face button showing the face icon, ready to open the
                // emoji panel.
                switchFaceButtonStateWithTag(TAGFACE);

            }
        });

        Button btn_expression = v.findViewById(R.id.btn_home_bar1_face);
        btn_expression.setOnTouchListener(UiUtils.addPressedEffect);
        btn_expression.setTag(TAGFACE);
        btn_expression.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The emoji panel and the keyboard both belong to the text layout, so that layout
                // is shown first. The face button's tag then decides which of the two replaces the
                // other.
                switchInputAndSpeechStateWithTag(TAGINPUT);
                if (TAGFACE.equals(view.getTag())) {
                    hideSystemSoftKeyboard();
                    showFaceKeyboard();
                } else if (TAGKEYBOARD.equals(view.getTag())) {
                    hideFaceKeyboard();
                    showSystemSoftKeyboard();
                }
                // Text mode is now active, so the left button offers voice again.
                switchLeftButtonStateWithTag(v, TAGLEFTBUTTONVOICE);

                HomeActivity.replyRestoreFlag = FLAGINPUT;
            }
        });

        initText(v);

        initVoice(v);
    }

    private void initText(View v) {

        editContent = v.findViewById(R.id.edit_homebar1);
        // Tapping the field while the emoji panel is open closes the panel and resets the face
        // button.
        editContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hideFaceKeyboard();
                switchFaceButtonStateWithTag(TAGFACE);
            }
        });

        Button btn_send = v.findViewById(R.id.button_homebar1_send);
        btn_send.setOnTouchListener(UiUtils.addPressedEffect);
        btn_send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty text sends nothing, but the host is told to close the reply either way.
                if (message != null) {
                    String content = editContent.getText().toString();
                    if (content != null && !"".equals(content)) {
                        message.sendReplyMessage(editContent.getText().toString());
                        editContent.setText("");
                    }
                }
                //通知主界面关闭回复界面
                callback.sendReplyDone();
            }
        });
    }

    /**
     * Replaced on every press by a file named with the time in milliseconds; for example, a press
     * at 12345 records to VOICE_BASE_PATH/12345.amr.
     */
    private String tempPath = IxvirioConst.VOICE_BASE_PATH + File.separator + "ixvirio.amr";
    /**
     * Set by recordTimeoutCallback once the Recorder's limit has sent and stopped the recording,
     * so the later release or cancel skips doing it again.
     */
    private boolean isTimeout = false;
    private VoicePanelFragment voicePanelFragment = null;

    private void initVoice(View v) {

        final Button btnSpeech = v.findViewById(R.id.button_homebar1_speech);

        // Starts in the idle look and label.
        changeButtonState(btnSpeech, false);

        btnSpeech.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    // Press: darken the button, show the voice panel and start recording to a new
                    // file. isTimeout is cleared for this recording.
                    case MotionEvent.ACTION_DOWN:
                        changeButtonState((Button) v, true);
                        changeVoicePanelState(true);
                        tempPath = IxvirioConst.VOICE_BASE_PATH + File.separator + System.currentTimeMillis() + ".amr";
                        Recorder.getInstance().startRecord(tempPath);
                        isTimeout = false;
                        break;

                    case MotionEvent.ACTION_UP:
                        changeButtonState((Button) v, false);
                        // After a timeout the recording has already been sent and stopped, but the
                        // host is still told to close the reply.
                        if (!isTimeout) {
                            voicePanelFragment.removeAllCallbacksFromHandler();
                            voicePanelFragment.sendVoiceMessage(message, tempPath);
                            changeVoicePanelState(false);
                            Recorder.getInstance().stopRecording();
                        }
                        if (callback != null) {
                            callback.sendReplyDone();
                        }
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        // A cancelled gesture stops the recording without sending it.
                        changeButtonState((Button) v, false);
                        if (!isTimeout) {
                            voicePanelFragment.removeAllCallbacksFromHandler();
                            changeVoicePanelState(false);
                            Recorder.getInstance().stopRecording();
                        }
                        break;

                    // Touch coordinates are relative to the button, so they are passed to the
                    // voice panel together with the button's position on screen.
                    case MotionEvent.ACTION_MOVE:
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        int[] location = new int[2];
                        btnSpeech.getLocationOnScreen(location);
                        voicePanelFragment.changePanelStateOnMoving(x, y, location);
                        break;

                }

                return false;
            }
        });

        // Registers this fragment with the Recorder for volume changes; the registration is
        // cleared in onDestroy.
        Recorder.getInstance().setVolumeChangeCallback(this);

    }

    /**
     * Sets the voice button's icon to match the tag and stores the tag, which the button's click
     * handler reads to pick the next mode. Unknown tags change only the stored tag.
     */
    private void switchLeftButtonStateWithTag(View view, String tag) {

        if (TAGLEFTBUTTONVOICE.equals(tag)) {
            view.findViewById(R.id.btn_home_bar1_voice).setBackgroundResource(R.drawable.reply_bar_voice);
        } else if (TAGLEFTBUTTONKEYBOARD.equals(tag)) {
            view.findViewById(R.id.btn_home_bar1_voice).setBackgroundResource(R.drawable.reply_bar_keyboard);
        }
        view.findViewById(R.id.btn_home_bar1_voice).setTag(tag);
    }

    /**
     * Shows one of the text and speech layouts and hides the other; any other tag leaves both
     * unchanged. It uses getView, so the fragment's view must exist.
     */
    public void switchInputAndSpeechStateWithTag(String tag) {

        if (TAGINPUT.equals(tag)) {
            LinearLayout layout_input = getView().findViewById(R.id.layout_input);
            LinearLayout layout_seech = getView().findViewById(R.id.layout_speech);
            layout_seech.setVisibility(View.GONE);
            layout_input.setVisibility(View.VISIBLE);
        } else if (TAGSPEECH.equals(tag)) {
            LinearLayout layout_input = getView().findViewById(R.id.layout_input);
            LinearLayout layout_seech = getView().findViewById(R.id.layout_speech);
            layout_seech.setVisibility(View.VISIBLE);
            layout_input.setVisibility(View.GONE);
        }

    }

    /**
     * Adds the emoji fragment only if none is registered under its tag, so repeated taps never add
     * it twice. The face button then shows the keyboard icon so the next tap switches back.
     */
    private void showFaceKeyboard() {

        if (faceKeyboardFragment == null) {
            faceKeyboardFragment = new FaceKeyboardFragment();
        }

        if (getActivity().getSupportFragmentManager().findFragmentByTag(TAGKEYBOARDFRAGMENTTAG) == null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.layoutReplyKeyboard, faceKeyboardFragment, TAGKEYBOARDFRAGMENTTAG);
            transaction.commit();
        }

        switchFaceButtonStateWithTag(TAGKEYBOARD);
    }

    /**
     * Removes the panel only when its tag is found, so calling this with the panel already closed
     * does nothing.
     */
    private void hideFaceKeyboard() {

        if (getActivity().getSupportFragmentManager().findFragmentByTag(TAGKEYBOARDFRAGMENTTAG) != null) {
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(faceKeyboardFragment);
            transaction.commit();
        }
    }

    /**
     * Focus is requested first so the soft keyboard has a field to attach to. The face button
     * returns to the face icon because the emoji panel is no longer the active input.
     */
    public void showSystemSoftKeyboard() {

        editContent.setFocusable(true);
        editContent.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editContent, InputMethodManager.SHOW_IMPLICIT);

        switchFaceButtonStateWithTag(ReplyFragment.TAGFACE);
    }

    private void hideSystemSoftKeyboard() {

        InputMethodManager inputMethodManager = (InputMethodManager) editContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(editContent.getWindowToken(), 0);
    }

    /**
     * Unlike the left button, the face button is looked up in the activity's view tree.
     */
    private void switchFaceButtonStateWithTag(String tag) {

        if (ReplyFragment.TAGFACE.equals(tag)) {
            ((Button) getActivity().findViewById(R.id.btn_home_bar1_face)).setBackgroundResource(R.drawable.reply_bar_face);
        } else if (ReplyFragment.TAGKEYBOARD.equals(tag)) {
            ((Button) getActivity().findViewById(R.id.btn_home_bar1_face)).setBackgroundResource(R.drawable.reply_bar_keyboard);
        }

        getActivity().findViewById(R.id.btn_home_bar1_face).setTag(tag);
    }

    /**
     * 取消回复时，将所有视图恢复初始状态
     */
    public void resetViewsStatus() {
        hideFaceKeyboard();
        hideSystemSoftKeyboard();
        // Drops the pending reply from the message's reply list and broadcasts the refresh action
        // so the message list is redrawn without it.
        if (message != null) {
            message.getReplyList().removeReplyingMessage();
            Intent intent = new Intent("com.ixvirio.refreshMessageListView");
            getActivity().sendBroadcast(intent);
        }
        message = null;
    }

    public void setMessage(Message message) {
        this.message = message;
    }


    /**
     * Called when the Recorder reaches its time limit while the button is still held. It sends and
     * stops here and sets the flag so the release does not repeat either step.
     */
    @Override
    public void recordTimeoutCallback() {
        isTimeout = true;
        voicePanelFragment.removeAllCallbacksFromHandler();
        voicePanelFragment.sendVoiceMessage(message, tempPath);
        changeVoicePanelState(false);
        Recorder.getInstance().stopRecording();
    }

    /**
     * Must run before any recording, since it binds voicePanelFragment, which the touch handler
     * and the volume callback use. FLAGINPUT restores text mode with the keyboard shown. Any other
     * flag hides the keyboard and leaves the left button offering text.
     */
    public void initRestoreStatus(String flag) {

        voicePanelFragment = (VoicePanelFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.layout_voice_panel);
        voicePanelFragment.setCallback(this);

        if (flag.equals(FLAGINPUT)) {
            switchInputAndSpeechStateWithTag(TAGINPUT);
            showSystemSoftKeyboard();
            switchLeftButtonStateWithTag(getView(), TAGLEFTBUTTONVOICE);
        } else {
            switchFaceButtonStateWithTag(TAGFACE);
            hideSystemSoftKeyboard();
            switchLeftButtonStateWithTag(getView(), TAGLEFTBUTTONKEYBOARD);
        }
    }

    private void changeButtonState(Button button, boolean isRecording) {

        // The last column of this colour matrix subtracts 50 from red, green and blue, darkening
        // the button while recording. BT_NOT_SELECTED is the identity matrix and restores the
        // normal look.
        float[] BT_SELECTED = new float[]{
                1, 0, 0, 0, -50,
                0, 1, 0, 0, -50,
                0, 0, 1, 0, -50,
                0, 0, 0, 1, 0};
        float[] BT_NOT_SELECTED = new float[]{
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0};
        if (isRecording) {
            button.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_SELECTED));
            button.setText("松开 停止");
        } else {
            button.getBackground().setColorFilter(new ColorMatrixColorFilter(BT_NOT_SELECTED));
            button.setText("按住 说话");
        }
    }

    /**
     * Shows or hides the activity's voice panel container.
     */
    private void changeVoicePanelState(boolean needShow) {

        if (needShow) {
            getActivity().findViewById(R.id.layout_voice_panel).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.layout_voice_panel).setVisibility(View.GONE);
        }
    }

    /**
     * Forwarded on each Recorder volume change so the voice panel refreshes its level image and
     * timer.
     */
    @Override
    public void onVolumeChange() {
        voicePanelFragment.updateImageWithVolume();
        voicePanelFragment.updateRecordTimer();
    }
}
