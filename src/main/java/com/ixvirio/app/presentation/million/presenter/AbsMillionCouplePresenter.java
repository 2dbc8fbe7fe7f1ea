/*
 * Keeps answer-state bookkeeping and two tick-based countdowns for the million-couple presenters.
 * The current answer state is persisted in user preferences under key_million_couple_answer_state
 * and re-read on every get. The previous state lives only in memory and changes as a side effect
 * of setting a new current state. Each countdown pairs a total set by a caller with a tick counter
 * that a caller increments, and the remaining value is total minus ticks.
 */
package com.ixvirio.app.presentation.million.presenter;

import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.presentation.million.view.activity.AnswerState;

public abstract class AbsMillionCouplePresenter {
    /**
     * In-memory copy only; getCurAnswerState overwrites it from preferences each time it is
     * called.
     */
    private int curAnswerState = AnswerState.ACTIVITY_UNKNOWN.getValue();
    private int preAnswerState = AnswerState.ACTIVITY_UNKNOWN.getValue();

    public int getPreAnswerState() {
        return preAnswerState;
    }

    public void setPreAnswerState(int preAnswerState) {
        this.preAnswerState = preAnswerState;
    }

    public int getCurAnswerState() {
        curAnswerState = SPTools.getUserSP().getInt("key_million_couple_answer_state", AnswerState.ACTIVITY_UNKNOWN.getValue());
        return curAnswerState;
    }

    public void setCurAnswerState(int curAnswerState) {
        SPTools.getUserSP().put("key_million_couple_answer_state", curAnswerState);
        // Order matters: the old in-memory value is shifted into preAnswerState before being
        // replaced, so the previous state is whatever was last read or set here.
        this.preAnswerState = this.curAnswerState;
        this.curAnswerState = curAnswerState;
    }

    private int _10MinuteCountDownCount = 0;
    private long _10MinuteCountDownTime = 0;

    public int get10MinuteCountDownCount() {
        return _10MinuteCountDownCount;
    }

    /**
     * Example: a total of 600 after 5 increments returns 595; the long difference is cast to int.
     */
    public int get10MinuteCountdownRemainTime() {
        LogUtil.d("get10MinuteCountdownRemainTime : get10MinuteCountDownTime={},get10MinuteCountDownCount={}"
                , get10MinuteCountDownTime(), get10MinuteCountDownCount());
        return (int)(get10MinuteCountDownTime() - get10MinuteCountDownCount());
    }

    public void reset10MinuteCountDownCount() {
        _10MinuteCountDownCount = 0;
    }

    public void increment10MinuteCountDownCount() {
        _10MinuteCountDownCount++;
    }

    /**
     * A new total also zeroes the tick counter, so the remaining time starts from the full value.
     */
    public void set10MinuteCountDownTime(long time) {
        LogUtil.d("set10MinuteCountDownTime({})", time);
        this._10MinuteCountDownTime = time;
        reset10MinuteCountDownCount();
    }

    private long get10MinuteCountDownTime() {
        LogUtil.d("get10MinuteCountDownTime({})", this._10MinuteCountDownTime);
        return this._10MinuteCountDownTime;
    }

    private int _publish5SecondCountDownCount = 0;
    private long _publish5SecondCountDownTime = 0;

    private int getPublish5SecondCountDownCount() {
        return _publish5SecondCountDownCount;
    }

    public int getPublish5SecondCountdownRemainTime() {
        LogUtil.d("getPublish5SecondCountdownRemainTime : getPublish5SecondCountDownTime={},getPublish5SecondCountDownCount={}"
                , getPublish5SecondCountDownTime(), getPublish5SecondCountDownCount());
        return (int)(getPublish5SecondCountDownTime() - getPublish5SecondCountDownCount());
    }

    private void resetPublish5SecondCountDownCount() {
        _publish5SecondCountDownCount = 0;
    }

    public void incrementPublish5SecondCountDownCount() {
        _publish5SecondCountDownCount++;
    }

    /**
     * Same pairing as the 10-minute countdown: setting the total restarts the tick count at zero.
     */
    public void setPublish5SecondCountDownTime(long time) {
        LogUtil.d("setPublish5SecondCountDownTime({})", time);
        this._publish5SecondCountDownTime = time;
        resetPublish5SecondCountDownCount();
    }

    private long getPublish5SecondCountDownTime() {
        return this._publish5SecondCountDownTime;
    }
}
