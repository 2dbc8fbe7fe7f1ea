/*
 * Shows a paged, pull-to-refresh list of forum events, with an optional header row for new
 * notifications and a floating button that scrolls to the top and reloads. A refresh resets the
 * item count to 0 and asks the presenter for offset 0. The presenter calls renderEventList, which
 * replaces the list on the first page and appends on later ones. A page shorter than 20 items
 * turns load-more off. The notification count comes from a parent listener held weakly, and a
 * rotating animation on the floating button is cancelled one second after each render.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.entity.forum.V1_Event_HomeInfo_Entity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.model.ForumEventModel;
import com.ixvirio.app.feature.forum.presenter.ForumEventListPresenter;
import com.ixvirio.app.feature.forum.view.ForumEventListView;
import com.ixvirio.app.feature.forum.view.ForumHasNewNotificationView;
import com.ixvirio.app.feature.forum.view.RefreshNotificationListener;
import com.ixvirio.app.feature.forum.view.adapter.ForumEventListAdapter;
import com.ixvirio.app.feature.forum.view.decoration.ForumListOffsetDecoration;
import com.ixvirio.app.feature.forum.view.viewholder.EventItemViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListNewNotificationViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumViewHolderFactory;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumEventListFragment extends BaseFragment implements ForumEventListView, EventItemViewHolder.EventItemListener, RefreshRecyclerView.OnRefreshListener, ForumHasNewNotificationView, RefreshNotificationListener, ForumFragment.Refreshable {

    private ForumActivityComponent mForumActivityComponent;

    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    @Inject
    protected ForumSettingRepository mForumSettingRepository;

    @Inject
    protected ForumEventListPresenter mPresenter;

    /**
     * Injected alongside mForumSettingRepository; its profile decides whether adapter images load
     * automatically.
     */
    @Inject
    protected ForumSettingRepository mConfigRepository;

    private List<ForumEventModel> mEventList;
    private ForumEventListAdapter mAdapter;
    private RefreshRecyclerView mRecyclerView;
    /**
     * Number of events currently held; 0 means the next renderEventList call is a first page that
     * replaces the list, and later pages ask the presenter for this value as their offset.
     */
    private int mCurrentEventCount;

    /**
     * Parent that owns the shared notification model; held weakly, so once it is collected the
     * notification methods fall back to doing nothing or returning null.
     */
    private WeakReference<RefreshNotificationListener> mRefreshNotificationListener;
    private ForumListNewNotificationViewHolder mNewNotificationView;

    private View mRootView;
    private ImageView mFloadingView;
    private ObjectAnimator mRefreshAnimation;
    public static final int MIN_ANIMATION_DURATION = 1000;
    private boolean mAutoLoad = true;
    /**
     * Load-more calls since the last refresh; startLoadAnim only starts the spinner while this is
     * below 2.
     */
    private int mAnimExecuteCount = 0;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept and returned again on later calls, so init runs once per
        // fragment instance and list state survives view re-creation.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_forum_event_list, container, false);
            mRecyclerView = mRootView.findViewById(R.id.rlv_event);
            mFloadingView = mRootView.findViewById(R.id.image_floading);
            init();
        }
        return mRootView;
    }

    @Override
    protected void initializeInjector() {
        // The injected fields, the presenter above all, are read in init, so this has to run
        // before createView.
        super.initializeInjector();
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getActivityComponent().application().getComponent())
                .activityModule(new ActivityModule(getActivity()))
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    private void init() {
        // The view is attached before refresh, because refresh reaches the presenter through
        // reqGroupList.
        mPresenter.setView(this);
        initRecyclerView(mRecyclerView);
        refresh();
    }


    private void initRecyclerView(ViewGroup viewGroup) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.addItemDecoration(new ForumListOffsetDecoration(ScreenUtils.dip2px(getContext(), 10), ScreenUtils.dip2px(getContext(), 10), ScreenUtils.dip2px(getContext(), 10), 0));
        mEventList = new ArrayList<>();
        mAdapter = new ForumEventListAdapter(getContext(), mEventList, mAppSettingsRepository);
        mAdapter.setEventItemListener(this);
        mRecyclerView.setAdapter(mAdapter);

        View loadmore = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, viewGroup, false);
        mAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadmore));
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), true, true, null));
        // Reads the refresh colour from the current theme, falls back to black, and recycles the
        // TypedArray once the value is copied out.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(typedArray.getColor(0, Color.BLACK));
        typedArray.recycle();

        // The header holder is built by the factory for view type 11 and cast; it stays hidden
        // until a positive notification count arrives.
        mNewNotificationView = (ForumListNewNotificationViewHolder) ForumViewHolderFactory.createViewHolder(mRecyclerView, 11);
        mAdapter.setHeadView(mNewNotificationView);

        mNewNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForumNotificationPage();
                // Hidden right away, since showForumNotificationPage has already reset the shared
                // count to 0.
                mAdapter.hideHeadView(true);
                startLoadAnim();
            }
        });

        mRecyclerView.setAutoLoadThreshold(5);
        ViewCompat.setElevation(mFloadingView, ScreenUtils.dip2px(getContext(), 5));
        mFloadingView.setOnClickListener((view) -> {
            mRecyclerView.scrollToPosition(0);
            // The refresh is posted to the main handler, so it runs on a later loop turn than the
            // scroll request instead of inside the click callback.
            AppTools.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ForumEventListFragment.this.refresh();
                    // Unlike startLoadAnim, this path ignores mAnimExecuteCount and starts the
                    // spin whenever it is not already running.
                    if (mRefreshAnimation != null && !mRefreshAnimation.isRunning()) {
                        mRefreshAnimation.start();
                    }
                }
            });
        });
        // Automatic loading is the inverse of the wifi-only image setting: wifi-only true gives
        // mAutoLoad false.
        mAutoLoad = !mConfigRepository.getForumProfile().isOnlyWifiLoadImage();
        mAdapter.setAutoLoad(mAutoLoad);
        // 10800 degrees over 30000 ms with a linear interpolator is 30 full turns, one per second;
        // renderEventList normally cancels it well before it ends.
        mRefreshAnimation = ObjectAnimator.ofFloat(mFloadingView, "rotation", new float[]{0.0F, 10800.0F}).setDuration(30000);
        mRefreshAnimation.setInterpolator(new LinearInterpolator());
    }

    private void startLoadAnim() {
        if (mRefreshAnimation != null && !mRefreshAnimation.isRunning()) {
            // Example: after a refresh the count is 0; the first load-more starts the spin and the
            // count becomes 1, the second starts it again and the count becomes 2, and a third
            // does not start it.
            if(mAnimExecuteCount < 2){
                mRefreshAnimation.start();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resume();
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
        // Drops any pending stop callback posted by renderEventList, so it does not run after the
        // fragment is destroyed.
        AppTools.mainHandler().removeCallbacks(mStopRefreshRunnable);
    }

    @Override
    public void notifySuccess() {

    }

    @Override
    public void notifyFail() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void updateTopInfo(V1_Event_HomeInfo_Entity event) {

    }

    @Override
    public void eventClick(ForumEventModel eventEntity) {
        String clickUrl = eventEntity.getClickUrl();
        // Events without a click URL open the native detail page with their id and time range; the
        // others open in a web view titled with the formatted join count and the forum's
        // night-theme flag.
        if (StringUtils.isEmpty(clickUrl)) {
            Router.Forum.createForumEventDetailStation().setEventId(eventEntity.getId()).setEventStartTs(eventEntity.getStartTs()).setEventEndTs(eventEntity.getEndTs()).start(this);
        } else {
            String mTitle = String.format(getResources().getString(R.string.forum_event_item_join), eventEntity.getTotalCount());
            LogUtil.d("url = {}", clickUrl);
            Router.Common.createWebViewStation()
                    .setTitle(mTitle)
                    .setUrl(clickUrl)
                    .setIsNight(mForumSettingRepository.getForumProfile().isNightTheme())
                    .start(this);
        }
    }

    private void showForumNotificationPage() {
        Router.Forum.createForumNotificationStation().start(this);
        if (getNotificationModel() != null) {
            // Zeroing the shared count makes the next renderEventList hide the header rather than
            // show it again.
            getNotificationModel().setCount(0);
        }
    }

    @Override
    public void renderEventList(List<ForumEventModel> forumEventModelList) {
        LogUtil.d("renderEventList mCurrentEventCount {} ", mCurrentEventCount);
        if (forumEventModelList != null) {
            LogUtil.d("renderEventList size = {}", forumEventModelList.size());
            // A count of 0 is set by onRefresh, so this branch replaces the whole list and jumps
            // to the top.
            if (mCurrentEventCount == 0) {
                mEventList.clear();
                mEventList.addAll(forumEventModelList);
                // Pages are taken as 20 items: a short page means nothing is left. For example, a
                // first page of 20 keeps load-more on, and a next page of 7 turns it off and
                // leaves 27 items.
                if (forumEventModelList.size() < 20) {
                    mRecyclerView.disenableLoadmore();
                }else{
                    mRecyclerView.enableLoadmore();
                }
                mRecyclerView.scrollToPosition(0);
            } else {
                if (forumEventModelList.size() < 20) {
                    mRecyclerView.disenableLoadmore();
                }else{
                    mRecyclerView.enableLoadmore();
                }
                // Later pages are appended to the list the adapter already holds, and the adapter
                // is told to redraw below.
                mEventList.addAll(forumEventModelList);
            }
            mCurrentEventCount = mEventList.size();
            mAdapter.notifyDataSetChanged();
        } else {
            // A null result on a later page only hides the footer; on a first page the existing
            // list is left as it is.
            if (mCurrentEventCount != 0) {
                mRecyclerView.hideLoadMoreView();
            }
        }
        // The header is checked again on every render, because rendering may have replaced the
        // list below it.
        if (getNotificationModel() != null && getNotificationModel().getCount() > 0) {
            mNewNotificationView.render(getNotificationModel(), true);
            mAdapter.showHeadView(false);
        } else {
            mAdapter.hideHeadView(false);
        }
        // The spinner is stopped only after MIN_ANIMATION_DURATION ms, so even a fast response
        // shows at least one second of rotation.
        AppTools.mainHandler().postDelayed(mStopRefreshRunnable, MIN_ANIMATION_DURATION);
    }

    private final Runnable mStopRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if(mRefreshAnimation!=null) {
                mRefreshAnimation.cancel();
            }
        }
    };

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public Context context() {
        return null;
    }

    @Override
    public void showLoading() {
        mRecyclerView.setRefreshing(true);
        LogUtil.d("showLoading");
    }

    @Override
    public void hideLoading() {
        mRecyclerView.setRefreshing(false);
        LogUtil.d("hideLoading");
    }

    @Override
    public void onLoadMore() {
        // The current item count is passed as the next offset; reqGroupList shows the loading
        // indicator only for 0.
        reqGroupList(mCurrentEventCount);
        startLoadAnim();
        // The counter is raised after startLoadAnim, so the check there sees the count from before
        // this call.
        mAnimExecuteCount++;
    }

    @Override
    public void onRefresh() {
        // Both counters are reset first, so the coming render is treated as a first page and the
        // spinner limit starts over.
        mCurrentEventCount = 0;
        mAnimExecuteCount = 0;
        reqGroupList(0);
    }

    private void reqGroupList(int eventId) {
        LogUtil.d("lastEventId = {}", eventId);
        if (mPresenter != null) {
            if (eventId == 0) {
                showLoading();
            }
            mPresenter.getEventList(eventId);
        }
    }

    @Override
    public void updateCount(ForumDataNewNotificationModel countModel) {
        LogUtil.d("updateCount = {}", countModel.getCount());
        if (mNewNotificationView != null && mAdapter != null) {
            // A positive count shows the header only when the adapter already has items; a count
            // of 0 or less hides it whatever the list holds.
            if (countModel.getCount() > 0) {
                if (mAdapter.getAdapterItemCount() > 0) {
                    mNewNotificationView.render(countModel, true);
                    mAdapter.showHeadView(true);
                }
            } else {
                mAdapter.hideHeadView(true);
            }
        }
    }

    @Override
    public void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> refreshNotificationListener) {
        mRefreshNotificationListener = refreshNotificationListener;
    }

    @Override
    public void onRefreshNotification() {
        // Passes the request up to the parent; if the reference was never set or has been
        // collected, nothing happens.
        if (mRefreshNotificationListener != null) {
            RefreshNotificationListener listener = mRefreshNotificationListener.get();
            if (listener != null) {
                listener.onRefreshNotification();
            }
        }
    }

    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        if (mRefreshNotificationListener != null) {
            RefreshNotificationListener listener = mRefreshNotificationListener.get();
            if (listener != null) {
                return listener.getNotificationModel();
            }
        }
        // Null here means no parent model, and every caller treats that the same as a count of 0.
        return null;
    }

    @Override
    public void refresh() {
        // Skips the call while a refresh is already shown, so repeated taps or parent calls do not
        // start overlapping first-page requests.
        if (!mRecyclerView.isRefreshing()) {
            mRecyclerView.setRefreshing(true);
            onRefresh();
        }
    }
}
