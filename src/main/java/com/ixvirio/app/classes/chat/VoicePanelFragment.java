/*
 * Drives the hold-to-talk voice recording panel in chat. startRecord begins capture through
 * VoiceRecorder, and then two handlers run side by side: one polls microphone amplitude every 300
 * ms to swap a level image, and the other ticks once per second to count elapsed seconds. As the
 * finger moves, changePanelStateOnMoving flips the shared isCancel flag and switches the panel
 * between its record and cancel looks. sendVoiceMessage, called by the host or at the 60-second
 * limit, uses isRecorderError, isCancel, total_time and whether a file exists to decide whether to
 * discard, warn, or hand the file to the hosting activity's ChatMessageHandler.
 */
package com.ixvirio.app.classes.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.chatcommon.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.di.components.DaggerChatFragmentComponent;
import com.ixvirio.app.utils.HandlerUtil;
import com.ixvirio.app.utils.VoiceRecorder;
import com.ixvirio.app.utils.VoiceUtils;

import javax.inject.Inject;

public class VoicePanelFragment extends BaseFragment {

    private static final String TAG = "VoicePanelFragment";


    /**
     * Second from which the remaining-time countdown is shown and the phone vibrates once.
     */
    private static final int SHOW_VOICE_TIME = 50;
    /**
     * Elapsed second at which recording ends by itself.
     */
    private static final int MAX_VOICE_TIME = 60;
    /**
     * Takes under this many elapsed seconds count as too short, which means any take stopped
     * before the first tick while total_time is still 0.
     */
    private static final int MIN_VOICE_TIME = 1;


    @Inject
    protected UserConfigRepository userConfigRepository;

    /**
     * Screen position and size of the level panel, measured lazily on the first move event; zero
     * means not measured yet.
     */
    private int layoutVUX, layoutVUY;
    private int layoutVUWidth, layoutVUHeight;
    private View wrapLayout;
    private RelativeLayout layoutVU = null;
    private TextView tvRecordTime = null;

    private TextView tvHelp = null;
    private TextView tvReleaseTip = null;
    private RelativeLayout layoutMicrophone = null;
    private ImageView imgVU = null;

    private ImageView imgCancel = null;

    /**
     * Whole seconds elapsed, copied from each tick message and reset to 0 whenever a take ends.
     */
    private int total_time = 0;
    /**
     * True while the finger is in the cancel zone; sendVoiceMessage then sends nothing and reports
     * recordCancel.
     */
    private boolean isCancel = false;

    private static final int MAX_VU_SIZE = 10;

    /**
     * Set when VoiceRecorder fails to start, so the next sendVoiceMessage deletes the file instead
     * of sending it.
     */
    private boolean isRecorderError = false;

    private Vibrator vibrator;

    /**
     * When set, the listener takes over the 60-second stop and is told about start failures and
     * cancels.
     */
    public void setCallback(IVoicePanelListener callback) {
        this.callback = callback;
    }

    /**
     * 更新话筒状态
     */
    private HandlerUtil.MessageListener volumeMsgListener = new HandlerUtil.MessageListener() {
        @Override
        public void handleMessage(Message msg) {
            // msg.what is the 0–10 level from volumeRunnable; 0 is shown as level 1, so the name
            // always falls between chat_voice_amp1 and chat_voice_amp10.
            int index = msg.what == 0 ? 1 : msg.what;
            int resourceId = getResources().getIdentifier("chat_voice_amp" + index, "drawable", "com.ixvirio.app");
            imgVU.setImageResource(resourceId);
        }
    };


    private HandlerUtil.StaticHandler volumeHandler = new HandlerUtil.StaticHandler(volumeMsgListener);

    /**
     * Reposts itself every 300 ms until removeAllCallbacksFromHandler drops the queued copy or
     * getRecorder returns null.
     */
    private Runnable volumeRunnable = new Runnable() {
        @Override
        public void run() {
            if (voiceRecorder == null) {
                return;
            }
            MediaRecorder recorder = voiceRecorder.getRecorder();
            if (recorder != null && volumeHandler != null) {
                // Scales the peak amplitude since the previous call (0–32767) to 0–10 with integer
                // division, e.g. 16384 * 10 / 32767 = 5.
                int maxAmp = recorder.getMaxAmplitude() * MAX_VU_SIZE / 32767;
                volumeHandler.sendEmptyMessage(maxAmp);

                volumeHandler.postDelayed(this, 300);
            }
        }
    };

    /**
     * Each message's what is the elapsed second count, and the handler reschedules itself with
     * what + 1 after one second, so the timer is a chain of single delayed messages started by
     * updateRecordTimer.
     */
    private HandlerUtil.MessageListener timeMsgListener = new HandlerUtil.MessageListener() {
        @Override
        public void handleMessage(Message msg) {
            Activity activity = getActivity();
            if (activity == null || activity.isFinishing()) {
                return;
            }
            total_time = msg.what;
            if (total_time < SHOW_VOICE_TIME) { //0-49s
                if (timeHandler != null) {
                    timeHandler.sendEmptyMessageDelayed(total_time + 1, 1000);
                }
            } else if (total_time >= SHOW_VOICE_TIME && msg.what < MAX_VOICE_TIME) { //50-59
                // From 50 to 59 the label shows the seconds left, e.g. at 53 it formats 60 - 53 =
                // 7.
                setTimeText(String.format(getString(R.string.chat_voice_recorder_left_time), (MAX_VOICE_TIME - msg.what)));
                if (total_time == SHOW_VOICE_TIME) {
                    // Only the tick at exactly 50 vibrates, so the warning fires once per take.
                    playVibrator();
                }

                if (timeHandler != null) {
                    timeHandler.sendEmptyMessageDelayed(total_time + 1, 1000);
                }
            } else if (total_time >= MAX_VOICE_TIME) { //60 以上
                // At 60 a listener decides how to finish; without one the panel stops, clears both
                // timers and sends on its own.
                if (callback != null) {
                    callback.recordTimeoutCallback();
                } else {
                    stopRecord();
                    removeAllCallbacksFromHandler();
                    sendVoiceMessage();
                }
            }
        }
    };

    private HandlerUtil.StaticHandler timeHandler = new HandlerUtil.StaticHandler(timeMsgListener);

    private VoiceRecorder voiceRecorder = new VoiceRecorder();

    private IVoicePanelListener callback = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        DaggerChatFragmentComponent
                .builder()
                .activityComponent(getActivityComponent())
                .fragmentModule(getFragmentModule())
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        // Stops capture and clears queued ticks before the fields below are nulled, so no pending
        // message or runnable keeps running after destruction.
        stopRecord();
        removeAllCallbacksFromHandler();
        super.onDestroy();
        voiceRecorder = null;
        callback = null;
        timeMsgListener = null;
        volumeMsgListener = null;
        vibrator = null;
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_voice_panel_fragment, container, false);
        initViews(view);
        return view;
    }


    /**
     * 初始化ui
     */
    private void initViews(View view) {
        wrapLayout = view.findViewById(R.id.wrapLayout);
        layoutVU = view.findViewById(R.id.layoutMain);
        tvRecordTime = view.findViewById(R.id.tvTime);

        tvHelp = view.findViewById(R.id.tvHelp);
        tvReleaseTip = view.findViewById(R.id.tv_release_tip);

        layoutMicrophone = view.findViewById(R.id.layoutMicrophone);
        layoutMicrophone.setVisibility(View.VISIBLE);
        imgVU = view.findViewById(R.id.imgAmp);

        imgCancel = view.findViewById(R.id.cancelBtn);
        vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void setMainLayoutVisible(final int visibility) {
        // Does nothing until the view exists, since wrapLayout is set in initViews; the empty
        // listener together with setClickable makes the visible overlay consume taps.
        if (wrapLayout != null) {
            if (visibility == View.VISIBLE) {
                wrapLayout.setClickable(true);//解决点击穿透问题
                wrapLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else {
                wrapLayout.setClickable(false);
                wrapLayout.setOnClickListener(null);
            }

            layoutVU.setVisibility(visibility);
            wrapLayout.setVisibility(visibility);
        }
    }

    /**
     * 录音时 更新音量大小
     */
    private void updateImageWithVolume() {
        // Starts the amplitude loop; volumeRunnable keeps reposting itself from here on.
        volumeHandler.post(volumeRunnable);
    }

    /**
     * 录音时 更新录音时长
     */
    private void updateRecordTimer() {
        if (timeHandler != null) {
            // The first tick arrives after one second carrying total_time + 1, normally 1 because
            // each take starts from 0.
            timeHandler.sendEmptyMessageDelayed(total_time + 1, 1000);
        }
    }

    /**
     * 录音时 设置时长
     */
    private void setTimeText(String text) {
        // 将剩余时间的数字显示为红色高亮字体
        SpannableString spannable = new SpannableString(text);
        // Colours characters 0–3 white, index 4 up to the last character red, and the final
        // character white, so the formatted string needs at least five characters.
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_text_red_dark)), 4, text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvRecordTime.setText(spannable);

    }

    /**
     * 取消音量和 时间的监听线程
     */
    private void removeAllCallbacksFromHandler() {
        // Passing null clears every queued runnable and message, which stops both the amplitude
        // loop and the second-by-second chain.
        if (volumeHandler != null) {
            volumeHandler.removeCallbacksAndMessages(null);
        }

        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Negative curY values are treated as upward movement from the gesture's start.
     */
    public void changePanelStateOnMoving(int curX, int curY, int[] location) {
        if (layoutVU == null) {
            return;
        }
        // Measured once and cached; a zero value, as before layout, triggers another measurement
        // on the next call.
        if (layoutVUX == 0 || layoutVUY == 0) {
            int[] location_taild = new int[2];
            layoutVU.getLocationOnScreen(location_taild);
            layoutVUX = location_taild[0];
            layoutVUY = location_taild[1];
        }
        if (layoutVUWidth == 0 || layoutVUHeight == 0) {
            layoutVUWidth = layoutVU.getWidth();
            layoutVUHeight = layoutVU.getHeight();
        }

        //根据手指移动位置调整 面板状态
        if (curY < (0 - SizeUtils.dp2px(25)) || curY < -(location[1] - layoutVUY - layoutVUHeight)) {
            changeLayoutVUState(true, false);
            isCancel = true;
            tvHelp.setVisibility(View.GONE);
            tvReleaseTip.setVisibility(View.VISIBLE);
        } else {
            changeLayoutVUState(true, true);
            isCancel = false;
            tvReleaseTip.setVisibility(View.GONE);
            tvHelp.setVisibility(View.VISIBLE);
            tvHelp.setText(R.string.chat_voice_move_cancel);
        }
    }

    /**
     * @param isShow    是否显示
     * @param isNormalY 移动到什么位置
     */
    private void changeLayoutVUState(boolean isShow, boolean isNormalY) {
        // isNormalY true shows the microphone and false shows the cancel icon; isShow false hides
        // the panel and resets the hint.
        if (isShow) {
            layoutVU.setVisibility(View.VISIBLE);
            if (isNormalY) {
                confirmRecording();
            } else {
                cancelRecording();
            }
        } else {
            layoutVU.setVisibility(View.INVISIBLE);
            tvHelp.setText(R.string.chat_voice_move_cancel);
        }
    }

    /**
     * 取消录音标志
     */
    private void cancelRecording() {
        layoutVU.setVisibility(View.VISIBLE);
        layoutMicrophone.setVisibility(View.INVISIBLE);
        imgCancel.setImageResource(R.drawable.chat_voice_cancel);

        imgCancel.setVisibility(View.VISIBLE);
    }

    /**
     * 确认录音标志
     */
    private void confirmRecording() {
        layoutVU.setVisibility(View.VISIBLE);
        layoutMicrophone.setVisibility(View.VISIBLE);
        imgCancel.setVisibility(View.INVISIBLE);
    }

    /**
     * Returns true whenever RECORD_AUDIO is granted, even if the recorder then fails to start, and
     * false only when the permission check fails or no activity is attached. On a start failure it
     * sets isRecorderError, notifies the listener and shows an error tip whose dismissal may lead
     * to the permission help dialog.
     */
    public boolean startRecord() {
        if (checkPermission()) {
            if (voiceRecorder.startRecord()) {
                tvRecordTime.setVisibility(View.VISIBLE);
                tvRecordTime.setText("");
                tvHelp.setText(R.string.chat_voice_move_cancel);
                changeLayoutVUState(true, true);
                updateImageWithVolume();
                updateRecordTimer();

                isRecorderError = false;
            } else {
                //录音需要权限！
                VoiceUtils.controlBackgroudVoice(getContext(), false);
                isRecorderError = true;
                if (this.callback != null) {
                    this.callback.recordError();
                }
                TipDialogTools.showError(getActivity(), R.string.chat_voice_recorder_error, 1500L, dialog -> {
                    showNeedPermissionMessage();
                });
            }
            return true;
        } else {
            VoiceUtils.controlBackgroudVoice(getContext(), false);
        }
        return false;
    }

    private boolean checkPermission() {
        // Without an attached activity, recording is refused.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return VoiceUtils.checkPermission(activity, Manifest.permission.RECORD_AUDIO);
        }
        return false;
    }

    /**
     * Tolerates a null recorder, so it can run from onDestroy as well as from the timeout and
     * cancel paths.
     */
    public void stopRecord() {
        VoiceUtils.controlBackgroudVoice(getContext(), false);
        if (voiceRecorder != null) {
            voiceRecorder.stopRecording();
        }
    }

    private void showTip(int resId) {

        // The dialog is offered only when the user config holds a non-empty help_page value, which
        // the confirm button opens together with the device brand and version.
        final String helpPageUrl = userConfigRepository.getString("help_page", "");

        if (StringUtils.isEmpty(helpPageUrl)) {
            return;
        }

        final Context context = getContext();
        if (context == null) {
            return;
        }
        final ConfirmDialog tipDialog = new ConfirmDialog(context);
        tipDialog.setConfirmTextColor(Utils.getApp().getResources().getColor(R.color.color_confirm_dialog));
        tipDialog.hasCancelButton();
        tipDialog.setConfirmText(R.string.about_permission);
        tipDialog.setCancelText(R.string.close);
        tipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {

            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                String brand = AppTools.getAppInfo().getBrand();
                String version = AppTools.getAppInfo().getDeviceVersion();

                VoiceUtils.jump2WebViewActivityForPermission(tipDialog.getContext(), brand, version, helpPageUrl, "recording");
            }
        });

        tipDialog.show();
        total_time = 0;
    }

    /**
     * Abandons the current take without sending: it stops capture, stops both timers and resets
     * the counter, but leaves isCancel unchanged.
     */
    public void cancelRecord() {
        stopRecord();
        removeAllCallbacksFromHandler();
        total_time = 0;
    }

    public boolean isCancel() {
        return isCancel;
    }

    /**
     * 震动提醒
     */
    private void playVibrator() {
        if (vibrator != null) {
            long[] pattern = {200, 150, 100, 80};   // OFF/ON/OFF/ON...
            vibrator.vibrate(pattern, -1);
        }

    }


    private void showNeedPermissionMessage() {

        // The help dialog appears only below API 23, where permissions are granted at install time
        // rather than prompted at runtime.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showTip(R.string.chat_voice_recorder_maybe_no_permission);
        }
    }

    /**
     * Settles the take in this order: start error, missing file, too short, then send, or skip the
     * send when cancelled.
     */
    public void sendVoiceMessage() {

        // Stops both timers first so no later tick changes total_time during the decision.
        removeAllCallbacksFromHandler();
        if (isRecorderError) {
            total_time = 0;
            if (voiceRecorder != null) {
                voiceRecorder.delete();
            }
            return;
        }
        // A take of one second or more that produced no file is treated as a permission problem
        // rather than sent.
        if (voiceRecorder != null && !voiceRecorder.hasFile() && total_time >= MIN_VOICE_TIME) {
            total_time = 0;
            showNeedPermissionMessage();
            return;
        }
        // A non-cancelled take stopped before the first tick (total_time 0) shows a too-short
        // warning for 500 ms and deletes the file.
        if (!isCancel && total_time < MIN_VOICE_TIME) {//根据时长和取消标志确定是否发送
            if (getActivity() != null) {

                setMainLayoutVisible(View.VISIBLE);
                layoutMicrophone.setVisibility(View.INVISIBLE);
                imgCancel.setImageResource(R.drawable.icon_warning_tip);
                imgCancel.setVisibility(View.VISIBLE);
                tvHelp.setText(R.string.chat_voice_too_short);

                tvHelp.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setMainLayoutVisible(View.GONE);
                    }
                }, 500);
            }

            total_time = 0;//置空timer 再次显示
            if (voiceRecorder != null) {
                voiceRecorder.delete();
            }
            return;
        }

        // A cancelled take yields a null activity, which fails both instanceof checks, so nothing
        // is sent.
        FragmentActivity activity = isCancel ? null : getActivity();

        // Sends through whichever of the two ChatMessageHandler interfaces the activity
        // implements; any other activity sends nothing.
        if (activity instanceof ChatMessageHandler) {
            ChatMessageHandler handler = (ChatMessageHandler) activity;
            handler.sendVoice(voiceRecorder.getVoicePath(), total_time);
            handler.selectLastItem();
        } else if (activity instanceof com.ixvirio.app.classes.nchat.ChatMessageHandler) {
            com.ixvirio.app.classes.nchat.ChatMessageHandler handler = (com.ixvirio.app.classes.nchat.ChatMessageHandler) activity;
            handler.sendVoice(voiceRecorder.getVoicePath(), total_time);
            handler.selectLastItem();
        }

        //恢复初始状态
        if (total_time >= MIN_VOICE_TIME) {
            tvRecordTime.setText("60s");
            tvRecordTime.setTextColor(getResources().getColor(R.color.white));
            tvHelp.setText(R.string.chat_voice_recorder_timeout);

            layoutMicrophone.setVisibility(View.INVISIBLE);
            imgCancel.setImageResource(R.drawable.icon_warning_tip);
            imgCancel.setVisibility(View.VISIBLE);

            total_time = 0;
        }
        // Clears the flag for the next take and reports the cancel after the send was skipped.
        if (isCancel) {
            isCancel = false;
            if (callback != null) {
                callback.recordCancel();
            }
        }
    }


    /**
     * Lets the host react to the 60-second limit, a failed start and a cancelled take.
     */
    public interface IVoicePanelListener {
        /**
         * 录音60秒回调
         */
        void recordTimeoutCallback();

        /**
         * 录音失败回调
         */
        void recordError();

        /**
         * 录音取消回调
         */
        void recordCancel();
    }

}
