/*
 * Drives the couple quiz screen: it calls the remote repository for each step of a one-to-one
 * activity (check, enter, sync, start, answer, claim card, leave) and turns each reply into calls
 * on the attached view. A main-thread Handler runs every timer: a one-second answer tick, a
 * ten-second online-count poll, a one-second invite tick, and three-second watchdogs that fire
 * only if a request has not answered in time. The current and previous answer state and the
 * countdown values live in inherited fields that both the sync replies and the handler tick read
 * and write. Sync replies restart the polling, and the tick calls plan and start at set points in
 * the countdown. Detaching the view with setView(null) stops every timer.
 */
package com.ixvirio.app.presentation.million.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.executor.net.http.ErrorMessage;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.http.BizException;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.presentation.million.MillionMediaPlayer;
import com.ixvirio.app.presentation.million.repository.MillionCoupleRepository;
import com.ixvirio.app.presentation.million.repository.api.MillionCoupleApi;
import com.ixvirio.app.presentation.million.repository.datasource.MillionCoupleRemoteDataSource;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivitySyncEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleActivityWindEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleAnswerEnterEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleAnswerStatusCheckEntity;
import com.ixvirio.app.presentation.million.repository.entity.MillionCoupleAnswerUserTotalEntity;
import com.ixvirio.app.presentation.million.view.MillionCoupleAnswerView;
import com.ixvirio.app.presentation.million.view.activity.AnswerReadyState;
import com.ixvirio.app.presentation.million.view.activity.AnswerState;
import com.ixvirio.app.presentation.million.view.dialog.MillionCoupleChallengeFailedDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionCoupleLateDialog;
import com.ixvirio.app.presentation.million.view.dialog.MillionCoupleLoverLateDialog;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Presenter for a single answer screen; every view call is guarded by isAvailableView or made on a
 * path that assumes a view is attached.
 */
public class MillionCoupleAnswerPresenter extends AbsMillionCouplePresenter implements HasView<MillionCoupleAnswerView> {
    /**
     * Set to true only when the start request fails with business error code 662813; nothing in
     * this class clears it once it is set.
     */
    private boolean isLoverLate;

    public boolean isLeaving() {
        return isLeaving;
    }

    public void setLeaving(boolean leaving) {
        isLeaving = leaving;
    }

    /**
     * When true, getMillcpV1ActivityOnlineUser returns at once, so the online-count poll stops
     * sending requests while the user is leaving.
     */
    private boolean isLeaving;
    public static final String TAG = "million_lover--";

    public boolean isCurIsVisit() {
        return curIsVisit;
    }

    public void setCurIsVisit(boolean curIsVisit) {
        this.curIsVisit = curIsVisit;
    }

    /**
     * Starts as true and is overwritten by each successful sync with the server's is_visit flag.
     */
    private boolean curIsVisit = true;
    /**
     * Values of Message.what handled by MyHandler; each open method keeps at most one pending
     * message for its code.
     */
    public static final int MSG_COUNT_DOWN_ANSWER = 1;
    public static final int MSG_COUNT_DOWN_ONLINE_USER_COUNT = 2;
    public static final int MSG_COUNT_DOWN_INVITE_JOIN = 3;
    public static final int MSG_COUNT_DOWN_START_MILLCP_ACTIVITY_3_SECOND = 4;

    private MillionCoupleAnswerView mView;
    private AtomicInteger thread_count = new AtomicInteger();

    /**
     * Created on the constructing thread, so every timer callback and the view updates it makes
     * run on that thread's Looper.
     */
    private MyHandler mMainH = new MyHandler();

    public static final int MSG_COUNT_DOWN_WIND_3_SECOND = 6;
    public static final int MSG_COUNT_DOWN_ONLINE_USER_COUNT_3_SECOND = 5;
    public static final int MSG_COUNT_DOWN_SUBMIT_ANSWER_3_SECOND = 6;
    public static final int MSG_SHOW_LOADING = 7;
    /**
     * Delays in milliseconds: the online count is polled every 10 s, and the invite and answer
     * countdowns tick once per second.
     */
    private int online_user_count_countdown = 10000;
    private int invite_join_countdown = 1000;
    private int answer_countdown = 1000;

    /**
     * Static, so every presenter instance shares one repository and its remote data source.
     */
    static MillionCoupleRepository mRepository = new MillionCoupleRepository(
            new MillionCoupleRemoteDataSource(new MillionCoupleApi()));

    public MillionCoupleAnswerPresenter() {

    }

    @Override
    public void setView(MillionCoupleAnswerView view) {
        LogUtil.d(TAG + "setView({})", view);
        // On detach, the three repeating countdowns are stopped, and then every pending message
        // (watchdogs and delayed loading included) is dropped, so no timer calls back into a
        // released view.
        if (view == null) {
            closeAnswerCountDown();
            closeInviteJoinCountDown();
            closeQueryUserTotalCountDown();
            mMainH.removeCallbacksAndMessages(null);
        }
        this.mView = view;
    }

    /**
     * Only checks for null; it does not check visibility, which getMillcpV1ActivityOnlineUser
     * tests on its own.
     */
    private boolean isAvailableView() {
        return mView != null;
    }

    /**
     * 检查是否有进行的1V1活动
     */
    public void checkMillcpV1Activity() {
        if (isAvailableView()) {
            mView.show_timeout_loading_view(false);
        }
        // Sends the activity id saved by an earlier check; the reply overwrites it with the
        // server's aid.
        int aid = SPTools.getUserSP().getInt("key_million_couple_activity_id");
        mRepository.checkMillcpV1Activity(new DefaultSubscriber<MillionCoupleAnswerStatusCheckEntity>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof BizException) {
                    BizException bizException = (BizException) e;
                    // The business error's message is itself JSON; it is parsed into ErrorMessage
                    // and its content is shown as a toast.
                    ErrorMessage errorMessage = AppTools.getGson().fromJson(bizException.getErrorBean().getMessage(), ErrorMessage.class);
                    TipsToastTools.showToast(errorMessage.getContent());
                }
                if(isAvailableView()){
                    // Any failure, business or network, leaves the screen in the unknown state.
                    mView.update_answer_state(AnswerState.ACTIVITY_UNKNOWN.getValue());
                }
            }

            @Override
            public void onNext(MillionCoupleAnswerStatusCheckEntity millionCoupleAnswerStatusCheckEntity) {
                super.onNext(millionCoupleAnswerStatusCheckEntity);
                if (millionCoupleAnswerStatusCheckEntity==null) {
                    return;
                }
                // Persisted so that sync and card claiming later send the same activity id.
                SPTools.getUserSP().put("key_million_couple_activity_id", millionCoupleAnswerStatusCheckEntity.aid);

                if(isAvailableView()){
                    // The server status is mapped through findByMainValue here, whereas sync
                    // replies use findBySubValue.
                    mView.update_answer_state(AnswerState.findByMainValue(millionCoupleAnswerStatusCheckEntity.status).getValue());
                }
            }
        }, aid);
    }

    /**
     * 获取参与人数
     */
    public void getMillcpV1ActivityOnlineUser() {
        LogUtil.d(TAG + "getMillcpV1ActivityOnlineUser()");
        // Returns while leaving, before the watchdog is posted and before the request is sent.
        if(isLeaving()){ return; }
        if (isAvailableView() && mView.isVisible()) {
            // The 3 s watchdog is armed only while READY with more than 15 s left. If the reply is
            // late it stops polling and forces a sync instead.
            if (getCurAnswerState() == AnswerState.READY.getValue() && get10MinuteCountdownRemainTime() > 15) {
                mMainH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_ONLINE_USER_COUNT_3_SECOND, 3000);
            }
            mRepository.getMillcpV1ActivityOnlineUser(new DefaultSubscriber<MillionCoupleAnswerUserTotalEntity>() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // A reply of either kind disarms the watchdog, so the fallback sync only runs
                    // when nothing came back within 3 s.
                    mMainH.removeMessages(MSG_COUNT_DOWN_ONLINE_USER_COUNT_3_SECOND);
                }

                @Override
                public void onNext(MillionCoupleAnswerUserTotalEntity millionCoupleAnswerUserTotalEntity) {
                    super.onNext(millionCoupleAnswerUserTotalEntity);
                    mMainH.removeMessages(MSG_COUNT_DOWN_ONLINE_USER_COUNT_3_SECOND);
                    LogUtil.d(TAG + "getMillcpV1ActivityOnlineUser({})", millionCoupleAnswerUserTotalEntity);
                    if (isAvailableView()) {
                        mView.update_user_total(String.valueOf(millionCoupleAnswerUserTotalEntity.total));
                        // The partner's join flag picks which invite view update runs; both pass
                        // false.
                        if (millionCoupleAnswerUserTotalEntity.lover_join) {
                            mView.update_invite_join_enter(false);
                        } else {
                            mView.update_invite_join_exit(false);
                        }
                    }
                }
            });
        }
    }

    /**
     * 进入1V1活动
     */
    public void enterMillcpV1Activity(final boolean isShowTimeoutLoading) {
        LogUtil.d(TAG + "enterMillcpV1Activity()");
        // The loading view is shown before the request; only a successful reply closes it here.
        if (isShowTimeoutLoading) {
            mView.show_timeout_loading_view(false);
        }
        mRepository.enterMillcpV1Activity(new DefaultSubscriber<MillionCoupleAnswerEnterEntity>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(MillionCoupleAnswerEnterEntity millionCoupleAnswerEnterEntity) {
                super.onNext(millionCoupleAnswerEnterEntity);
                // The app-wide flag is set to true on entry, and leaveMillcpV1Activity sets it
                // back to false once the server accepts the leave.
                SPTools.getAppSP().put("enter_million", true);
                LogUtil.d(TAG + "enterMillcpV1Activity({})", millionCoupleAnswerEnterEntity);
                if (isAvailableView()) {
                    mView.close_timeout_loading_view();
                    // surp_ts sets the countdown that the following reads use, so this call must
                    // come before get10MinuteCountdownRemainTime.
                    set10MinuteCountDownTime(millionCoupleAnswerEnterEntity.surp_ts);
                    long time = get10MinuteCountdownRemainTime();
                    // The 15-second view shows only when the remaining time is in (5, 15]; for
                    // example 12 shows it, while 15 still shows it and 5 does not.
                    if (time <= 15 && time > 5) {
                        mView.show_15_second_view();
                    }
                    // The countdown view is chosen from the remaining time: the three longer
                    // buckets show the minute view and the three final buckets show the 5-second
                    // view.
                    switch (AnswerReadyState.findByTime(get10MinuteCountdownRemainTime())) {
                        case _MORE_10_MINUTE:
                        case _10_MINUTE:
                        case _10_SECOND:
                            mView.show_10_minute_countdown_view(true);
                            break;
                        case _LESS_5_SECOND:
                        case _5_SECOND:
                        case _ZERO_SECOND:
                            mView.show_5_second_countdown_view();
                            break;
                    }
                    if (millionCoupleAnswerEnterEntity.lover_join) {
                        mView.update_invite_join_enter(false);
                    } else {
                        mView.update_invite_join_exit(false);
                    }
                }
            }
        });
    }

    /**
     * 通知服务器：计划做1V1活动
     */
    public void planDoMillcpV1Activity() {
        LogUtil.d(TAG + "planDoMillcpV1Activity()");
        mRepository.planDoMillcpV1Activity(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
            }
        });
    }

    /**
     * 退出1V1活动
     */
    public void leaveMillcpV1Activity() {
        LogUtil.d(TAG + "leaveMillcpV1Activity()");
        // In READY the screen waits behind a loading view for the server before reporting the
        // result. In every other state it reports success straight away.
        if (getCurAnswerState() == AnswerState.READY.getValue()) {
            if(isAvailableView()){
                mView.show_timeout_loading_view(false);
            }
            mRepository.leaveMillcpV1Activity(new DefaultSubscriber() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isAvailableView()) {
                        // On failure the loading view is switched to its timeout form (true)
                        // before leave_fail is reported.
                        mView.show_timeout_loading_view(true);
                        mView.leave_fail();
                    }
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    SPTools.getAppSP().put("enter_million", false);
                    if (isAvailableView()) {
                        mView.close_timeout_loading_view();
                        mView.leave_success();
                    }
                }
            });
        } else {
            // Fire-and-forget: the reply only clears the enter flag, or reports leave_fail on
            // error, after leave_success has already been shown.
            mRepository.leaveMillcpV1Activity(new DefaultSubscriber() {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    if (isAvailableView()) {
                        mView.leave_fail();
                    }
                }

                @Override
                public void onNext(Object o) {
                    super.onNext(o);
                    SPTools.getAppSP().put("enter_million", false);
                }
            });
            // Runs right after the request is queued, without waiting for its reply.
            if (isAvailableView()) {
                mView.leave_success();
            }
        }
    }

    /**
     * 开始1V1活动
     */
    public void startMillcpV1Activity() {
        LogUtil.d(TAG + "startMillcpV1Activity()");
        // Watchdog: if neither reply arrives within 3 s, the handler stops the answer tick, syncs
        // with the timeout loading view, and switches the music back.
        mMainH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_START_MILLCP_ACTIVITY_3_SECOND, 3000);
        mRepository.startMillcpV1Activity(new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMainH.removeMessages(MSG_COUNT_DOWN_START_MILLCP_ACTIVITY_3_SECOND);
                if (e instanceof BizException) {
                    LogUtil.d(TAG+"startMillcpV1Activity(另一半没有赶上)");
                    // Only this business error code sets isLoverLate; other errors just disarm the
                    // watchdog.
                    if (((BizException) e).getErrorBean().getCode() == 662813) {
                        isLoverLate = true;
                    }
                }
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                mMainH.removeMessages(MSG_COUNT_DOWN_START_MILLCP_ACTIVITY_3_SECOND);
            }
        });
    }

    /**
     * 提交答案
     */
    public void answerMillcpV1Activity(final long pid, final long oid) {
        LogUtil.d(TAG + "answerMillcpV1Activity({},{})", pid, oid);
        // Watchdog: if the submit has not answered within 3 s, the handler shows the timeout
        // loading view.
        mMainH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_SUBMIT_ANSWER_3_SECOND, 3000);
        mRepository.answerMillcpV1Activity(pid, oid, new DefaultSubscriber() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMainH.removeMessages(MSG_COUNT_DOWN_SUBMIT_ANSWER_3_SECOND);
                // On failure the answer loading view is closed without the timeout flag, and
                // answer_submit_success is not called.
                closeLoadingView(false);
            }

            @Override
            public void onNext(Object o) {
                super.onNext(o);
                mMainH.removeMessages(MSG_COUNT_DOWN_SUBMIT_ANSWER_3_SECOND);
                closeLoadingView(false);
                if (isAvailableView()) {
                    mView.answer_submit_success(pid, oid);
                }
            }
        });
    }

    /**
     * 可以指定是否显示Loading
     */
    public void syncMillcpV1Activity(boolean isShowAnswerLoading, boolean isShowTimeoutLoading) {
        LogUtil.d(TAG + "syncMillcpV1Activity()");
        // The sync starts first, and then the answer loading view is scheduled 1 s later, so a
        // reply within that second can cancel it through closeLoadingView.
        _syncMillcpV1Activity();
        if (isShowAnswerLoading) {
            showLoadingView();
        }
        if (isShowTimeoutLoading) {
            mView.show_timeout_loading_view(false);
        }
    }

    /**
     * 同步1V1活动
     */
    private void _syncMillcpV1Activity() {
        LogUtil.d(TAG + "_syncMillcpV1Activity()");
        // Only one sync may be in flight; a call made while one is pending only logs and returns.
        if (!isSyncActivity) {
            if (isAvailableView()) {
                mView.close_not_network_dialog();
            }
            // Set before the request and cleared in both onNext and onError, which allows the next
            // sync.
            isSyncActivity = true;
            int aid = SPTools.getUserSP().getInt("key_million_couple_activity_id");
            LogUtil.d(TAG + "syncMillcpV1Activity() aid={}", aid);
            mRepository.syncMillcpV1Activity(new DefaultSubscriber<MillionCoupleActivitySyncEntity>() {
                @Override
                public void onStart() {
                    super.onStart();
                    LogUtil.d(TAG + "syncMillcpV1Activity() onStart()");
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    LogUtil.e(e, TAG + "syncMillcpV1Activity() onError()");
                    // Cleared first so that a retry is possible whatever the error turns out to
                    // be.
                    isSyncActivity = false;
                    if (e instanceof BizException) {
                        BizException bizException = (BizException) e;
                        int code = bizException.getErrorBean().getCode();
                        // This business code is handled like a finished challenge: the state
                        // becomes ANSWER_SUCCESS, the card claim starts, and loading closes
                        // without the timeout flag.
                        if (code == 662810) {
                            setCurAnswerState(AnswerState.ANSWER_SUCCESS.getValue());
                            windMillcpV1Activity();
                            closeLoadingView(false);
                            return;
                        }
                    }
                    // Every other error closes loading with true, which the view gets as its
                    // timeout flag.
                    closeLoadingView(true);
                }

                @Override
                public void onNext(MillionCoupleActivitySyncEntity entity) {
                    super.onNext(entity);
                    // Loading is closed and the 10 s online-count poll restarted before any early
                    // return below, so both happen even when a dialog blocks the update.
                    isSyncActivity = false;
                    LogUtil.d(TAG + "syncMillcpV1Activity() onNext() entity={}", entity);
                    closeLoadingView(false);
                    openQueryUserTotalCountDown();
                    // A success status closes the three result dialogs. Any other status leaves
                    // the screen as it is while one of those dialogs is open.
                    if (entity.status == AnswerState.ANSWER_SUCCESS.getValue()) {
                        MillionCoupleChallengeFailedDialog.closeDialog();
                        MillionCoupleLateDialog.closeDialog();
                        MillionCoupleLoverLateDialog.closeDialog();
                    } else {
                        if (MillionCoupleChallengeFailedDialog.isShowDialog() || MillionCoupleLateDialog.isShowDialog() || MillionCoupleLoverLateDialog.isShowDialog()) {
                            LogUtil.d(TAG + "syncMillcpV1Activity() onNext() dialog is show");
                            return;
                        }
                    }

                    if (isAvailableView()) {
                        if (entity != null) {
                            LogUtil.d(TAG + "syncMillcpV1Activity status={}", entity.status);
                            //底部运营信息
                            if (entity.pub_info != null) {
                                if (entity.pub_info.tips != null && entity.pub_info.tips.length() > 0) {
                                    mView.set_bottom_assistant_content(entity.pub_info.tips);
                                }
                            }
                            //更新外围卡数量
                            if (entity.pub_info != null) {
                                if (entity.pub_info.update_card) {
                                    mView.update_rebirth_card_number(String.valueOf(entity.pub_info.card));
                                }
                            }

                            // The previous-state reads below depend on setCurAnswerState having
                            // stored the incoming status before the switch.
                            setCurIsVisit(entity.is_visit); //这个值	用于判断活动状态时。
                            setCurAnswerState(entity.status);
                            switch (AnswerState.findBySubValue(entity.status)) {
                                case READY:
                                    // count_down is in milliseconds and is rounded up to whole
                                    // seconds; for example 4500 becomes 4.5, then 5, and 600000
                                    // becomes 600.
                                    set10MinuteCountDownTime((int) Math.ceil(entity.count_down * 1.0f / 1000));
                                    long time = get10MinuteCountdownRemainTime();
                                    if (time <= 15 && time > 5) {
                                        mView.show_15_second_view();
                                    }
                                    switch (AnswerReadyState.findByTime(get10MinuteCountdownRemainTime())) {
                                        case _MORE_10_MINUTE:
                                        case _10_MINUTE:
                                        case _10_SECOND:
                                            mView.show_10_minute_countdown_view(true);
                                            // The per-second tick runs only in the longer buckets;
                                            // in the final five seconds the 5-second view is shown
                                            // without restarting the tick here.
                                            openAnswerCountDown();
                                            break;
                                        case _LESS_5_SECOND:
                                        case _5_SECOND:
                                        case _ZERO_SECOND:
                                            mView.show_5_second_countdown_view();
                                            break;
                                    }
                                    break;
                                case ANSWER:
                                    mView.show_answer_card_view(entity);
                                    break;
                                case ANSWER_PUBLISH_COUNT_DOWN:
                                    //开始之前，5秒倒数
                                    setPublish5SecondCountDownTime((int) Math.ceil(entity.count_down * 1.0f / 1000));
                                    mView.show_answer_publish_5_second_countdown_view();
                                    break;
                                case ANSWER_RESULT:
                                    // When a result arrives straight after the publish countdown,
                                    // it is shown only once that countdown has reached 0.
                                    // Otherwise the state is put back to the countdown and the
                                    // countdown view stays.
                                    if (getPreAnswerState() == AnswerState.ANSWER_PUBLISH_COUNT_DOWN.getValue()) {
                                        if (getPublish5SecondCountdownRemainTime() <= 0) {
                                            mView.show_answer_result_card_view(entity);
                                        } else {
                                            // Setting the previous state to READY means a second
                                            // early ANSWER_RESULT takes the direct show branch.
                                            setCurAnswerState(AnswerState.ANSWER_PUBLISH_COUNT_DOWN.getValue());
                                            setPreAnswerState(AnswerState.READY.getValue());
                                            mView.show_answer_publish_5_second_countdown_view();
                                        }
                                    } else {
                                        mView.show_answer_result_card_view(entity);
                                    }
                                    break;
                                case ANSWER_FAILED:
                                    mView.show_challenge_failed_view();
                                    break;
                                case ANSWER_SUCCESS:
                                    mView.show_challenge_success_view(entity);
                                    break;
                                case READY_ANIMATION:
                                    // An animation status that follows READY is treated as the end
                                    // of the real countdown: the 5-second countdown continues
                                    // instead of the rocket animation.
                                    if (getPreAnswerState() == AnswerState.READY.getValue()) {
                                        //真的10分的倒数就进行5秒倒数。
                                        if (get10MinuteCountdownRemainTime() <= 1) {
                                            set10MinuteCountDownTime(1);
                                        } else {
                                            set10MinuteCountDownTime((int) Math.ceil(entity.count_down * 1.0f / 1000));
                                        }
                                        // The state is forced back to READY so the tick keeps
                                        // driving the 5-second countdown, and the previous state
                                        // is marked ACTIVITY_UNKNOWN.
                                        setCurAnswerState(AnswerState.READY.getValue());
                                        setPreAnswerState(AnswerState.ACTIVITY_UNKNOWN.getValue());
                                        mView.show_5_second_countdown_view();
                                    } else {
                                        mView.show_rocket_animation_before_answer_view();
                                    }
                                    break;
                            }
                        }
                    }
                }
            }, aid);
        } else {
            LogUtil.d("同步活动接口执行中。。。");
        }
    }

    /**
     * 领取外围卡
     */
    public void windMillcpV1Activity() {
        // Watchdog: if the card claim has not answered within 3 s, the timeout loading view is
        // shown.
        mMainH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_WIND_3_SECOND, 3000);
        LogUtil.d(TAG + "windMillcpV1Activity() aid={}");
        int aid = SPTools.getUserSP().getInt("key_million_couple_activity_id");
        LogUtil.d(TAG + "windMillcpV1Activity() aid={}", aid);
        mRepository.windMillcpV1Activity(new DefaultSubscriber<MillionCoupleActivityWindEntity>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mMainH.removeMessages(MSG_COUNT_DOWN_WIND_3_SECOND);
            }

            @Override
            public void onNext(MillionCoupleActivityWindEntity entity) {
                super.onNext(entity);
                mMainH.removeMessages(MSG_COUNT_DOWN_WIND_3_SECOND);
                LogUtil.d(TAG + "windMillcpV1Activity({})", entity);
                setCurAnswerState(AnswerState.ANSWER_SUCCESS.getValue());
                if (isAvailableView()) {
                    mView.show_wind_view(entity);
                }
            }
        }, aid);
    }

    /**
     * Volatile, and written from the subscriber callbacks, which serves as the sync-in-flight
     * guard.
     */
    private volatile boolean isSyncActivity = false;

    /**
     * 开始邀请倒计时
     */
    public void openInviteJoinCountDown() {
        LogUtil.d(TAG + "openInviteJoinCountDown()");
        // Removing any pending tick before posting keeps a single invite timer running, however
        // often this is called.
        if (mMainH.hasMessages(MSG_COUNT_DOWN_INVITE_JOIN)) {
            mMainH.removeMessages(MSG_COUNT_DOWN_INVITE_JOIN);
        }
        mMainH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_INVITE_JOIN, invite_join_countdown);
    }

    public void closeInviteJoinCountDown() {
        LogUtil.d(TAG + "closeInviteJoinCountDown()");
        if (mMainH.hasMessages(MSG_COUNT_DOWN_INVITE_JOIN)) {
            mMainH.removeMessages(MSG_COUNT_DOWN_INVITE_JOIN);
        }
    }

    public void openQueryUserTotalCountDown() {
        LogUtil.d(TAG + "openUserTotalCountDown()");
        if (mMainH.hasMessages(MSG_COUNT_DOWN_ONLINE_USER_COUNT)) {
            mMainH.removeMessages(MSG_COUNT_DOWN_ONLINE_USER_COUNT);
        }
        // The next poll fires 10 s after this call; the handler re-arms it after each poll, so
        // polling repeats until closed.
        mMainH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_ONLINE_USER_COUNT, online_user_count_countdown);
    }

    public void closeQueryUserTotalCountDown() {
        LogUtil.d(TAG + "closeInviteJoinCountDown()");
        if (mMainH.hasMessages(MSG_COUNT_DOWN_ONLINE_USER_COUNT)) {
            mMainH.removeMessages(MSG_COUNT_DOWN_ONLINE_USER_COUNT);
        }
    }

    public void openAnswerCountDown() {
        LogUtil.d(TAG + "openAnswerCountDown()");
        if (mMainH.hasMessages(MSG_COUNT_DOWN_ANSWER)) {
            mMainH.removeMessages(MSG_COUNT_DOWN_ANSWER);
        }
        // Each call posts one tick 1 s ahead; the tick re-posts itself, so one open call starts a
        // repeating one-second loop.
        mMainH.sendEmptyMessageDelayed(MSG_COUNT_DOWN_ANSWER, answer_countdown);
    }

    public void closeAnswerCountDown() {
        LogUtil.d(TAG + "closeAnswerCountDown()");
        if (mMainH.hasMessages(MSG_COUNT_DOWN_ANSWER)) {
            mMainH.removeMessages(MSG_COUNT_DOWN_ANSWER);
        }
    }

    public void showLoadingView() {
        LogUtil.d(TAG + "showLoadingView()");
        if (mMainH.hasMessages(MSG_SHOW_LOADING)) {
            mMainH.removeMessages(MSG_SHOW_LOADING);
        }
        // The loading view appears only if no closeLoadingView call comes within 1 s; that call
        // removes this pending message.
        mMainH.sendEmptyMessageDelayed(MSG_SHOW_LOADING, 1000);
    }

    public void closeLoadingView(boolean isShowTimeoutDialog) {
        LogUtil.d(TAG + "closeLoadingView()");
        // The pending loading message is cancelled whether or not a view is attached; only the
        // close call needs the view.
        if (mMainH.hasMessages(MSG_SHOW_LOADING)) {
            mMainH.removeMessages(MSG_SHOW_LOADING);
        }
        if (isAvailableView()) {
            mView.close_answer_loading_view(isShowTimeoutDialog);
        }
    }

    /**
     * Every timer is handled here: the countdown ticks re-post themselves, while watchdog and
     * loading messages run once.
     */
    class MyHandler extends Handler {
        /**
         * The no-argument Handler constructor binds to the calling thread's Looper, so the
         * presenter has to be built on a thread that has one, such as the main thread.
         */
        public MyHandler() {
        }

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any exception inside a message is logged and swallowed. In the answer tick this
            // includes the final re-post, so a throw before it ends the loop.
            try {
                if (msg.what == MSG_COUNT_DOWN_SUBMIT_ANSWER_3_SECOND) {
                    if (isAvailableView()) {
                        mView.show_timeout_loading_view(true);
                    }
                } else if (msg.what == MSG_COUNT_DOWN_WIND_3_SECOND) {
                    if (isAvailableView()) {
                        mView.show_timeout_loading_view(true);
                    }
                } else if (msg.what == MSG_COUNT_DOWN_ONLINE_USER_COUNT_3_SECOND) {
                    //1V1在线人数更新
                    closeQueryUserTotalCountDown();
                    // Online-count watchdog: polling stops and a sync runs with the timeout
                    // loading view; that sync's reply restarts the poll.
                    syncMillcpV1Activity(false, true);
                } else if (msg.what == MSG_COUNT_DOWN_START_MILLCP_ACTIVITY_3_SECOND) {
                    // Start watchdog: the answer tick is stopped before syncing, so the synced
                    // state can reopen it.
                    closeAnswerCountDown();
                    syncMillcpV1Activity(false, true);
                    // Playback goes from the common track back to the background music.
                    MillionMediaPlayer.pauseCommonMusic();
                    MillionMediaPlayer.resumeBackgroundMusic();
                } else if (msg.what == MSG_SHOW_LOADING) {
                    if (isAvailableView()) {
                        mView.show_answer_loading_view();
                    }
                } else if (msg.what == MSG_COUNT_DOWN_ONLINE_USER_COUNT) {
                    // A poll sends one request and then re-arms the next in 10 s; the request
                    // itself may return early when leaving or when the view is hidden.
                    getMillcpV1ActivityOnlineUser();
                    openQueryUserTotalCountDown();
                } else if (msg.what == MSG_COUNT_DOWN_INVITE_JOIN) {
                    if (isAvailableView()) {
                        mView.update_invite_join_countdown_view();
                    }
                    // The invite view is told to update once per second until
                    // closeInviteJoinCountDown or detach.
                    openInviteJoinCountDown();
                } else if (msg.what == MSG_COUNT_DOWN_ANSWER) {
                    LogUtil.d(TAG + "million countdown answerState={}", getCurAnswerState());
                    // Only the publish countdown and READY states do work here; in any other state
                    // the tick only re-posts itself.
                    switch (AnswerState.findBySubValue(getCurAnswerState())) {
                        case ANSWER_PUBLISH_COUNT_DOWN:
                            if (isAvailableView()) {
                                mView.update_answer_publish_5_second_countdown_view();
                            }
                            break;
                        case READY:
                            long time = get10MinuteCountdownRemainTime();
                            if (time <= 15 && time > 5) {
                                // Like the sync path, the 15-second view shows for remaining times
                                // in (5, 15].
                                mView.show_15_second_view();
                            }
                            LogUtil.d(TAG + "million countdown={}", time);
                            switch (AnswerReadyState.findByTime(time)) {
                                case _MORE_10_MINUTE:
                                case _10_MINUTE:
                                    if (isAvailableView()) {
                                        mView.update_10_minute_countdown_view(time);
                                    }
                                    break;
                                case _10_SECOND:
                                    if (isAvailableView()) {
                                        mView.update_10_minute_countdown_view(time);
                                    }
                                    // The plan request is sent on every tick while the time falls
                                    // in the _10_SECOND bucket, not just once.
                                    planDoMillcpV1Activity();
                                    break;
                                case _LESS_5_SECOND:
                                    if (isAvailableView()) {
                                        mView.update_5_second_countdown_view(time);
                                    }
                                    break;
                                case _5_SECOND:
                                    if (isAvailableView()) {
                                        mView.show_5_second_countdown_view();
                                    }
                                    // Reaching the _5_SECOND bucket shows the 5-second view and
                                    // sends the start request, which arms the 3 s start watchdog.
                                    startMillcpV1Activity();
                                    break;
                                case _ZERO_SECOND:
                                    if (isAvailableView()) {
                                        mView.update_zero_second_countdown_view(time);
                                    }
                                    break;
                            }
                            // The countdown counter is advanced once per READY tick after the view
                            // update, so the next tick reads the following value.
                            increment10MinuteCountDownCount();
                            break;
                    }
                    // Re-posted after every state, so the tick keeps running until
                    // closeAnswerCountDown or detach removes it.
                    openAnswerCountDown();
                }
            } catch (Exception e) {
                // The stack trace is printed and also sent to the app log with an empty message.
                e.printStackTrace();
                LogUtil.e(e, "");
            }
        }
    }

    /**
     * Read after the start request, where the business error sets it; it stays false until that
     * error occurs.
     */
    public boolean isLoverLate() {
        return isLoverLate;
    }
}
