package com.ixvirio.app.presentation.record.repository;

import com.dorrotro.common.db.entity.RecordLoveData;
import com.dorrotro.common.framwork.BaseRepository;
import com.ixvirio.app.presentation.record.model.ActionState;
import com.ixvirio.app.presentation.record.model.AnalyseDataModel;
import com.ixvirio.app.presentation.record.model.CalendarStateColor;
import com.ixvirio.app.presentation.record.model.CalendarViewModel;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveLocalDataSource;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveRemoteDataSource;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveConditionEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveGetListResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveLatelyStateResultEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveReportEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveReportResultEntity;
import com.dorrotro.common.tools.SPTools;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The love record: one row a day in the local table (its mood and the count of each action), kept
 * in step with the server. Marking an action changes the day's row at once and leaves it to be
 * uploaded; the server's moods and records are written into the rows they fall on.
 */
public class RecordLoveRepository extends BaseRepository {

    /**
     * Rows uploaded in one report at most.
     */
    private static final int UPLOAD_LIMIT = 50;

    private final RecordLoveLocalDataSource local;
    private final RecordLoveRemoteDataSource remote;

    public RecordLoveRepository(RecordLoveLocalDataSource local, RecordLoveRemoteDataSource remote) {
        super(remote, local);
        this.local = local;
        this.remote = remote;
    }

    private static String dateKey(int year, int month, int day) {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * The day that a server time stamp in seconds falls on, as a date key.
     */
    private static String dateKey(long ts) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ts * 1000));
    }

    /**
     * The start of the day of a date key, in seconds.
     */
    private static long timeStamp(String date) {
        String[] parts = date.split("-");
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        return calendar.getTimeInMillis() / 1000;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Field actionField(ActionState state) {
        try {
            return RecordLoveData.class.getField(state.columnName);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    static int getAction(RecordLoveData data, ActionState state) {
        Field field = actionField(state);
        try {
            return field == null ? 0 : field.getInt(data);
        } catch (IllegalAccessException e) {
            return 0;
        }
    }

    static void setAction(RecordLoveData data, ActionState state, int value) {
        Field field = actionField(state);
        if (field == null) {
            return;
        }
        try {
            field.setInt(data, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The day's row, or a new empty one for that day when it has none yet.
     */
    private RecordLoveData dayOrNew(String date) {
        RecordLoveData data = local.queryByDay(date);
        if (data == null) {
            data = new RecordLoveData();
            data.date = date;
            data.emotionalState = CalendarStateColor.DEFAULT.state;
        }
        return data;
    }

    private void save(RecordLoveData data) {
        if (local.queryByDay(data.date) == null) {
            local.insert(data);
        } else {
            local.update(data);
        }
    }

    private <T> void runLocal(Observable<T> observable, Subscriber subscriber) {
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }

    /**
     * Sets the action at index (an ActionState index) of the day to value, and hands on the
     * day's row. The row waits to be uploaded.
     */
    public void addRecordLoveData(final int year, final int month, final int day, final int index, final int value,
                                  Subscriber subscriber) {
        runLocal(Observable.fromCallable(() -> {
            synchronized (this) {
                RecordLoveData data = dayOrNew(dateKey(year, month, day));
                setAction(data, ActionState.findByIndex(index), value);
                data.isUpload = false;
                data.updateTime = now();
                save(data);
                return data;
            }
        }), subscriber);
    }

    /**
     * The days of a month that have a row. A month without any is fetched from the server first.
     */
    public void queryRecordLoveByMonth(final int year, final int month, Subscriber subscriber) {
        Observable<List<RecordLoveData>> rows = Observable.fromCallable(() -> local.queryByMonth(year, month));
        runLocal(rows.flatMap(list -> {
            if (list != null && !list.isEmpty()) {
                return Observable.just(convert(list));
            }
            return remote.getRecordLoveList(timeStamp(dateKey(year, month, 1)))
                    .observeOn(Schedulers.io())
                    .map(result -> convert(store(result == null ? null : result.list)));
        }), subscriber);
    }

    /**
     * The day's row, or an empty row for that day.
     */
    public void queryRecordLoveByDay(final int year, final int month, final int day, Subscriber subscriber) {
        runLocal(Observable.fromCallable(() -> dayOrNew(dateKey(year, month, day))), subscriber);
    }

    /**
     * Reports the rows that are not uploaded yet, and marks those that the server took as
     * uploaded.
     */
    public void reUploadRecordLoveData() {
        Observable<List<RecordLoveData>> rows = Observable.fromCallable(() -> local.queryNotUploaded(UPLOAD_LIMIT));
        addSubscription(rows.subscribeOn(Schedulers.io())
                .filter(list -> list != null && !list.isEmpty())
                .flatMap(list -> remote.reportRecordLoveOpen(report(list))
                        .observeOn(Schedulers.io())
                        .map(result -> markUploaded(list, result)))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                }));
    }

    static RecordLoveReportEntity report(List<RecordLoveData> rows) {
        RecordLoveReportEntity entity = new RecordLoveReportEntity();
        entity.datas = new ArrayList<>();
        for (RecordLoveData data : rows) {
            for (ActionState state : ActionState.values()) {
                if (state.pid <= 0) {
                    continue;
                }
                RecordLoveReportEntity.RecordLoveReport item = new RecordLoveReportEntity.RecordLoveReport();
                item.ts = timeStamp(data.date);
                item.pid = state.pid;
                item.status = getAction(data, state);
                entity.datas.add(item);
            }
        }
        return entity;
    }

    private static boolean sameActions(RecordLoveData a, RecordLoveData b) {
        for (ActionState state : ActionState.values()) {
            if (state.pid > 0 && getAction(a, state) != getAction(b, state)) {
                return false;
            }
        }
        return true;
    }

    private synchronized Object markUploaded(List<RecordLoveData> rows, RecordLoveReportResultEntity result) {
        Set<String> failed = new HashSet<>();
        if (result != null && result.failed_datas != null) {
            for (RecordLoveReportEntity.RecordLoveReport item : result.failed_datas) {
                failed.add(dateKey(item.ts));
            }
        }
        List<String> uploaded = new ArrayList<>();
        for (RecordLoveData data : rows) {
            RecordLoveData current = local.queryByDay(data.date);
            if (!failed.contains(data.date) && current != null && sameActions(current, data)) {
                uploaded.add(data.date);
            }
        }
        local.updateUploadedFlag(uploaded.toArray(new String[0]));
        return uploaded;
    }

    /**
     * Fetches the recent moods: each is written into its day's row, the count down and the mood
     * expression are kept, and the days are handed on for the calendar.
     */
    public void getLatelyState(Subscriber subscriber) {
        runLocal(remote.getRecordLoveLatelyState()
                .observeOn(Schedulers.io())
                .map(this::storeLatelyState), subscriber);
    }

    private List<CalendarViewModel> storeLatelyState(RecordLoveLatelyStateResultEntity result) {
        List<RecordLoveData> days = new ArrayList<>();
        if (result == null) {
            return convert(days);
        }
        SPTools.getUserSP().put("key_record_love_count_down", result.count_down);
        if (result.expression != null) {
            SPTools.getUserSP().put("key_record_love_lately_state", result.expression);
        }
        if (result.states != null) {
            for (RecordLoveLatelyStateResultEntity.State state : result.states) {
                RecordLoveData data = dayOrNew(dateKey(state.ts));
                data.emotionalState = state.status;
                save(data);
                days.add(data);
            }
        }
        return convert(days);
    }

    /**
     * Fetches the days that changed on the server since ts (seconds), writes them into the local
     * rows and hands them on for the calendar.
     */
    public void syncLatelyState(long ts, Subscriber subscriber) {
        runLocal(remote.syncRecordLoveLatelyState(ts)
                .observeOn(Schedulers.io())
                .map(result -> convert(store(result == null ? null : result.list))), subscriber);
    }

    /**
     * Writes the server's days into the local rows, which then count as uploaded.
     */
    private List<RecordLoveData> store(List<RecordLoveGetListResultEntity.RecordLove> list) {
        List<RecordLoveData> days = new ArrayList<>();
        if (list == null) {
            return days;
        }
        for (RecordLoveGetListResultEntity.RecordLove love : list) {
            RecordLoveData data = dayOrNew(dateKey(love.ts));
            data.emotionalState = love.love_status;
            if (love.records != null) {
                for (RecordLoveGetListResultEntity.RecordLoveAction action : love.records) {
                    setAction(data, ActionState.findByPid(action.pid), action.status);
                }
            }
            data.isUpload = true;
            save(data);
            days.add(data);
        }
        return days;
    }

    public void openRecordLove(RecordLoveConditionEntity condition, Subscriber subscriber) {
        addSubscription(remote.openRecordLove(condition).subscribe(subscriber));
    }

    public void checkRecordLoveOpen(Subscriber subscriber) {
        addSubscription(remote.checkRecordLoveOpen().subscribe(subscriber));
    }

    public void getAnalyseData(Subscriber<AnalyseDataModel> subscriber) {
        addSubscription(remote.getAnalyseData().subscribe(subscriber));
    }

    private List<CalendarViewModel> convert(List<RecordLoveData> rows) {
        List<CalendarViewModel> models = new ArrayList<>();
        if (rows != null) {
            for (RecordLoveData data : rows) {
                models.add(convertToCalendarViewModel(data));
            }
        }
        return models;
    }

    /**
     * The calendar's view of a day: its date, its mood's color, and one mark for each kind of
     * action the day has, in the order the calendar draws them: any praise, love, bad attitude,
     * quarrel, album, diary.
     */
    public CalendarViewModel convertToCalendarViewModel(RecordLoveData data) {
        CalendarViewModel model = new CalendarViewModel();
        String[] parts = data.date.split("-");
        model.year = Integer.parseInt(parts[0]);
        model.month = Integer.parseInt(parts[1]);
        model.day = Integer.parseInt(parts[2]);
        model.color = CalendarStateColor.findByState(data.emotionalState).color;
        model.isPrediction = data.isPrediction;
        boolean zan = false;
        for (ActionState state : ActionState.values()) {
            if (ActionState.isZan(state.index) && getAction(data, state) > 0) {
                zan = true;
            }
        }
        model.action[0] = zan ? 1 : 0;
        model.action[1] = getAction(data, ActionState.AIAI) > 0 ? 1 : 0;
        model.action[2] = getAction(data, ActionState.ANGRY) > 0 ? 1 : 0;
        model.action[3] = getAction(data, ActionState.CHAO) > 0 ? 1 : 0;
        model.action[4] = getAction(data, ActionState.AIBUM) > 0 ? 1 : 0;
        model.action[5] = getAction(data, ActionState.DIARY) > 0 ? 1 : 0;
        return model;
    }
}
