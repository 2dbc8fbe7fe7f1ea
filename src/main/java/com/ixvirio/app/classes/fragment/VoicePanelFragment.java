package com.ixvirio.app.classes.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.home.HomeActivity;
import com.ixvirio.app.message.MessageList;
import com.ixvirio.app.net.AudioUploader;
import com.ixvirio.app.utils.Recorder;

import java.io.File;

import org.json.JSONObject;

/**
 * Panel shown during recording. It has a volume meter, an elapsed-seconds timer and a drop zone
 * that cancels the recording. The VU position, size and the second counter are static, so they are
 * shared by every instance.
 */
@SuppressLint("HandlerLeak")
public class VoicePanelFragment extends Fragment {

    /**
     * Highest meter level. It maps to drawables amp1 to amp7.
     */
    private static final int MAX_VU_SIZE = 7;

    // Views in the fragment_voice_panel layout-file
    private RelativeLayout layoutVU = null;
    private TextView tvRecordTime = null;
    private TextView tvHelp = null;

    // RelativeLayout in the fragment_voice_panel layout-file
    private RelativeLayout layoutMicrophone = null;

    // ImageView in the fragment_voice_panel layout-file
    private ImageView imgVU = null;
    private ImageView imgCancal = null;

    // Runnable for volume and time update
    private Runnable volumeRunnable = null;
    private Runnable timeRunnable = null;

    /**
     * Cached screen position and size of the VU layout
     */
    private static int layoutVUX = 0;
    private static int layoutVUY = 0;
    private static int layoutVUWidth = 0;
    private static int layoutVUHeight = 0;

    private boolean isCancel = false;
    /**
     * Incremented once per second while the timer runs. Every outcome of sendVoiceMessage resets
     * it to 0 so the next recording starts from zero.
     */
    private static int total_time = 0;

    /**
     * Callback interface. Used to notify events to SpeechFragment
     */
    public interface IVoicePanelListener {
        public void recordTimeoutCallback();
    }

    private IVoicePanelListener callback = null;

    public void setCallback(IVoicePanelListener l) {
        callback = l;
    }

    // Volume update Handler
    private Handler volumeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int vuSize = msg.what;
            // Level 0 is shown as amp1, so some meter image is always set.
            if (msg.what == 0)
                vuSize = 1;
            int resId = getResources().getIdentifier("amp" + vuSize, "drawable",
                    "com.ixvirio.app");
            imgVU.setImageResource(resId);
        }
    };

    /**
     * Shows the elapsed recording seconds, red from 50s on, and reports a
     * timeout once 60s are exceeded.
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what < 50) {
                tvRecordTime.setTextColor(Color.WHITE);
                tvRecordTime.setText(msg.what + "s");
            } else if (msg.what >= 50 && msg.what <= 60) {
                tvRecordTime.setTextColor(Color.RED);
                tvRecordTime.setText(msg.what + "s");
            } else {
                tvRecordTime.setVisibility(View.GONE);
                callback.recordTimeoutCallback();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voice_panel, container,
                false);
        initViews(view);
        return view;
    }

    /**
     * Init views
     * 
     * @param v
     */
    private void initViews(View v) {
        layoutVU = v.findViewById(R.id.layout_vu);
        tvRecordTime = v.findViewById(R.id.tv_time);
        tvHelp = v.findViewById(R.id.tvHelp);
        tvHelp.setTextSize(12);
        tvHelp.setText("移到此处取消");
        layoutMicrophone = v
                .findViewById(R.id.layout_microphone);
        layoutMicrophone.setVisibility(View.VISIBLE);
        imgVU = v.findViewById(R.id.img_vu);
        imgCancal = v.findViewById(R.id.img_cancal);
    }

    /**
     * Update VU volume image when user's speaking
     */
    public void updateImageWithVolume() {
        Runnable mUpdateMicStatusTimer = new Runnable() {
            public void run() {
                MediaRecorder mRecorder = Recorder.getInstance().getRecorder();
                if (mRecorder != null) {
                    int maxAmplitude = mRecorder.getMaxAmplitude();
                    // Scales the 16-bit peak amplitude onto 0 to 7. For example, 16384 * 7 / 32767
                    // = 3, and 32767 gives 7.
                    int vuSize = (maxAmplitude * MAX_VU_SIZE) / 32767;
                    volumeHandler.sendEmptyMessage(vuSize);
                    // Polls every 300 ms and stops by itself once the Recorder no longer has a
                    // MediaRecorder.
                    volumeHandler.postDelayed(this, 300L);
                }
            }
        };
        volumeRunnable = mUpdateMicStatusTimer;
        volumeHandler.post(mUpdateMicStatusTimer);
    }

    /**
     * Count the recording seconds, once per second
     */
    public void updateRecordTimer() {
        // The VU position and size are measured again for each recording, and the count and the
        // cancel flag start afresh.
        layoutVUX = 0;
        layoutVUY = 0;
        layoutVUWidth = 0;
        layoutVUHeight = 0;
        total_time = 0;
        isCancel = false;
        timeRunnable = new Runnable() {
            public void run() {
                // The value is sent before it is incremented, so the first message shows 0s.
                timeHandler.sendEmptyMessage(total_time++);
                timeHandler.postDelayed(this, 1000L);
            }
        };
        timeHandler.post(timeRunnable);
    }

    /**
     * Remove all runnables from handler, to stop VolumeUpdate and RecordTimer
     */
    public void removeAllCallbacksFromHandler() {
        if (volumeHandler != null && volumeRunnable != null) {
            volumeHandler.removeCallbacks(volumeRunnable);
        }
        if (timeHandler != null && timeRunnable != null) {
            timeHandler.removeCallbacks(timeRunnable);
        }
    }

    /**
     * Change voice_panel state on moving the finger of user
     * 
     * @param xPos x of finger on moving
     * @param yPos y of finger on moving
     * @param location the screen location of the speech button
     */
    public void changePanelStateOnMoving(int xPos, int yPos, int[] location) {
        if (layoutVUX == 0 || layoutVUY == 0) {
            int[] data = new int[2];
            layoutVU.getLocationOnScreen(data);
            layoutVUX = data[0];
            layoutVUY = data[1];
        }
        if (layoutVUWidth == 0 || layoutVUHeight == 0) {
            layoutVUWidth = layoutVU.getWidth();
            layoutVUHeight = layoutVU.getHeight();
        }
        // Above the button's top edge the cancel icon is shown, otherwise the microphone. Only the
        // VU rectangle test below sets isCancel.
        if (yPos < 0) {
            changeLayoutVUState(true, false);
        } else {
            changeLayoutVUState(true, true);
        }
        // Tests whether the finger is inside the VU rectangle, in button-relative coordinates.
        // With the button at screen y 900 and the VU at y 300 with height 200, yPos must lie
        // between -600 and -400.
        if (yPos < -(location[1] - layoutVUY - layoutVUHeight)
                && yPos > -(location[1] - layoutVUY)) {
            if (xPos > layoutVUX - location[0]
                    && xPos < layoutVUX - location[0] + layoutVUWidth) {
                isCancel = true;
                tvHelp.setTextSize(14);
                tvHelp.setText("松开取消");
            } else {
                isCancel = false;
                tvHelp.setTextSize(12);
                tvHelp.setText("移到此处取消");
            }
        } else {
            isCancel = false;
            tvHelp.setTextSize(12);
            tvHelp.setText("移到此处取消");
        }
    }

    /**
     * Update speaking icon state
     * 
     * @param isShowing whether the layoutVU should be shown or not
     * @param isRecording true to show the microphone, false to show the
     *            cancel icon
     */
    private void changeLayoutVUState(boolean isShowing, boolean isRecording) {
        if (isShowing) {
            layoutVU.setVisibility(View.VISIBLE);
            if (isRecording) {
                confirmRecording();
            } else {
                cancelRecording();
            }
        } else {
            layoutVU.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Show the cancel icon instead of the microphone
     */
    private void cancelRecording() {
        layoutVU.setVisibility(View.VISIBLE);
        layoutMicrophone.setVisibility(View.INVISIBLE);
        imgCancal.setVisibility(View.VISIBLE);
    }

    /**
     * Show the microphone instead of the cancel icon
     */
    private void confirmRecording() {
        layoutVU.setVisibility(View.VISIBLE);
        layoutMicrophone.setVisibility(View.VISIBLE);
        imgCancal.setVisibility(View.INVISIBLE);
    }

    /**
     * Send voice message to the server
     * 
     * @param mainMessage Message
     * @param tempUrl String
     */
    public void sendVoiceMessage(com.ixvirio.app.message.Message mainMessage, String tempUrl) {
        // Recordings under 3 seconds and cancelled ones are deleted locally and never sent.
        if (total_time < 3) {
            Toast.makeText(getActivity(), "语音太短", Toast.LENGTH_SHORT).show();
            total_time = 0;
            deleteVoiceMessageFromLocal(tempUrl);
        } else {
            if (isCancel) {
                total_time = 0;
                deleteVoiceMessageFromLocal(tempUrl);
            } else {
                try {
                    JSONObject content = new JSONObject();
                    content.put("tmpurl", tempUrl);
                    // Length is capped at 60 because the timer can pass 60 before the timeout
                    // fires.
                    content.put("length", total_time > 60 ? 60 : total_time);

                    // With no main message a standalone message is saved. Otherwise a reply is
                    // saved under the main message's id.
                    if (null == mainMessage) {
                        com.ixvirio.app.message.Message message = new com.ixvirio.app.message.Message(
                                "f013", content.toString());
                        message.save(null, false);
                        sendVoiceFileToServer(null, message, tempUrl, false);
                    } else {
                        com.ixvirio.app.message.Message message = new com.ixvirio.app.message.Message(
                                "f013", mainMessage.getId(), content.toString());
                        message.save(mainMessage, false);
                        sendVoiceFileToServer(mainMessage, message, tempUrl,
                                true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                total_time = 0;
            }
        }
    }

    /**
     * Send the audio message to the server
     * 
     * @param mainMessage the mainMessage. If the sending message is a reply
     *            message, this field will be the main message. In addition, if
     *            the sending message is not a reply message, this value will be
     *            just null
     * @param message the audio message
     * @param path the temp path of the audio file
     * @param isReplyMessage whether the sending message is a reply message or
     *            not
     */
    public void sendVoiceFileToServer(final com.ixvirio.app.message.Message mainMessage,
            final com.ixvirio.app.message.Message message, final String path,
            final boolean isReplyMessage) {

        File file = new File(path);
        // Nothing is uploaded when the file is missing, for example after it was deleted as too
        // short.
        if (!file.exists())
            return;

        AudioUploader uploader = new AudioUploader(
                new AudioUploader.AudioUploadResponse() {
                    @Override
                    public void start() {

                    }

                    @Override
                    public void finished(JSONObject respose) {
                        try {
                            // Both keys are read before the check, so a response without "url"
                            // throws, nothing is sent and the error is shown.
                            String msg = respose.getString("message");
                            String url = respose.getString("url");
                            if ("ok".equals(msg)) {
                                // The saved message is looked up again by id, in the reply list
                                // for replies and otherwise in the global list. It is sent only if
                                // it is still there.
                                if (isReplyMessage && mainMessage != null) {

                                    int id = message.getId();
                                    com.ixvirio.app.message.Message tempMessage = mainMessage
                                            .getReplyList().getByMessageID(id);
                                    if (tempMessage != null) {
                                        tempMessage.setVoiceURL(url);
                                        tempMessage.sendReplyMessage();
                                    }
                                } else {
                                    int id = message.getId();
                                    com.ixvirio.app.message.Message tempMessage = MessageList
                                            .getInstance().getByMessageID(id);
                                    if (tempMessage != null) {
                                        tempMessage.setVoiceURL(url);
                                        tempMessage.send();
                                    }
                                }
                                // Update local voice file name
                                updateLocalVoiceFileName(path, url);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            error();
                        }
                    }

                    @Override
                    public void error() {
                        Toast.makeText(HomeActivity.getInstance(),
                                R.string.network_error, Toast.LENGTH_SHORT)
                                .show();
                        Intent intent = new Intent(
                                "com.ixvirio.refreshMessageList");
                        HomeActivity.getInstance().sendBroadcast(intent);
                    }
                });
        uploader.uploadAudio(path);
    }

    /**
     * If the sending process is canceled, delete the temporary file
     * 
     * @param filePath the String form of the absolute path
     */
    private void deleteVoiceMessageFromLocal(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Rename the local voice file to the name of the uploaded file
     * 
     * @param path String, the original path of the local file
     * @param domainString String, the URL of the uploaded amr file
     */
    private void updateLocalVoiceFileName(String path, String domainString) {
        // Takes the last path segment. For example, "a/b/c.amr" gives "c.amr". An input made only
        // of slashes splits to an empty array and leaves the file as is.
        String[] strs = domainString.split("/");
        if (strs.length == 0)
            return;

        String newName = strs[strs.length - 1];
        File file = new File(path);
        // The new name stays in the same directory.
        File fileDest = new File(file.getParent() + File.separator + newName);
        if (file.exists()) {
            file.renameTo(fileDest);
        }
    }
}
