/*
 * Drives the calendar view. Each query or write goes through RecordLoveRepository with a
 * DefaultSubscriber, and its onNext converts RecordLoveData to CalendarViewModel and pushes the
 * result to the view only while one is set. A per-presenter Handler ticks once a second and shows
 * the time left, which is a seconds value from user preferences minus the ticks counted since the
 * last state fetch. When that reaches zero the handler calls syncLatelyState, which ends in
 * getLatelyState; getLatelyState saves the fetch time, restarts the countdown and resets the tick
 * count.
 */
package com.ixvirio.app.presentation.record.presenter;

import android.os.Handler;
import android.os.Message;

import com.dorrotro.common.db.entity.RecordLoveData;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.presentation.record.model.ActionState;
import com.ixvirio.app.presentation.record.model.CalendarViewModel;
import com.ixvirio.app.presentation.record.model.DateState;
import com.ixvirio.app.presentation.record.repository.RecordLoveRepository;
import com.ixvirio.app.presentation.record.repository.api.RecordLoveApi;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveLocalDataSource;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveRemoteDataSource;
import com.ixvirio.app.presentation.record.view.RecordLoveCalendarView;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class RecordLoveCalendarPresenter implements HasView<RecordLoveCalendarView> {

    static final int MSG_COUNTDOWN = 1;
    /**
     * Static, so each new presenter replaces it. The countdown runs on each presenter's own
     * handler instead.
     */
    static MyHandler mH;
    /**
     * Built with the no-argument Handler constructor, so it binds to the constructing thread's
     * Looper, and the presenter must be created on a thread that has one.
     */
    private final MyHandler mOwnH;
    private RecordLoveCalendarView mView;
    private RecordLoveRepository repository = new RecordLoveRepository(new RecordLoveLocalDataSource(), new RecordLoveRemoteDataSource(new RecordLoveApi()));

    public RecordLoveCalendarPresenter() {
        mOwnH = new MyHandler(this);
        // uploadRecordLoveData posts to mH, so its re-upload runs on the handler and repository of
        // the most recently constructed presenter.
        mH = mOwnH;
    }

    static final int MSG_UPLOAD_RECORD_LOVE_DATA = 2;

    @Override
    public void setView(RecordLoveCalendarView view) {
        this.mView = view;
    }

    private boolean isAvailableView() {
        // Only checks that a view was set; callbacks check again because results arrive after the
        // call returns, by which time setView(null) may have detached the view.
        return mView != null;
    }


    /**
     * 添加用户操作数据
     */
    public void addRecordLoveData(int year, int month, int day, int index, int action) {
        LogUtil.d("addRecordLoveData({},{},{},{},{},{})", year, month, day, index, action);
        repository.addRecordLoveData(year, month, day, index, action, new DefaultSubscriber<RecordLoveData>() {
            @Override
            public void onNext(RecordLoveData recordLoveData) {
                super.onNext(recordLoveData);
                if (isAvailableView()) {
                    // The converted model refreshes both the calendar cell and the card. The tip
                    // appears only when index names a ZAN_ constant: index 2 (ZAN_3) shows it and
                    // index 7 (ANGRY) does not.
                    CalendarViewModel calendarViewModel = repository.convertToCalendarViewModel(recordLoveData);
                    //更新日历数据
                    mView.updateCalendarViewData(calendarViewModel);
                    //更新卡片上响应日期的样式
                    mView.updateCardViewData(calendarViewModel);
                    if (ActionState.isZan(index)) {
                        mView.showZanTipView(recordLoveData);
                    }
                }
            }
        });
    }


    /**
     * 按月查询数据
     */
    public void queryRecordLoveDataByMonth(int[] years, int[] months) {
        LogUtil.d("queryRecordLoveDataByMonth({},{},{})", Arrays.toString(years), Arrays.toString(months));
        // years and months are parallel arrays, and months needs at least years.length entries.
        // Each pair starts its own month query, and nothing is queried when no view is set.
        if (isAvailableView()) {
            for (int i = 0; i < years.length; i++) {
                repository.queryRecordLoveByMonth(years[i], months[i], new DefaultSubscriber<List<CalendarViewModel>>() {
                    @Override
                    public void onNext(List<CalendarViewModel> calendarViewModels) {
                        super.onNext(calendarViewModels);
                        // A null or empty month result leaves the view untouched; otherwise the
                        // cells are refreshed and the selected day's actions are redrawn, since
                        // the new data may cover that day.
                        if (calendarViewModels != null && calendarViewModels.size() != 0) {
                            if (isAvailableView()) {
                                //更新日历数据
                                mView.updateCalendarViewData(calendarViewModels.toArray(new CalendarViewModel[]{}));
                                //显示当前选中日期的ActionState数据
                                mView.switchToActionView(mView.getSelectedYear(), mView.getSelectedMonth(), mView.getSelectedDay());
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * 查询某天数据
     */
    public void queryRecordLoveDataByDay(int year, int month, int day) {
        LogUtil.d("queryRecordLoveDataByDay({},{},{})", year, month, day);
        repository.queryRecordLoveByDay(year, month, day, new DefaultSubscriber<RecordLoveData>() {
            @Override
            public void onNext(RecordLoveData recordLoveData) {
                super.onNext(recordLoveData);
                if (isAvailableView()) {
                    mView.updateActionViewData(recordLoveData);
                    CalendarViewModel calendarViewModel = repository.convertToCalendarViewModel(recordLoveData);
                    mView.updateCardViewData(calendarViewModel);
                    //更新“返回今天”按钮的状态
                    mView.updateToolbarReturnTodayView(calendarViewModel.year, calendarViewModel.month, calendarViewModel.day);
                }
            }
        });
    }

    public void startCountDown() {
        // Removing any pending tick first keeps a single tick chain per presenter, so repeated
        // calls restart the countdown instead of speeding it up; the first tick runs without
        // delay.
        if (mOwnH.hasMessages(MSG_COUNTDOWN)) {
            mOwnH.removeMessages(MSG_COUNTDOWN);
        }
        mOwnH.sendEmptyMessage(MSG_COUNTDOWN);
    }

    public void stopCountDown() {
        mOwnH.removeMessages(MSG_COUNTDOWN);
    }


    /**
     * Inner class, so besides mPresenter it reads mView, count and repository of the enclosing
     * presenter, which is the same instance that was passed in.
     */
    class MyHandler extends Handler {
        private RecordLoveCalendarPresenter mPresenter;

        public MyHandler(RecordLoveCalendarPresenter presenter) {
            super();
            mPresenter = presenter;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_COUNTDOWN: {
                    if (mPresenter.isAvailableView()) {
                        // Seconds left are the stored total minus the ticks since the last reset.
                        // With 3600 stored and count 10 this is 3590, shown as 00:59:50, with
                        // progress 1 - 3590/86400, about 0.958.
                        int lastCountDown = SPTools.getUserSP().getInt("key_record_love_count_down", 0) - count;
                        // Only the exact value 0 triggers a sync, so it fires once per reset;
                        // later ticks go negative until getLatelyState sets count back to 0.
                        if (lastCountDown == 0) {
                            //计时结束，同步状态数据
                            syncLatelyState();
                        }
                        int shownCountDown = lastCountDown;
                        // Only the text is clamped at zero; the progress uses the raw value and
                        // goes above 1.0 once that value is negative.
                        if (shownCountDown < 0) {
                            shownCountDown = 0;
                        }
                        mView.updateCountDown(String.format("%02d:%02d:%02d", shownCountDown / 3600, (shownCountDown % 3600) / 60, (shownCountDown % 60)), (1.0f - 1.0f * lastCountDown / 86400.0f));
                        count++;
                        LogUtil.d("countdown({})", lastCountDown);
                    }
                    LogUtil.d("countdown isAvailableView={}", mPresenter.isAvailableView());
                    // The next tick is scheduled even without a view, so the chain runs until
                    // stopCountDown; count advances only while a view is attached, so the
                    // countdown pauses while detached.
                    sendEmptyMessageDelayed(MSG_COUNTDOWN, 1000);
                    break;
                }
                case MSG_UPLOAD_RECORD_LOVE_DATA: {
                    repository.reUploadRecordLoveData();
                    break;
                }
            }
        }
    }

    private int count = 0;

    public void uploadRecordLoveData() {
        // Each call cancels the pending re-upload and schedules another 3000 ms later, so a burst
        // of calls yields one re-upload 3 s after the last call. A presenter must have been
        // constructed first, since only the constructor sets mH.
        if (mH.hasMessages(MSG_UPLOAD_RECORD_LOVE_DATA)) {
            mH.removeMessages(MSG_UPLOAD_RECORD_LOVE_DATA);
        }
        mH.sendEmptyMessageDelayed(MSG_UPLOAD_RECORD_LOVE_DATA, 3000);
    }

    /**
     * 获取最近状态信息
     */
    public void getLatelyState() {
        repository.getLatelyState(new DefaultSubscriber<List<CalendarViewModel>>() {
            @Override
            public void onNext(List<CalendarViewModel> calendarViewModels) {
                super.onNext(calendarViewModels);
                // Stores the fetch time in seconds from the system clock; syncLatelyState reads it
                // back to decide whether a full sync is needed.
                SPTools.getUserSP().put("key_record_love_lately_time", System.currentTimeMillis() / 1000);
                if (isAvailableView()) {
                    //更新日历数据
                    mView.updateCalendarViewData(calendarViewModels.toArray(new CalendarViewModel[]{}));
                    updateRecentLoveState();
                }
                // The countdown is restarted and count reset even with no view, so ticks count
                // again from the stored seconds value.
                startCountDown();
                count = 0;
            }

        });
    }


    /**
     * 同步最近状态信息
     */
    public void syncLatelyState() {
        LogUtil.d("syncLatelyState()");
        // A missing timestamp defaults to the adjusted current time in seconds, which classifies
        // as TODAY and so goes straight to getLatelyState.
        long lastTimeStamp = SPTools.getUserSP().getLong("key_record_love_lately_time", CalendarUtil.getAdjustCurrentTime().getTimeInMillis() / 1000);
        // 保存的是秒，换算成毫秒
        Calendar lastCalendar = CalendarUtil.getAdjustCurrentTime(lastTimeStamp * 1000);
        DateState dateState = DateState.findBy(lastCalendar.get(Calendar.YEAR), lastCalendar.get(Calendar.MONTH) + 1, lastCalendar.get(Calendar.DAY_OF_MONTH));
        // A fetch already made today needs only a fresh getLatelyState; a fetch on any other day,
        // earlier or later, first syncs from that timestamp.
        if (dateState == DateState.TODAY) {
            LogUtil.d("syncLatelyState() dateState={}", dateState);
            getLatelyState();
        } else {
            repository.syncLatelyState(lastTimeStamp, new DefaultSubscriber<List<CalendarViewModel>>() {
                @Override
                public void onNext(List<CalendarViewModel> calendarViewModels) {
                    super.onNext(calendarViewModels);
                    getLatelyState();
                    if (calendarViewModels != null && calendarViewModels.size() != 0) {
                        if (isAvailableView()) {
                            //更新日历数据
                            mView.updateCalendarViewData(calendarViewModels.toArray(new CalendarViewModel[]{}));
                            //显示当前选中日期的ActionState数据
                            mView.switchToActionView(mView.getSelectedYear(), mView.getSelectedMonth(), mView.getSelectedDay());
                        }
                    }
                }
            });
        }
    }

    public void updateRecentLoveState() {
        if (isAvailableView()) {
            mView.updateRecentLoveState(SPTools.getUserSP().getString("key_record_love_lately_state", "普通恋人"));
            mView.updateCardRecentLoveState(SPTools.getUserSP().getString("key_record_love_lately_state", "普通恋人"));
        }
    }

    public void queryPredictionState(int year, int month, int day) {
        LogUtil.d("queryRecordLoveDataByDay({},{},{})", year, month, day);
        repository.queryRecordLoveByDay(year, month, day, new DefaultSubscriber<RecordLoveData>() {
            @Override
            public void onNext(RecordLoveData recordLoveData) {
                super.onNext(recordLoveData);
                //更新预测数据
                if (isAvailableView()) {
                    mView.updateCardViewPredictionState(repository.convertToCalendarViewModel(recordLoveData));
                }
            }
        });
    }
}
