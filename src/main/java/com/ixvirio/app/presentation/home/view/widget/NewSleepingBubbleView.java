/*
 * Shows a sleep-status bubble whose timers are driven by a Handler created with the view.
 * refreshSleepState stores the sleep message and loads the last alarm-send time from the per-user
 * cache. It then starts two self-rescheduling one-second loops: one updates the elapsed-sleep
 * text, the other counts down the alarm resend cooldown. The is_lover attribute, read once in the
 * constructor, picks which button is shown, and each button opens a confirm dialog that reads a
 * status message from an encrypted per-account file and calls the SleepBubbleListener on confirm.
 * Attaching restarts the loops from stored state, and detaching removes pending ticks.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.AppUtils;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.Utils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;
import com.ixvirio.app.utils.extras.DiskUtil;

import org.json.JSONObject;

import java.io.File;
import java.lang.ref.WeakReference;

public class NewSleepingBubbleView extends FrameLayout {
    private RelativeLayout rlRoot;
    private ImageView ivArrowTop;
    private TextView tvSleepingTime;
    private TextView tvSleepingSendAlarm;
    private TextView tvLoverSendAlarmAgain;
    private TextView tvFinishSleep;

    /**
     * What codes for the two Handler loops; each loop keeps at most one pending message of its
     * code, because every reschedule first removes the old one.
     */
    private static final int SLEEP = 64;
    private static final int RESEND = 65;
    /**
     * Resend cooldown length in seconds, compared against an epoch-second difference in
     * updateResetTime.
     */
    private final int mMaxResetTs = 60;

    /**
     * Seconds left in the resend cooldown; setReSendTime shows it and then decrements it once per
     * tick, so 0 means the cooldown is over.
     */
    private long mResetTime = 0;
    /**
     * Epoch seconds of the last successful alarm send, loaded from and saved to the user cache
     * under last_send_alarm_time.
     */
    private long mLastSendTs;

    private SleepHandle mHandler;
    private boolean isLover;
    private SleepBubbleListener sleepBubbleListener;

    private StatusMessage mSleepModeMessage;

    public interface SleepBubbleListener {
        void finishSleep();

        void sendAlarm();
    }

    public void setSleepBubbleListener(SleepBubbleListener sleepBubbleListener) {
        this.sleepBubbleListener = sleepBubbleListener;
    }

    public NewSleepingBubbleView(Context context) {
        this(context, null);
    }

    public NewSleepingBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView must run first so the child views exist, and the attribute is read before
     * initUserView and binsListen because both depend on isLover. In the layout editor only
     * inflation happens: no views are looked up, no handler is made and no listeners are set.
     */
    public NewSleepingBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewSleepingBubbleView);
        isLover = typedArray.getBoolean(R.styleable.NewSleepingBubbleView_is_lover, false);
        typedArray.recycle();
        if (isInEditMode()) {
            return;
        }
        initUserView();
        binsListen();
    }

    void initView() {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_new_home_sleeping_bubble, this);
        if (isInEditMode()) {
            return;
        }
        rlRoot = rootView.findViewById(R.id.rl_root);
        ivArrowTop = rootView.findViewById(R.id.iv_arrow_top);
        tvSleepingTime = rootView.findViewById(R.id.tv_sleeping_time);
        tvSleepingSendAlarm = rootView.findViewById(R.id.tv_sleeping_send_alarm);
        tvLoverSendAlarmAgain = rootView.findViewById(R.id.tv_lover_send_alarm_again);
        tvFinishSleep = rootView.findViewById(R.id.tv_finish_sleep);

        // The Handler is bound to the Looper of the thread building the view, so its ticks update
        // views on that thread; in edit mode it stays null, which stopLoop checks for.
        mHandler = new SleepHandle(this);
    }

    private void initUserView() {
        // The two buttons are exclusive: is_lover true shows send-alarm, false shows finish-sleep,
        // and only the false case moves the top arrow 16dp from the left.
        tvFinishSleep.setVisibility(isLover ? GONE : VISIBLE);
        tvSleepingSendAlarm.setVisibility(isLover ? VISIBLE : GONE);
        if (isLover) return;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivArrowTop.getLayoutParams();
        params.leftMargin = SizeUtils.dp2px(16);
        ivArrowTop.setLayoutParams(params);
    }

    private void binsListen() {
        tvFinishSleep.setOnClickListener(v -> {
            showFinishSleepTipDialog();
        });
        tvSleepingSendAlarm.setOnClickListener(v -> {
            showSendAlarmTipDialog();
        });
        // Tapping anywhere on the bubble background opens the sleep-mode screen from the current
        // activity.
        rlRoot.setOnClickListener(v -> {
            Router.Home.createModeSleepStation().start(AppUtils.currentActivity());
        });
    }

    private void showFinishSleepTipDialog() {
        // Reads the saved status fresh from disk instead of using mSleepModeMessage; no dialog
        // appears when the file is missing or cannot be read.
        final StatusMessage sleepModeMessage = getUserStatusMessage();
        if (sleepModeMessage == null) {
            return;
        }
        // getTs is in seconds, hence the factor of 1000. Example: 9,000,000 ms elapsed gives hours
        // = 2 and minutes = 150 - 120 = 30, which fill the two placeholders of the hint string.
        final long ts = TimeTools.getAdjustCurrentMills() - sleepModeMessage.getTs() * 1000L;
        long hours = ts / (60 * 60 * 1000);
        long minutes = ts / (60 * 1000) - 60 * hours;
        final String message = String.format(Utils.getApp().getString(R.string.home_mode_dialog_finish_sleep_hint), hours,
                minutes);
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setTitle("结束睡眠？");
        confirmDialog.setMessage(message);
        confirmDialog.hasCancelButton();
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Only confirm notifies the listener; cancel just closes the dialog.
                if (sleepBubbleListener != null) sleepBubbleListener.finishSleep();
            }
        });
        confirmDialog.show();
    }

    private void showSendAlarmTipDialog() {
        // Uses the partner status file, not the user's own, to measure how long that sleep has
        // lasted.
        final StatusMessage loverModeMessage = getLoverStatusMessage();
        if (loverModeMessage == null) {
            return;
        }
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        final long ts = TimeTools.getAdjustCurrentMills() - loverModeMessage.getTs() * 1000L;
        long hours = ts / (60 * 60 * 1000);
        long minutes = ts / (60 * 1000) - 60 * hours;
        String message;
        // Below 7 whole hours a fixed tip text without numbers is shown; from 7 hours on, the
        // message includes the elapsed hours and minutes. Either way confirm calls sendAlarm, so
        // the hour check changes only the wording.
        if (hours < 7) {
            confirmDialog.setTitle(R.string.ixvirio_dialog_tips_title);
            message = Utils.getApp().getString(R.string.home_mode_dialog_sleep_hint3);
        } else {
            confirmDialog.setTitle("确定发送闹钟？");
            message = String.format(Utils.getApp().getString(R.string.home_mode_dialog_sleep_hint2), hours, minutes);
        }

        confirmDialog.setMessage(message);
        confirmDialog.hasCancelButton();
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                if (sleepBubbleListener != null) sleepBubbleListener.sendAlarm();
            }
        });
        confirmDialog.show();
    }

    /**
     * Resolves the current account's file named home_lover_mode.msg, decrypts its JSON and loads
     * it into a new StatusMessage. Returns null when the file is absent or when any step throws.
     */
    public StatusMessage getLoverStatusMessage() {
        try {
            File file = DiskUtil.getUserFile(Utils.getApp(), AccountManager.getAccount().getUid(),
                    "home_lover_mode.msg");
            if (file != null && file.exists()) {
                StatusMessage loverModeMessage = new StatusMessage();
                JSONObject json = DiskUtil.decryptJsonFromFile(file);
                loverModeMessage.loadFromJson(json);
                return loverModeMessage;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as getLoverStatusMessage, differing only in the file name home_mode.msg.
     */
    public StatusMessage getUserStatusMessage() {
        try {
            File file = DiskUtil.getUserFile(Utils.getApp(), AccountManager.getAccount().getUid(),
                    "home_mode.msg");
            if (file != null && file.exists()) {
                StatusMessage sleepModeMessage = new StatusMessage();
                JSONObject json = DiskUtil.decryptJsonFromFile(file);
                sleepModeMessage.loadFromJson(json);
                return sleepModeMessage;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Swaps the send-alarm button for the countdown text, and resetSendAlarm swaps back;
     * setReSendTime calls these on every tick, so repeating them changes nothing.
     */
    public void onSendAlarmStart() {
        tvSleepingSendAlarm.setVisibility(View.GONE);
        tvLoverSendAlarmAgain.setVisibility(View.VISIBLE);
    }

    public void resetSendAlarm() {
        tvSleepingSendAlarm.setVisibility(View.VISIBLE);
        tvLoverSendAlarmAgain.setVisibility(View.GONE);
    }

    /**
     * Each tick recomputes elapsed seconds from the adjusted clock instead of counting, so late
     * ticks do not drift. When mSleepModeMessage is null no tick is posted and the loop stops.
     */
    private void setSleepingTime() {
        if (mSleepModeMessage != null) {
            long now = TimeTools.getAdjustCurrentSeconds() - mSleepModeMessage.getTs();
            tvSleepingTime.setText("已经睡了\n" + TimeUtils.getSleepTimer(now));
            mHandler.removeMessages(SLEEP);
            mHandler.sendEmptyMessageDelayed(SLEEP, 1000);
        }
    }

    /**
     * Countdown example: a send 20 seconds ago gives mResetTime 40, so this shows 40, posts a
     * tick, shows 39 and so on down to 1; the tick after that finds 0 and restores the send-alarm
     * button without rescheduling.
     */
    private void setReSendTime() {
        if (null != tvLoverSendAlarmAgain) {
            if (mResetTime > 0) {
                onSendAlarmStart();
                tvLoverSendAlarmAgain.setText(String.format(getContext().getResources().getString(R.string.home_main_dialog_resend_alarm_time), mResetTime));
                --mResetTime;
                mHandler.removeMessages(RESEND);
                mHandler.sendEmptyMessageDelayed(RESEND, 1000);
            } else {
                mHandler.removeMessages(RESEND);
                resetSendAlarm();
            }
        }
    }

    /**
     * Removing pending ticks stops the Handler from calling into a view that is off screen;
     * mSleepModeMessage is kept for the next attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        LogUtil.d("SleepingBubbleView onDetachedFromWindow");
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        LogUtil.d("SleepingBubbleView onAttachedToWindow");
        // Re-runs the whole refresh from the stored message, so both loops resume and the cooldown
        // is recomputed from the cached send time rather than from the old mResetTime.
        refreshSleepState(mSleepModeMessage);
    }

    public void stopLoop() {
        if (null != mHandler) {
            mHandler.removeMessages(SLEEP);
            mHandler.removeMessages(RESEND);
        }
    }

    public void refreshSleepState(StatusMessage sleepModeMessage) {
        mSleepModeMessage = sleepModeMessage;
        // The cached send time is re-read on every refresh, so a send saved earlier under the same
        // key is picked up here.
        mLastSendTs = CacheManager.getUserCacheStore().getLong("last_send_alarm_time", 0);
        updateResetTime();
        setSleepingTime();
        // From a refresh only the is_lover side runs the resend countdown; onSendAlarmSuccess
        // starts it without checking isLover.
        if (isLover) {
            setReSendTime();
        }
    }

    /**
     * Uses the device clock in epoch seconds, the same base that onSendAlarmSuccess stores.
     * Example: 20 seconds since the last send gives 60 - 20 = 40; 60 or more, or a negative
     * difference from a clock set back, gives 0.
     */
    private void updateResetTime() {
        final long currentTime = System.currentTimeMillis() / 1000;
        final long ts = currentTime - mLastSendTs;
        if (ts < mMaxResetTs && ts >= 0) {
            mResetTime = mMaxResetTs - ts;
        } else {
            mResetTime = 0;
        }
    }

    /**
     * Call after an alarm send succeeds: saving the time first lets a later refresh or reattach
     * resume the same cooldown, then the countdown starts at 60 immediately.
     */
    public void onSendAlarmSuccess() {
        mLastSendTs = System.currentTimeMillis() / 1000;
        CacheManager.getUserCacheStore().save("last_send_alarm_time", mLastSendTs);
        updateResetTime();
        setReSendTime();
    }

    /**
     * Holds the view weakly so pending delayed messages do not keep a discarded view alive; a tick
     * arriving after the view is collected is dropped.
     */
    private static class SleepHandle extends Handler {
        private final WeakReference<NewSleepingBubbleView> mViewWeakReference;

        public SleepHandle(NewSleepingBubbleView view) {
            mViewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            LogUtil.d("handleMessage {}", msg.what);
            NewSleepingBubbleView view = mViewWeakReference.get();
            if (view != null) {
                switch (msg.what) {
                    case SLEEP:
                        view.setSleepingTime();
                        break;
                    case RESEND:
                        view.setReSendTime();
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
