/*
 * Implements the home-street presenter by running five injected use cases and turning each result
 * into a call on the attached HomeStreetView. The street-list request feeds showListInView. That
 * method merges street entries with the mark data held in MarkManager, drops one icon-less entry,
 * and may insert a fold model whose visible count and folded state come from UserConfigRepository.
 * updateMark refreshes one mark and recomputes the badge total from the list the caller passes in.
 * setView must be called before any request, because every result callback uses the view without a
 * null check.
 */
package com.ixvirio.app.presentation.home.presenter.impl;

import android.text.TextUtils;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.interactor.CustomSubscriber;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.interactor.home.HomeStreetHasNewTaskUseCase;
import com.ixvirio.app.domain.internal.di.PerFragment;
import com.ixvirio.app.domain.model.BaseData;
import com.ixvirio.app.domain.model.home.street.HomeDataStreets;
import com.ixvirio.app.domain.model.mark.MarksData;
import com.ixvirio.app.presentation.home.model.HomeStreetFoldModel;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.model.mapper.HomeStreetInfoMapper;
import com.ixvirio.app.presentation.home.presenter.HomeStreetPresenter;
import com.ixvirio.app.presentation.home.view.HomeStreetView;
import com.ixvirio.app.presentation.mark.MarkManager;
import com.ixvirio.app.presentation.mark.model.MarkModel;
import com.ixvirio.app.presentation.model.mapper.HomeDataMapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@PerFragment
public class HomeStreetPresenterImpl implements HomeStreetPresenter {

    private final UseCase mHomeStreetUseCase;
    private final UseCase mHomeStreetHasNewTaskUseCase;
    private final UseCase mForumUpdateCountUseCase;
    private final UseCase mHasNewEventUseCase;
    private final UseCase mGetNotificationCountUseCase;

    private final HomeStreetInfoMapper mHomeStreetInfoMapper;
    private final HomeDataMapper mHomeDataMapper;
    /**
     * Set only through setView. Every subscriber callback dereferences it directly, so it must be
     * set before a request's result can arrive.
     */
    private HomeStreetView mHomeStreetView;
    /**
     * True while a has-new-event request is in flight. hasNewEvent ignores calls until a
     * HasNewEventSubscriber callback clears it, so at most one such request runs at a time.
     */
    private boolean mIsHasNewEventRun;

    @Inject
    public HomeStreetPresenterImpl(HomeDataMapper homeDataMapper,
                                   HomeStreetInfoMapper homeStreetInfoMapper,
                                   @Named("home_street") UseCase homeStreetUseCase,
                                   @Named("home_street_has_new_task") UseCase homeStreetHasNewTaskUseCase,
                                   @Named("home_street_forum_update_count") UseCase forumUpdateCountUseCase,
                                   @Named("forum_has_new_event") UseCase hasNewEventUseCase,
                                   @Named("forum_notification_count") UseCase getNotificationCountUseCase) {
        mHomeDataMapper = homeDataMapper;
        mHomeStreetUseCase = homeStreetUseCase;
        mHomeStreetHasNewTaskUseCase = homeStreetHasNewTaskUseCase;
        mHomeStreetInfoMapper = homeStreetInfoMapper;
        mForumUpdateCountUseCase = forumUpdateCountUseCase;
        mHasNewEventUseCase = hasNewEventUseCase;
        mGetNotificationCountUseCase = getNotificationCountUseCase;
    }

    /**
     * This and mUserConfigRepository are filled by field injection after the constructor returns,
     * so they are still unset inside the constructor.
     */
    @Inject
    protected MarkManager mMarkManager;

    @Inject
    protected UserConfigRepository mUserConfigRepository;

    @Override
    public void setView(HomeStreetView homeStreetView) {
        mHomeStreetView = homeStreetView;
    }

    @Override
    public void start() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    /**
     * Unsubscribes every use case so that no result is delivered to the view after the presenter
     * is torn down.
     */
    @Override
    public void destroy() {
        mHomeStreetUseCase.unsubscribe();
        mHomeStreetHasNewTaskUseCase.unsubscribe();
        mForumUpdateCountUseCase.unsubscribe();
        mHasNewEventUseCase.unsubscribe();
        mGetNotificationCountUseCase.unsubscribe();
    }

    /**
     * forceReturn is passed to the use case under the "force_return" key. The result arrives in
     * HomeStreetSubscribe.onNext and then goes through showListInView.
     */
    @Override
    public void getHomeStreetInfoList(boolean forceReturn) {
        LogUtil.d("getHomeStreetInfoList()");
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setBoolean("force_return", forceReturn);
        mHomeStreetUseCase.execute(new HomeStreetSubscribe(), useCaseParams);
    }

    /**
     * Returns false for a null model or a null or empty xea URL; otherwise it does a plain
     * substring match. isEventModel works the same way with its own string.
     */
    @Override
    public boolean isForumModel(HomeStreetModel model) {
        if (model == null) return false;
        String xeaUrl = model.getXeaUrl();
        return !TextUtils.isEmpty(xeaUrl) && xeaUrl.contains("ixvirio.forum.index");
    }

    @Override
    public boolean isEventModel(HomeStreetModel model) {
        if (model == null) return false;
        String xeaUrl = model.getXeaUrl();
        return !TextUtils.isEmpty(xeaUrl) && xeaUrl.contains("ixvirio.forum.event.list");
    }

    /**
     * Repeated calls while a request is pending are dropped silently, not queued, so a later
     * timeStamp passed during that window is never sent.
     */
    @Override
    public void hasNewEvent(long timeStamp) {
        if (!mIsHasNewEventRun) {
            mIsHasNewEventRun = true;
            UseCaseParams params = new UseCaseParams();
            params.setLong("last_ts", timeStamp);
            mHasNewEventUseCase.execute(new HasNewEventSubscriber(), params);
        }
    }

    /**
     * A null markModel skips the MarkManager update, but the badge sum is still recomputed from
     * list. list must be non-null because updateStreetSum iterates it directly.
     */
    @Override
    public void updateMark(MarkModel markModel, List<HomeStreetModel> list) {
        if (markModel != null) {
            mMarkManager.updateMark(markModel);
        }
        updateStreetSum(list);
    }

    @Override
    public void hasNewTask() {
        mHomeStreetHasNewTaskUseCase.execute(new HasNewTaskSubscribe());
    }

    @Override
    public void getForumUpdateCount(long timeStamp) {
        UseCaseParams useCaseParams = new UseCaseParams();
        useCaseParams.setLong("last_ts", timeStamp);
        mForumUpdateCountUseCase.execute(new ForumUpdateCountSubscribe(), useCaseParams);
    }

    @Override
    public void getForumNotificationCount() {
        mGetNotificationCountUseCase.execute(new GetNotificationSubscriber());
    }

    /**
     * Casts the injected use case, so the binding named "home_street_has_new_task" must provide a
     * HomeStreetHasNewTaskUseCase or this throws ClassCastException.
     */
    @Override
    public String getTaskCenterUrl() {
        return ((HomeStreetHasNewTaskUseCase) mHomeStreetHasNewTaskUseCase).getTaskCenterUrl();
    }

    /**
     * Only onNext does work here: it forwards the list to showListInView. Errors go only to the
     * DefaultSubscriber handling, and the view is left unchanged.
     */
    private class HomeStreetSubscribe extends DefaultSubscriber<List<BaseData>> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(List<BaseData> dataList) {
            super.onNext(dataList);
            showListInView(dataList);
        }
    }

    private class HasNewTaskSubscribe extends DefaultSubscriber<Boolean> {

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            LogUtil.e(true, e.getMessage());
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            // A null result is treated as false, so the view always receives a primitive boolean.
            mHomeStreetView.getNewTask(aBoolean != null ? aBoolean : false);
        }
    }

    /**
     * A null or empty dataList leaves the view untouched; refreshList is not called at all.
     */
    private void showListInView(List<BaseData> dataList) {
        if (dataList != null && dataList.size() > 0) {
            List<HomeStreetModel> streetModels = new ArrayList<>();
            List<MarkModel> markModels = new ArrayList<>();
            for (BaseData baseData : dataList) {
                // Entries with type code 2 are cast to HomeDataStreets and entries with type code
                // 6 to MarksData. Entries with any other type code are skipped.
                if (2 == baseData.getDataType()) {
                    HomeDataStreets homeDataStreets = (HomeDataStreets) baseData;
                    streetModels.addAll(mHomeStreetInfoMapper.transform(homeDataStreets.getList()));

                } else if (6 == baseData.getDataType()) {
                    MarksData marksData = (MarksData) baseData;
                    markModels.addAll(mHomeDataMapper.transformListModel(marksData.getList()));
                }
            }
            // refreshMap runs before the loop below so that getMarkByModuleId sees the marks from
            // this same response.
            mMarkManager.refreshMap(markModels);
            // 更新mark，并找出没有Icon的模块
            HomeStreetModel homeStreetModel = null;
            for (int i = 0, size = streetModels.size(); i < size; i++) {
                HomeStreetModel model = streetModels.get(i);
                MarkModel markModel = mMarkManager.getMarkByModuleId(model.getModuleId());
                if (markModel != null) {
                    model.setMark(markModel);
                }
                // homeStreetModel is overwritten on each match, so only the last type 11 entry
                // without an icon URL is removed. Any earlier such entries stay in the list.
                if (model.getType() == 11 && (model.getIcon() == null || TextUtils.isEmpty(model.getIcon().getUrl()))) {
                    homeStreetModel = model;
                }
            }
            if (homeStreetModel != null) {
                streetModels.remove(homeStreetModel);
            }

            // 查找需要开始折叠的index
            int i, size, before = -1, end = -1;
            // before becomes the index just after the first type 12 or 14 entry, and end becomes
            // the index just before the next one. If there is no second such entry, end stays -1
            // and nothing is folded.
            for (i = 0, size = streetModels.size(); i < size; i++) {
                HomeStreetModel model = streetModels.get(i);
                if (model.getType() == 14 || model.getType() == 12) {
                    if (before >= 0) {
                        end = i - 1;
                        break;
                    }
                    before = i + 1;
                }
            }

            // Example: types [12, 11, 11, 11, 11, 11, 14] give before 1 and end 5, so foldSum is
            // 5. With show 2, foldSum becomes 3 and the fold model (type 15) is inserted at index
            // 6, just before the second header. Two headers in a row give foldSum 0, which no show
            // value can exceed.
            if (before > 0 && end > 0) {
                int foldSum = end - before + 1;
                // The default of -1 fails the show >= 0 test, so folding stays off until a show
                // count has been stored.
                int show = mUserConfigRepository.getInt("key_home_street_show_count", -1);
                if (show >= 0 && show < foldSum) {
                    boolean isFold = mUserConfigRepository.getBoolean("key_boolean_street_list_fold", false);
                    HomeStreetFoldModel foldModel = new HomeStreetFoldModel();
                    foldModel.setType(15);
                    foldModel.setFold(isFold);
                    foldSum -= show;
                    foldModel.setFoldCount(foldSum);
                    streetModels.add(end + 1, foldModel);

                    // 将需要折叠的item放入foldModel中
                    ArrayList<HomeStreetModel> foldList = new ArrayList<>(streetModels.subList(end + 1 - foldSum, end + 1));
                    foldModel.setFoldList(foldList);
                    if (isFold) {
                        // When folded, the items leave the visible list but stay in foldModel's
                        // list, so the view can show them again without a reload.
                        streetModels.removeAll(foldList);
                    }
                }
            }
            mHomeStreetView.refreshList(streetModels);
        }
    }

    /**
     * Sums mark values for type 11 and 13 entries that carry a shown mark. Event entries and
     * entries without a mark are skipped.
     */
    private void updateStreetSum(List<HomeStreetModel> list) {
        int sum = 0;
        boolean isHaveValue = false;
        for (HomeStreetModel model : list) {
            if (isEventModel(model)) {
                continue;
            }
            final MarkModel mark = model.getMark();
            if (mark == null) {
                continue;
            }
            if (model.getType() == 11
                    || model.getType() == 13) {
                if (mark.isShow()) {
                    if (mark.getStyle() == 1) {
                        // Only style 1 marks add to the sum. Their value string is parsed as an
                        // int, so it must be numeric.
                        sum += Integer.valueOf(mark.getValue());
                    }
                    // Any shown mark sets this flag, even one whose style adds nothing to the sum.
                    // A total of 0 can therefore still report that a value exists.
                    isHaveValue = true;
                }
            }
        }
        mHomeStreetView.updateMarkSumCount(sum, isHaveValue);
    }

    /**
     * Every terminal callback clears mIsHasNewEventRun, so the next hasNewEvent call can start a
     * new request whether this one succeeded or failed.
     */
    private class HasNewEventSubscriber extends CustomSubscriber<Boolean> {
        @Override
        public void onCompleted() {
            super.onCompleted();
            mIsHasNewEventRun = false;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mIsHasNewEventRun = false;
        }

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            // Only a true result calls showEventRed. A false result does not clear an indicator
            // that is already shown.
            if (aBoolean) {
                mHomeStreetView.showEventRed();
            }
            mIsHasNewEventRun = false;
        }
    }


    /**
     * Passes the forum update count straight to the view. Errors are left to DefaultSubscriber,
     * and the view is not told about them.
     */
    private class ForumUpdateCountSubscribe extends DefaultSubscriber<Integer> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Integer integer) {
            super.onNext(integer);
            mHomeStreetView.updateForumCount(integer);
        }
    }


    /**
     * Logs the forum notification count and passes it unchanged to the view. Errors do not reach
     * the view.
     */
    private class GetNotificationSubscriber extends DefaultSubscriber<Integer> {

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onNext(Integer integer) {
            super.onNext(integer);
            LogUtil.d("notification count = {}", integer);
            mHomeStreetView.showForumNotificationCount(integer);
        }
    }
}
