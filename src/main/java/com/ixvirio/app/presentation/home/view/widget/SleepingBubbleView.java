/*
 * A frame layout that shows how long a sleep-mode status has lasted and runs a one-second cooldown
 * countdown on its alarm button. A single handler drives two one-second loops that re-post
 * themselves: SLEEP redraws the elapsed time from the status message's timestamp, and RESEND
 * counts mResetTime down while the button is greyed out, restoring its saved text and background
 * at zero. The last send time is kept in the user cache, so refreshSleepState can rebuild the
 * remaining cooldown. Detaching stops both loops and records whether a countdown was running, so
 * reattaching can resume it.
 */
package com.ixvirio.app.presentation.home.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.StatusMessage;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.cachestore.CacheManager;

import java.lang.ref.WeakReference;

/**
 * 睡眠模式气泡
 */
public class SleepingBubbleView extends FrameLayout implements View.OnClickListener {

    /**
     * Message codes for the two handler loops; they only need to differ from each other.
     */
    private static final int SLEEP = 0x40;
    private static final int RESEND = 0x41;
    private TextView mTvTips;
    private TextView mTvSleepingTime;
    private Button mAlarm;
    private ViewGroup mRlRoot;
    private View.OnClickListener mListener;
    private StatusMessage mSleepModeMessage;
    private SleepHandle mHandler;
    /**
     * Cooldown length in seconds between alarm sends, compared against the cached send time in
     * updateResetTime.
     */
    private final int mMaxResetTs = 60;

    /**
     * Last alarm send time in epoch seconds, read from or written to the user cache key
     * last_send_alarm_time.
     */
    private long mLastSendTs;
    /**
     * Seconds left in the resend cooldown; setReSendTime shows and then decrements it once per
     * tick and restores the button when it reaches zero.
     */
    private long mResetTime = 0;
    /**
     * Saved by setButton so that resetSendAlarm can restore the button after the disabled
     * countdown look.
     */
    private int mBtnBgRes;
    private String mBtnText;
    private boolean isLover;
    /**
     * Set on detach when a RESEND tick was still queued, so the next refreshSleepState resumes the
     * countdown even when isLover is false.
     */
    private boolean mResendPending;

    public SleepingBubbleView(Context context) {
        this(context, null);
    }

    public SleepingBubbleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SleepingBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();

        // A bubble_bg resource id of 0 means the attribute was absent, so the default background
        // is kept.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SleepingBubbleView);
        int bg_res = array.getResourceId(R.styleable.SleepingBubbleView_bubble_bg, 0);
        if (bg_res > 0) {
            setBubbleBackground(bg_res);
        }
        array.recycle();
    }

    public void setBubbleBackground(int bg_res) {
        setBackgroundResource(bg_res);
    }

    /**
     * Stores the values only when the button exists; in the layout editor init returns before the
     * button is looked up, so nothing is saved there.
     */
    public void setButton(String resText, int bgRes) {
        if (mAlarm != null) {
            mBtnText = resText;
            mBtnBgRes = bgRes;
            mAlarm.setBackgroundResource(bgRes);
            mAlarm.setText(resText);
        }
    }

    public void setTips(String tips) {
        if (mTvTips != null) {
            mTvTips.setText(tips);
        }
    }

    public void setAlarmClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Inflates the layout into this view itself. In edit mode it stops right after inflation,
     * leaving the child fields and the handler null, which is why other methods null-check them.
     */
    void init() {

        View root = LayoutInflater.from(getContext()).inflate(R.layout.view_home_sleeping_bubble, this);

        if (isInEditMode()) {
            return;
        }

        mTvTips = root.findViewById(R.id.tv_tips);
        mTvSleepingTime = root.findViewById(R.id.tv_sleeping_time);
        mAlarm = root.findViewById(R.id.btn_sleeping_send_alarm);
        mRlRoot = root.findViewById(R.id.rl_root);

        mAlarm.setOnClickListener(this);
        mHandler = new SleepHandle(this);
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    /**
     * Greys out the button and makes it unclickable; called on every countdown tick while
     * mResetTime is positive.
     */
    public void onSendAlarmStart() {
        mAlarm.setTextColor(getContext().getResources().getColor(R.color.home_main_dialog_send_alarm_text_disable));
        mAlarm.setBackgroundDrawable(getContext().getResources().getDrawable(R.drawable.home_main_dialog_send_alarm_disable));
        mAlarm.setClickable(false);
    }

    /**
     * Restores the clickable state and the text and background last given to setButton; the text
     * colour is always set to white.
     */
    public void resetSendAlarm() {
        mAlarm.setClickable(true);
        mAlarm.setText(mBtnText);
        mAlarm.setTextColor(getContext().getResources().getColor(R.color.white));
        mAlarm.setBackgroundResource(mBtnBgRes);
    }

    /**
     * Elapsed seconds are the adjusted current time minus the status timestamp. Removing any
     * queued SLEEP before posting keeps a single tick pending, so repeated calls do not stack
     * loops; with no status message the loop stops.
     */
    private void setSleepingTime() {
        if (mSleepModeMessage != null) {
            long dur = TimeTools.getAdjustCurrentSeconds() - mSleepModeMessage.getTs();
            mTvSleepingTime.setText(TimeUtils.getSleepTimer(dur));
            mHandler.removeMessages(SLEEP);
            mHandler.sendEmptyMessageDelayed(SLEEP, 1000);
        }
    }

    /**
     * Example: with mResetTime 3 the button shows 3, then 2, then 1, one second apart, and the
     * next tick finds 0 and restores the button.
     */
    private void setReSendTime() {
        if (mAlarm != null) {
            if (mResetTime > 0) {
                onSendAlarmStart();
                mAlarm.setText(String.format(getContext().getResources().getString(R.string.home_main_dialog_resend_alarm_time), mResetTime));
                mResetTime--;
                mHandler.removeMessages(RESEND);
                mHandler.sendEmptyMessageDelayed(RESEND, 1000);
            } else {
                mHandler.removeMessages(RESEND);
                resetSendAlarm();
            }
        }
    }

    /**
     * Static and holding only a weak reference, so queued ticks do not keep a detached view alive;
     * ticks that arrive after the view is collected are dropped.
     */
    private static class SleepHandle extends Handler {

        private final WeakReference<SleepingBubbleView> mViewWeakReference;

        public SleepHandle(SleepingBubbleView view) {
            this.mViewWeakReference = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LogUtil.d("handleMessage {}", msg.what);
            SleepingBubbleView view = mViewWeakReference.get();
            if (view != null) {
                switch (msg.what) {
                    case SLEEP:
                        view.setSleepingTime();
                        break;

                    case RESEND:
                        view.setReSendTime();
                        break;
                }
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The queued RESEND must be checked before stopLoop removes it, otherwise a running
        // countdown could not be resumed on reattach.
        super.onDetachedFromWindow();
        if (isInEditMode()) {
            return;
        }
        LogUtil.d("SleepingBubbleView onDetachedFromWindow");
        if (mHandler != null) {
            mResendPending = mHandler.hasMessages(RESEND);
        }
        stopLoop();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        LogUtil.d("SleepingBubbleView onAttachedToWindow");
        // Restarts both loops from the last status message and the cached send time; if no message
        // was ever set, the SLEEP loop does not start.
        refreshSleepState(mSleepModeMessage);
    }

    /**
     * Clears the elapsed-time text and drops pending ticks of both loops; the button keeps
     * whatever countdown look it last had.
     */
    public void stopLoop() {
        if (mTvSleepingTime != null) {
            mTvSleepingTime.setText("");
        }
        if (mHandler != null) {
            mHandler.removeMessages(SLEEP);
            mHandler.removeMessages(RESEND);
        }
    }

    /**
     * Reads the last send time from the user cache so the cooldown carries over to a new view. The
     * countdown only starts when setIsLover(true) was called before this, or when a detach
     * interrupted a running countdown.
     */
    public void refreshSleepState(StatusMessage sleepModeMessage) {
        mSleepModeMessage = sleepModeMessage;
        mLastSendTs = CacheManager.getUserCacheStore().getLong("last_send_alarm_time", 0);
        // The cooldown is derived from the freshly read send time before either loop starts.
        updateResetTime();
        setSleepingTime();
        if (isLover || mResendPending) {
            // Cleared here so that a resumed countdown is used only once.
            mResendPending = false;
            setReSendTime();
        }
    }

    /**
     * Example: sent at T and now T+45 gives dur 45, so 15 seconds remain. A dur of 60 or more, or
     * a negative dur from a clock set backwards, gives no cooldown.
     */
    private void updateResetTime() {
        long dur = (System.currentTimeMillis() / 1000) - mLastSendTs;
        if (dur < mMaxResetTs && dur >= 0) {
            mResetTime = mMaxResetTs - dur;
        } else {
            mResetTime = 0;
        }
    }

    public void onSendAlarmSuccess() {
        // With a fresh timestamp dur is 0, so the countdown starts at 60; the cached value lets a
        // new instance or a reattach compute the same remaining time.
        mLastSendTs = System.currentTimeMillis() / 1000;
        CacheManager.getUserCacheStore().save("last_send_alarm_time", mLastSendTs);
        updateResetTime();
        setReSendTime();
    }

    /**
     * Starts the resend countdown at the seconds left, as a top view that keeps its own send time
     * gives them.
     */
    public void onSendAlarmSuccess(int resetTime) {
        // Does not touch mLastSendTs or the cache, so a later refreshSleepState recomputes the
        // countdown from the cached send time instead.
        mResetTime = resetTime;
        setReSendTime();
    }

    public void setIsLover(boolean isLover) {
        this.isLover = isLover;
    }
}
