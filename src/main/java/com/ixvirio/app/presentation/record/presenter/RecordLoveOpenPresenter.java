/*
 * Enables the record feature and checks whether it is enabled, reporting each outcome to the view
 * as successOpen or failOpen. The view is held through a WeakReference, so every callback first
 * confirms it is still set and not collected. Results are cached in user preferences as Gson JSON
 * of RecordLoveOpenResultEntity. A positive check also loads the current month before reporting
 * success.
 */
package com.ixvirio.app.presentation.record.presenter;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.presenter.HasView;
import com.ixvirio.app.presentation.record.model.CalendarViewModel;
import com.ixvirio.app.presentation.record.repository.RecordLoveRepository;
import com.ixvirio.app.presentation.record.repository.api.RecordLoveApi;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveLocalDataSource;
import com.ixvirio.app.presentation.record.repository.dataresource.RecordLoveRemoteDataSource;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveConditionEntity;
import com.ixvirio.app.presentation.record.repository.entity.RecordLoveOpenResultEntity;
import com.ixvirio.app.presentation.record.view.RecordLoveOpenView;
import com.ixvirio.app.presentation.record.view.event.RecordLoveOpenEvent;
import com.ixvirio.app.utils.extras.CalendarUtil;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.List;

public class RecordLoveOpenPresenter implements HasView<RecordLoveOpenView> {

    private WeakReference<RecordLoveOpenView> mView;

    private RecordLoveRepository repository = new RecordLoveRepository(new RecordLoveLocalDataSource(), new RecordLoveRemoteDataSource(new RecordLoveApi()));


    @Override
    public void setView(RecordLoveOpenView view) {
        // Passing null clears and drops the reference, which requires an earlier non-null call,
        // since mView.clear() needs an existing reference; a non-null view replaces any earlier
        // one.
        if (view == null) {
            mView.clear();
            mView = null;
        } else {
            mView = new WeakReference<RecordLoveOpenView>(view);
        }
    }

    private boolean isAvailableView() {
        // False when nothing is set, after setView(null), or once the view has been garbage
        // collected.
        return mView != null && mView.get() != null;
    }

    /**
     * 开通恋爱记录
     */
    public void openRecordLove(RecordLoveConditionEntity condition) {
        // The raw DefaultSubscriber ignores the emitted value; only whether onNext or onError
        // arrives matters.
        repository.openRecordLove(condition, new DefaultSubscriber() {
            @Override
            public void onNext(Object o) {
                super.onNext(o);
                // The open flag is saved, successOpen is called and showOpenDialog is posted
                // through EventBus.postMain only while a view is available, so a success with no
                // view is not written to preferences here.
                if (isAvailableView()) {
                    SPTools.getUserSP().put("key_record_love_open_data", AppTools.getGson().toJson(new RecordLoveOpenResultEntity(1)));
                    mView.get().successOpen();
                    EventBus.postMain(RecordLoveOpenEvent.class).showOpenDialog();

                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isAvailableView()) {
                    mView.get().failOpen();
                }
            }
        });
    }

    public void checkRecordLoveOpen() {
        repository.checkRecordLoveOpen(new DefaultSubscriber<RecordLoveOpenResultEntity>() {
            @Override
            public void onNext(RecordLoveOpenResultEntity recordLoveOpenResultEntity) {
                super.onNext(recordLoveOpenResultEntity);
                // The result is cached before branching, whether or not a view is attached, unlike
                // in openRecordLove.
                SPTools.getUserSP().put("key_record_love_open_data", AppTools.getGson().toJson(recordLoveOpenResultEntity));
                if (recordLoveOpenResultEntity.isOpen()) {
                    LogUtil.d("检查开通，如果开通，继续加载当月数据");
                    // Loads the current month from the adjusted clock, adding 1 because
                    // Calendar.MONTH is 0-based; the returned list is not used here, and only
                    // completion decides success.
                    Calendar adjustCurrentTime = CalendarUtil.getAdjustCurrentTime();
                    repository.queryRecordLoveByMonth(adjustCurrentTime.get(Calendar.YEAR), adjustCurrentTime.get(Calendar.MONTH) + 1, new DefaultSubscriber<List<CalendarViewModel>>() {
                        @Override
                        public void onNext(List<CalendarViewModel> calendarViewModels) {
                            super.onNext(calendarViewModels);
                            if (isAvailableView()) {
                                mView.get().successOpen();
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            super.onError(throwable);
                            // The check said open, so a failed month load still shows the calendar.
                            if (isAvailableView()) {
                                mView.get().successOpen();
                            }
                        }
                    });
                } else {
                    // failOpen is reached when the check reports not open, or when the check fails.
                    if (isAvailableView()) {
                        mView.get().failOpen();
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                if (isAvailableView()) {
                    mView.get().failOpen();
                }
            }
        });
    }


}
