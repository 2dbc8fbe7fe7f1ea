/*
 * Drives the home "street" page: a two-column grid of modules from HomeStreetPresenter, with
 * badges and subtitles on the event and forum modules and an optional reward button in the title
 * bar. onCreateView binds the views and wires presenter, adapter and layout, then asks for the
 * list; the presenter answers through refreshList, which finds the event and forum models and
 * starts their badge requests. Those requests are rate-limited by per-field timestamps, and their
 * answers come back through showEventRed, updateForumCount and showForumNotificationCount. Click
 * handling turns a module's URL into a router station, and the lifecycle callbacks are forwarded
 * to the presenter.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.common.utils.StatusBarUtil;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.common.view.widget.TitleBarView;
import com.ixvirio.app.data.net.AppInfo;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.data.repository.UserConfigRepository;
import com.ixvirio.app.domain.repository.AppModelRepository;
import com.ixvirio.app.domain.repository.UserRepository;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.model.AppSettings;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.internal.di.components.HomeFragmentComponent;
import com.ixvirio.app.presentation.home.model.HomeStreetModel;
import com.ixvirio.app.presentation.home.model.UserModel;
import com.ixvirio.app.presentation.home.presenter.HomeStreetPresenter;
import com.ixvirio.app.presentation.home.view.HomeStreetView;
import com.ixvirio.app.presentation.home.view.MarkChangeListener;
import com.ixvirio.app.presentation.home.view.RelationChangeListener;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.HomeStreetAdapter;
import com.ixvirio.app.presentation.home.view.decoration.HomeStreetItemDecoration;
import com.ixvirio.app.presentation.home.view.dialog.GuideDialog;
import com.ixvirio.app.presentation.home.view.widget.BaseHomeStreetView;
import com.ixvirio.app.presentation.mark.model.MarkModel;
import com.ixvirio.app.utils.TimeIntervalUtil;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.app.widget.remindButton.RemindButton;
import com.ixvirio.router.BaseStation;
import com.ixvirio.router.Router;
import com.ixvirio.router.Utils;
import com.ixvirio.router.game.NativeGameStation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Street 列表页面,继承BaseFragment
 */
public class HomeStreetFragment extends BaseFragment implements HomeStreetView,
        RelationChangeListener, HomeActivity.UpdateStatusBarColor, BaseHomeStreetView.Callback {

    /**
     * Filled by initializeInjector before onCreateView runs; onDestroy sets it to null, so no
     * method that uses it may run after that.
     */
    @Inject
    protected HomeStreetPresenter mPresenter;
    @Inject
    protected AppModelRepository mAppModelRepository;
    @Inject
    protected UserConfigRepository mUserConfigRepository;
    @Inject
    protected UserRepository mUserRepository;
    @Inject
    protected AppInfo appInfo;
    @BindView(R.id.rlv_item_list)
    protected RecyclerView mRecyclerView;
    @BindView(R.id.titleBar)
    protected TitleBarView mTitleBar;
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    private HomeFragmentComponent mHomeFragmentComponent;
    /**
     * Shown in mRecyclerView; every badge or subtitle change below edits a model in place and then
     * calls notifyDataSetChanged on it.
     */
    private HomeStreetAdapter mAdapter;
    /**
     * Created once in init and handed to the adapter; refreshList clears and refills this same
     * list object instead of replacing it.
     */
    private List<HomeStreetModel> mHomeStreetModelList;
    private LayoutInflater mLayoutInflater;
    private MarkChangeListener mListener;
    /**
     * The event and forum entries of the current list, found again on each refreshList; null when
     * the list has no such module, which turns off their badge requests.
     */
    private HomeStreetModel mEventModel;
    private HomeStreetModel mForumModel;
    /**
     * Holds the stored "street_guide_showed_flag"; false means the guide dialog has not been shown
     * yet.
     */
    private boolean mShowGuide = true;
    /**
     * Set when a forum page is opened from this screen, so that the next onResume clears the forum
     * subtitle before asking for a new count.
     */
    private boolean mBackFlag = false;
    /**
     * Scan time last sent to hasNewEvent; -1 until the first request, so that first request cannot
     * count as a change made on another page.
     */
    private long mLastEventScanTs = -1;
    private View mContentLayout, mRewardLayout;
    private RemindButton mRewardRemindButton;
    /**
     * Times of the last badge requests, each starting at 0; a new request is sent only when the
     * current time is past this value plus its interval.
     */
    private long mRequestHasNewEventTime;
    private long mRequestForumUpdateCountTime;
    private long mRequestForumNotificationCountTime;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mLayoutInflater = inflater;
        // The root view is kept so that ButterKnife can bind the title bar and list inside it, and
        // it is returned as the fragment's view.
        mContentLayout = mLayoutInflater.inflate(R.layout.fragment_home_street, container, false);
        ButterKnife.bind(this, mContentLayout);
        init();
        return mContentLayout;
    }

    private void init() {
        // The view is attached before the list is requested, so the presenter's callbacks have
        // somewhere to go.
        mPresenter.setView(this);
        mHomeStreetModelList = new ArrayList<>();
        mAdapter = new HomeStreetAdapter(getContext(), mHomeStreetModelList, this, mUserConfigRepository);
        mRecyclerView.setAdapter(mAdapter);
        HomeStreetItemDecoration mDecoration = new HomeStreetItemDecoration(getContext(), GridLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(mDecoration);
        // Sets up the two-span grid; its span lookup asks mAdapter for view types, so the adapter
        // must exist before this call.
        setLayoutManager();
        mPresenter.getHomeStreetInfoList(false);
        // Read here, in onCreateView, so the value is ready when onActivityCreated calls
        // firstStart.
        mShowGuide = mUserConfigRepository.getBoolean("street_guide_showed_flag", false);
        initTitleBar();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setStatusBar();
    }

    /**
     * 设置显示模式
     */
    private void setLayoutManager() {
        // The grid has 2 spans; view types 13 and 10 take 1 span and share a row, and every other
        // type takes the full row. For view types [5, 13, 10, 13], item 0 fills row one, items 1
        // and 2 share row two, and item 3 sits alone in half of row three.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 类型 13 和 10 占半行,其余占整行
                if (13 != mAdapter.getItemViewType(position) &&
                        10 != mAdapter.getItemViewType(position))
                    return 2;
                else {
                    return 1;
                }
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
    }

    /**
     * 首次打开时显示引导
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        firstStart();
    }

    private void initTitleBar() {
        // Uses the inflater saved in onCreateView, with no parent, because the view is handed to
        // the title bar next; it stays hidden until refreshRewardLayout finds the setting turned
        // on.
        mRewardLayout = mLayoutInflater.inflate(R.layout.discover_title_bar_reward_view, null);
        mRewardRemindButton = mRewardLayout.findViewById(R.id.reward_remind_button);
        mRewardLayout.setVisibility(View.GONE);
        mTitleBar.setRightButtonView(mRewardLayout);
        mTitleBar.setRightButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                go2RewardActivity();
            }
        });
    }

    @Override
    public void getNewTask(boolean hasNewTask) {
        // Called by the presenter after refreshRewardLayout calls hasNewTask; it toggles the dot
        // on the reward button.
        if (hasNewTask) {
            mRewardRemindButton.show();
        } else {
            mRewardRemindButton.hide();
        }
    }

    private void go2RewardActivity() {
        String url = mPresenter.getTaskCenterUrl();
        // No page opens when the presenter has no task-center URL.
        if (!TextUtils.isEmpty(url)) {
            Router.Common.createWebViewStation().setUrl(url).setTitle(getContext().getResources()
                    .getString(R.string.reward_title_name)).start(this);
        }
    }


    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The host activity is cast to HomeActivity to get its component, so this fragment can
        // only be hosted by HomeActivity.
        mHomeFragmentComponent = DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build();
        mHomeFragmentComponent.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.start();
    }

    /**
     * 取消活动红点
     */
    private void hideEventRed() {
        // Clears the event badge and subtitle; used when the event module is tapped and when
        // requestEventRed sees that the scan time was changed elsewhere.
        if (mEventModel != null) {
            mEventModel.setSubTitle("");
            MarkModel mark = new MarkModel();
            mark.setShow(false);
            mEventModel.setMark(mark);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showEventRed() {
        if (mEventModel != null) {
            // The default text from resources can be replaced by the "street_event_new_text" app
            // setting.
            String text = getResources().getString(R.string.street_event_new_text);
            text = mAppSettingsRepository.getString("street_event_new_text", text);
            mEventModel.setSubTitle(text);
            MarkModel mark = new MarkModel();
            mark.setShow(true);
            mEventModel.setMark(mark);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showForumNotificationCount(int count) {
        if (mForumModel != null) {
            MarkModel markModel = mForumModel.getMark();
            // The count is saved even when no badge is drawn, so that
            // requestForumNotificationCount can replay it while its interval has not passed.
            mUserConfigRepository.setInt("key_forum_notification_count", count);
            if (count > 0) {
                // A zero or negative count leaves the mark as it is; a positive count replaces it
                // only if there is no mark, it is hidden, or it has no module id, and the
                // presenter is then asked to total the marks again.
                if (markModel == null || !markModel.isShow() || TextUtils.isEmpty(markModel.getModuleId())) {
                    markModel = new MarkModel();
                    markModel.setValue(String.valueOf(count));
                    markModel.setShow(true);
                    markModel.setStyle(1);
                    mForumModel.setMark(markModel);
                    mAdapter.notifyDataSetChanged();
                    mPresenter.updateMark(null, mHomeStreetModelList);
                }
            }
        }
    }

    /**
     * Returns the first model the presenter identifies as the event module, or null when none
     * matches.
     */
    private HomeStreetModel findEventModel() {
        List<HomeStreetModel> datas = mAdapter.getData();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                HomeStreetModel model = datas.get(i);
                if (mPresenter.isEventModel(model)) {
                    return model;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first model the presenter identifies as the forum module, or null when none
     * matches.
     */
    private HomeStreetModel findForumModel() {
        List<HomeStreetModel> datas = mAdapter.getData();
        if (datas != null) {
            for (HomeStreetModel model : datas) {
                if (mPresenter.isForumModel(model)) {
                    return model;
                }
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs before the hidden check, so the reward button is refreshed even while the fragment
        // is hidden.
        refreshRewardLayout();
        mPresenter.resume();
        if (!isHidden()) {
            if (mBackFlag) {
                // 如果是从论坛返回的，就先将论坛的数量归零，然后再拿新的数值
                updateForumCount(0);
                mBackFlag = false;
            } else {
                // 否则直接拿新的数量
                requestForumUpdateCount();
            }
            requestEventRed();
            requestForumNotificationCount();
        }
    }

    /**
     * 根据配置显示或隐藏任务奖励按钮
     */
    private void refreshRewardLayout() {
        // Unlike the repositories used elsewhere, this flag is read through AppSettings' static
        // method, and it defaults to false.
        boolean rewardFlag = AppSettings.getBoolean("show_assignment_reward", false);
        if (rewardFlag) {
            LogUtil.d("refreshRewardLayout feedbackFlag show");
            mRewardLayout.setVisibility(View.VISIBLE);
            mPresenter.hasNewTask();
        } else {
            LogUtil.d("refreshRewardLayout feedbackFlag hide");
            mRewardLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        mListener = null;
        // After this line any presenter callback or lifecycle method that uses mPresenter fails,
        // so nothing may call into this fragment once it is destroyed.
        mPresenter = null;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // hidden 为false时,表示显示
        if (!hidden) {
            LogUtil.d("count = {} size = {}", mAdapter.getItemCount(), mHomeStreetModelList.size());
            // An empty adapter or list means the first load gave nothing, so the whole list is
            // requested again; otherwise only the badges are refreshed.
            if (mAdapter.getItemCount() == 0 || mHomeStreetModelList.isEmpty()) {
                mPresenter.getHomeStreetInfoList(false);
            } else {
                requestEventRed();
                requestForumUpdateCount();
                requestForumNotificationCount();
            }
            refreshRewardLayout();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return getContext();
    }

    /**
     * 加载最新模块列表
     *
     * @param homeStreetModelList
     */
    @Override
    public void refreshList(List<HomeStreetModel> homeStreetModelList) {
        // Refills the list in place, then finds the event and forum models again so that the badge
        // requests below target the new objects.
        mHomeStreetModelList.clear();
        mHomeStreetModelList.addAll(homeStreetModelList);
        mEventModel = findEventModel();
        mForumModel = findForumModel();
        mAdapter.notifyDataSetChanged();
        requestEventRed();
        requestForumUpdateCount();
        requestForumNotificationCount();
    }

    /**
     * 更新title bar上的红点
     *
     * @param sumCount
     */
    @Override
    public void updateMarkSumCount(int sumCount, boolean isShow) {
        if (mListener != null) {
            // The canonical class name tells the listener which page sent the total.
            mListener.update(sumCount, isShow, HomeStreetFragment.class.getCanonicalName());
        }
    }

    /**
     * 更新论坛的更新数量
     *
     * @param count
     */
    @Override
    public void updateForumCount(int count) {
        if (mForumModel != null) {
            LogUtil.d("1 forumModel subTitle = {}", mForumModel.getSubTitle());
            String subTitle = "";
            // A zero or negative count leaves an empty subtitle; for example, a count of 3 is
            // formatted into home_street_forum_update_count through String.format.
            if (count > 0) {
                subTitle = String.format(getContext().getResources().getString(R.string.home_street_forum_update_count), count);
            }
            mForumModel.setSubTitle(subTitle);
            LogUtil.d("2 forumModel subTitle = {}", mForumModel.getSubTitle());
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击model
     *
     * @param info
     */
    @Override
    public void onClick(HomeStreetModel info) {
        // Models without a URL cannot be opened, so they are ignored and their marks are left
        // alone.
        if (info == null || TextUtils.isEmpty(info.getXeaUrl())) {
            return;
        }
        if (mPresenter.isEventModel(info)) {
            // Saving the scan time lets requestEventRed and the presenter treat the events as
            // seen; the event mark is cleared, not passed to updateMark.
            mUserConfigRepository.setLong("forum_long_has_event_last_scan_ts", TimeUtils.getAdjustCurrentSeconds());
            hideEventRed();
            mPresenter.updateMark(null, mHomeStreetModelList);
        } else if (info.getMark() != null) {
            mPresenter.updateMark(info.getMark(), mHomeStreetModelList);
            mAdapter.notifyDataSetChanged();
        }

        // Couple-only modules are blocked with a toast when the synced user is single, and the
        // mark update above has already happened.
        if (info.isCoupleOnly() && mUserRepository.syncUser().isSingle()) {
            AndroidUtils.showToast(getContext(), R.string.cant_use_without_lover);
        } else {
            try {
                BaseStation station = Router.createStationWithUri(info.getXeaUrl());

                String path = station.getPath();
                // Opening a forum page saves the current time, in seconds, as the base for the
                // forum update count and sets mBackFlag for the next onResume.
                if (Utils.contains(Router.Forum.PATH_FORUM, path)) {
                    mUserConfigRepository.setLong("key_forum_update_count_time", TimeUtils.getAdjustCurrentSeconds());
                    mBackFlag = true;
                }
                // Only this activity class gets the module title and a left button that names this
                // page.
                if ("com.ixvirio.app.feature.forum.view.activity.ForumEventListActivity".equals(station.getActivityClassName())) {
                    station.setTitle(info.getTitle());
                    station.setLeftButtonText(getString(R.string.home_street_title));
                    station.setLeftButtonType(1);
                }
                // Game stations are given the channel, the pattern, the time offset (0 when the
                // setting is missing), the account's token and secret, the app version and the
                // game server URL.
                if (station instanceof NativeGameStation) {
                    ((NativeGameStation) station).setChannel(Ixvirio.getInstance().channel)
                            .setPattern(AccountManager.getSelectPattern())
                            .setAdjustTs(AppSettings.getInt("client_server_adjust", 0))
                            .setToken(AccountManager.getAccount().getAccessToken())
                            .setSecret(AccountManager.getAccount().getSigSecret())
                            .setVersion(appInfo.getAppVer())
                            .setServerUrl(Ixvirio.gameURL);
                }
                station.setFrom("discovery");
                station.start(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送请求检查是否有新的发现活动
     */
    private void requestEventRed() {
        if (mEventModel != null) {
            long currentTime = TimeUtils.getAdjustCurrentTime();
            // Rate-limited: with last request time T and interval I, a request is sent only when
            // now is greater than T plus I.
            if (currentTime > mRequestHasNewEventTime + TimeIntervalUtil.getStreetHasNewEventInterval()) {
                long lastScanTs = mUserConfigRepository.getLong("forum_long_has_event_last_scan_ts", 0);
                //说明在其他页面操作了红点
                if (mLastEventScanTs >= 0 && mLastEventScanTs != lastScanTs) {
                    hideEventRed();
                    mLastEventScanTs = lastScanTs;
                }
                mLastEventScanTs = mUserConfigRepository.getLong("forum_long_has_event_last_scan_ts", 0);
                mPresenter.hasNewEvent(mLastEventScanTs);
                mRequestHasNewEventTime = currentTime;
            }
        }
    }

    /**
     * 请求论坛更新数量
     */
    private void requestForumUpdateCount() {
        long currentTime = TimeUtils.getAdjustCurrentTime();
        if (currentTime > mRequestForumUpdateCountTime + TimeIntervalUtil.getForumUpdateCountEventInterval()) {
            // The base time comes from onClick, in seconds; when it is missing (0), the current
            // time divided by 1000 is used instead.
            long time = mUserConfigRepository.getLong("key_forum_update_count_time", 0);
            if (time == 0) {
                time = currentTime / 1000;
            }
            mPresenter.getForumUpdateCount(time);
            mRequestForumUpdateCountTime = currentTime;
        }
    }

    /**
     * 请求论坛消息数量
     */
    private void requestForumNotificationCount() {
        if (mForumModel != null) {
            long currentTime = TimeUtils.getAdjustCurrentTime();
            MarkModel markModel = mForumModel.getMark();
            // A request is sent only when the interval has passed and no module-id mark is shown;
            // inside the interval the saved count is shown again, so the badge comes back after a
            // list refresh.
            if (currentTime > mRequestForumNotificationCountTime + TimeIntervalUtil.getForumNotificationCountEventInterval()) {
                if (markModel == null || !markModel.isShow() || TextUtils.isEmpty(markModel.getModuleId())) {
                    mPresenter.getForumNotificationCount();
                    mRequestForumNotificationCountTime = currentTime;
                }
            } else {
                int count = mUserConfigRepository.getInt("key_forum_notification_count", 0);
                showForumNotificationCount(count);
            }
        }
    }

    /**
     * 更新状态
     */
    @Override
    public void onRelationChange(UserModel user) {
        LogUtil.d("onRelationChange");
        // A change in the relationship can change which modules apply, so the whole list is
        // fetched again with true.
        mPresenter.getHomeStreetInfoList(true);

    }

    public void setListener(MarkChangeListener listener) {
        mListener = listener;
    }

    /**
     * 判断是否是首次打开
     */
    private void firstStart() {
        LogUtil.d("mShowGuide = {}", mShowGuide);
        // mShowGuide is set before the dialog appears, so this instance does not show it twice;
        // the stored flag is written only on dismiss, so a guide that is never dismissed shows
        // again on the next start.
        if (!mShowGuide) {
            mShowGuide = true;
            GuideDialog dialog = new GuideDialog(getContext());
            List<Integer> list = new ArrayList<>();
            list.add(R.drawable.guide_fine_game);
            list.add(R.drawable.guide_street);
            dialog.show(list);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    LogUtil.d("onDismiss = {}", "street_guide_showed_flag");
                    mUserConfigRepository.setBoolean("street_guide_showed_flag", true);
                }
            });
        }
    }

    /**
     * 设置状态栏的颜色
     */
    @Override
    public void setStatusBar() {
        // Does nothing until the view exists, which is why it is called from onViewCreated.
        if (getView() != null) {
            View fakeStatusBarView = getView().findViewById(R.id.fake_status_bar_view);
            if (fakeStatusBarView != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    fakeStatusBarView.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams lp = fakeStatusBarView.getLayoutParams();
                    // The placeholder view is sized to the status bar height and colored with the
                    // title bar color from the current skin, passed to calculateStatusColor with
                    // (int)(255F * 0.44F) = 112.
                    lp.height = StatusBarUtil.getStatusBarHeight(getContext());
                    fakeStatusBarView.setLayoutParams(lp);
                    int statusColor = SkinManager.getInstance().getSkinCompatResources().getColor(R.color.bg_title_bar);
                    statusColor = StatusBarUtil.calculateStatusColor(statusColor, (int) (255F * 0.44F));
                    fakeStatusBarView.setBackgroundColor(statusColor);
                } else {
                    // Below KitKat the placeholder is hidden.
                    fakeStatusBarView.setVisibility(View.GONE);
                }
            }
        }
    }
}
