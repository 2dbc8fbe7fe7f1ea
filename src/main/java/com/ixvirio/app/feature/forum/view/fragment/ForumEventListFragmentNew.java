/*
 * Shows a paged list of forum events under a header that holds a balance and a notification
 * switch. An injected presenter does the loading and calls back into the view methods below. A
 * refresh resets mCurrentEventCount to 0 and asks for the first page of 5. Each load-more asks for
 * the next page starting at the current count, and renderEventList either replaces or appends to
 * the shared list, leaving load-more on only when a full page of 5 came back. The header switch
 * posts a setting and waits for notifySuccess or notifyFail, and becoming visible fetches the
 * header data into updateTopInfo.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.dorrotro.lib.utils.Utils;
import com.umeng.analytics.MobclickAgent;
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
import com.ixvirio.app.feature.forum.view.adapter.ForumEventListAdapterNew;
import com.ixvirio.app.feature.forum.view.decoration.ForumListOffsetDecoration;
import com.ixvirio.app.feature.forum.view.viewholder.EventItemViewHolderNew;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListNewNotificationViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumEventListFragmentNew extends BaseFragment implements ForumEventListView, EventItemViewHolderNew.EventItemListener, RefreshRecyclerView.OnRefreshListener, ForumHasNewNotificationView, RefreshNotificationListener, ForumFragment.Refreshable {
    /**
     * Delay in milliseconds between each render and cancelling the floating button's rotation, so
     * the spin stays visible a little after data arrives.
     */
    public static final int MIN_ANIMATION_DURATION = 1000;

    private View mRootView;
    private ForumListNewNotificationViewHolder mNewNotificationView;
    private RefreshRecyclerView mRecyclerView;
    /**
     * Number of events held in mEventList. A value of 0 makes the next render replace the list; a
     * nonzero value is passed as the start of the next page request.
     */
    private int mCurrentEventCount;
    private List<ForumEventModel> mEventList;
    private ForumEventListAdapterNew mAdapter;
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    @Inject
    protected ForumEventListPresenter mPresenter;
    @Inject
    protected ForumSettingRepository mForumSettingRepository;
    private ObjectAnimator mRefreshAnimation;
    private ImageView mFloadingView;
    private boolean mAutoLoad = true;
    private ForumActivityComponent mForumActivityComponent;
    /**
     * Counts load-more calls since the last refresh; startLoadAnim only starts the rotation while
     * this is below 2.
     */
    private int mAnimExecuteCount = 0;

    /**
     * Filled from the same provider as mForumSettingRepository; read here only for the wifi-only
     * image setting.
     */
    @Inject
    protected ForumSettingRepository mConfigRepository;


    /**
     * Held weakly, so this fragment does not keep the listener reachable; it is null until
     * setRefreshNotificationListener is called.
     */
    private WeakReference<RefreshNotificationListener> mRefreshNotificationListener;
    private TextView tv_money;
    private Switch sw_activity;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and set up once and then reused. Later calls only reattach the
        // presenter, because onDestroyView detached it with setView(null).
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_forum_event_list_new, container, false);
            mRecyclerView = mRootView.findViewById(R.id.rlv_event);
            mFloadingView = mRootView.findViewById(R.id.image_floading);
            init();
        } else {
            mPresenter.setView(this);
        }
        return mRootView;
    }

    private void initHeader(View headView){
        tv_money = headView.findViewById(R.id.tv_money);
        sw_activity = headView.findViewById(R.id.sw_activity);
        sw_activity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean open) {

                // Reacts only to the user's own presses. The setChecked calls in updateTopInfo,
                // notifyFail and the cancel button change the state without a press, so they post
                // nothing.
                if(!buttonView.isPressed())
                  return;

                //关
                if(!open){
                    ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
                    confirmDialog.hasCancelButton();
                    confirmDialog.setCanceledOnTouchOutside(false);
                    confirmDialog.setCancelable(false);
                    confirmDialog.setTitle("温馨提示");
                    confirmDialog.setMessage("关闭后你将错过每期活动上线通知");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setConfirmText("确定关闭");
                    confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                        @Override
                        public void onCancel(Dialog dialog) {
                            confirmDialog.dismiss();
                            sw_activity.setChecked(true);
                        }

                        @Override
                        public void onConfirm(Dialog dialog) {
                            confirmDialog.dismiss();
                            showBlockLoading("请稍后...");
                            // open is false on this path, so this always posts 1. Turning the
                            // switch on posts 0, which matches updateTopInfo, where noti_status 0
                            // means the switch is on.
                            mPresenter.post_V1_Event_NotiSet(open ? 0 : 1);
                        }
                    });
                    confirmDialog.show();
                }else {
                    showBlockLoading("请稍后...");
                    mPresenter.post_V1_Event_NotiSet(open ? 0 : 1);
                }
            }
        });
        TextView tv_withdraw = headView.findViewById(R.id.tv_withdraw);         //提现
        tv_withdraw.setOnClickListener(v -> {
            // The withdraw target is a route string kept in the app's shared preferences. Any
            // exception while building or starting the route is caught and only printed.
            String station = SPTools.getAppSP().getString("millcp_withdraw");
            try{
                Router.createStationWithUri(station).start(getActivity());
            }catch (Exception e){
                e.printStackTrace();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops presenter callbacks from reaching a view that is gone; createView attaches it
        // again.
        mPresenter.setView(null);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the forum component on top of the application component and injects the @Inject
        // fields, which createView and init then use.
        this.mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getActivityComponent().application().getComponent())
                .activityModule(new ActivityModule(this.getActivity()))
                .forumActivityModule(new ForumActivityModule())
                .build();

        this.mForumActivityComponent.inject(this);
    }

    private void init() {
        // The presenter must be attached before refresh(), because the page request it makes calls
        // back into this view.
        mPresenter.setView(this);
        initRecyclerView(mRecyclerView);
        refresh();

    }

    private void initRecyclerView(ViewGroup parent) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds 10dp below each item.
        mRecyclerView.addItemDecoration(new ForumListOffsetDecoration(0, 0, 0, ScreenUtils.dip2px(getContext(), 10)));
        // The adapter is given this same list, and renderEventList changes it in place and then
        // notifies the adapter.
        mEventList = new ArrayList<>();
        mAdapter = new ForumEventListAdapterNew(getContext(), mEventList, mAppSettingsRepository);
        mAdapter.setEventItemListener(this);

        mRecyclerView.setAdapter(mAdapter);
        //添加Header
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_forum_event_list_header, parent, false);
        initHeader(headView);                   //初始化头部
        ForumListItemBaseViewHolder headViewHolder = new ForumListItemBaseViewHolder(headView);
        mAdapter.setHeadView(headViewHolder);
        mAdapter.showHeadView(true);
        //加载更多
        View loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, parent, false);
        ForumListItemBaseViewHolder loadMoreBaseViewHolder = new ForumListItemBaseViewHolder(loadMoreView);
        mAdapter.setLoadMoreView(loadMoreBaseViewHolder);
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), true, true, null));

        // Reads the refresh spinner colour from a theme attribute, using black if the attribute is
        // missing; recycle releases the array.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(typedArray.getColor(0, Color.BLACK));
        typedArray.recycle();

        mRecyclerView.setAutoLoadThreshold(5);
        ViewCompat.setElevation(mFloadingView, ScreenUtils.dip2px(getContext(), 5));
        // Scrolls to the top, then posts a refresh to the main handler and starts the rotation if
        // it is not already running.
        mFloadingView.setOnClickListener(v -> {
            mRecyclerView.scrollToPosition(0);
            AppTools.mainHandler().post(new Runnable() {
                @Override
                public void run() {
                    ForumEventListFragmentNew.this.refresh();
                    if (mRefreshAnimation != null && !mRefreshAnimation.isRunning()) {
                        mRefreshAnimation.start();
                    }
                }
            });
        });


        // Images load automatically unless the forum profile limits image loading to wifi.
        mAutoLoad = !mConfigRepository.getForumProfile().isOnlyWifiLoadImage();
        mAdapter.setAutoLoad(mAutoLoad);

        // Thirty full turns over thirty seconds at a constant speed, one turn per second, unless
        // mStopRefreshRunnable cancels it first.
        mRefreshAnimation = ObjectAnimator.ofFloat(mFloadingView, "rotation", 0, 360 * 30);
        mRefreshAnimation.setDuration(30 * 1000);
        mRefreshAnimation.setInterpolator(new LinearInterpolator());
    }


    /**
     * Because onLoadMore increments the counter after this call, the first two load-mores after a
     * refresh see counts 0 and 1 and may start the spin, but the third sees 2 and does not.
     */
    private void startLoadAnim() {
        if (mRefreshAnimation != null && !mRefreshAnimation.isRunning() && mAnimExecuteCount < 2) {
            mRefreshAnimation.start();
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
        // Removes a pending stop runnable so it cannot run after the fragment is destroyed.
        AppTools.mainHandler().removeCallbacks(mStopRefreshRunnable);
    }

    @Override
    public Context context() {
        return null;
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
    public void eventClick(final ForumEventModel event) {
        MobclickAgent.onEvent(Utils.getApp(), "com.ixvirio.forum.event.detail");
        String url = event.getClickUrl();
        if (StringUtils.isEmpty(url)) {
            Router.Forum.createForumEventDetailStation()
                    .setEventId(event.getId())
                    .setEventStartTs(event.getStartTs())
                    .setEventEndTs(event.getEndTs())
                    .start(this);
        } else {
            String title = String.format(getResources().getString(R.string.forum_event_item_join), Integer.valueOf(event.getTotalCount()));
            LogUtil.d("url = {}", url);
            Router.Common.createWebViewStation().setTitle(title).setUrl(url).setIsNight(mForumSettingRepository.getForumProfile().isNightTheme()).start(this);
        }
    }

    /**
     * Opens the notification page and sets the shared notification count to 0 when the listener
     * still supplies a model.
     */
    private void showForumNotificationPage() {
        Router.Forum.createForumNotificationStation().start(this);
        if (getNotificationModel() != null) {
            getNotificationModel().setCount(0);
        }
    }

    @Override
    public void renderEventList(List<ForumEventModel> data) {
        LogUtil.d("renderEventList mCurrentEventCount {} ", mCurrentEventCount);
        if (data != null) {
            LogUtil.d("renderEventList size = {}", data.size());
            // A count of 0 means this answers a refresh, so the list is replaced and scrolled to
            // the top. Example: pages of 5, 5 and then 2 give counts of 5, 10 and 12, and the last
            // page has fewer than 5, so it turns load-more off.
            if (mCurrentEventCount == 0) {
                mEventList.clear();
                mEventList.addAll(data);
                if (data.size() < 5) {
                    mRecyclerView.disenableLoadmore();
                } else {
                    mRecyclerView.enableLoadmore();
                }
                mRecyclerView.scrollToPosition(0);
            } else {
                if (data.size() < 5) {
                    mRecyclerView.disenableLoadmore();
                } else {
                    mRecyclerView.enableLoadmore();
                }
                mEventList.addAll(data);
            }
            mCurrentEventCount = mEventList.size();
            mAdapter.notifyDataSetChanged();
        } else {
            // Null data after some events were shown hides the load-more footer. Null data on a
            // refresh leaves the list unchanged.
            if (mCurrentEventCount != 0) {
                mRecyclerView.hideLoadMoreView();
            }
        }
        // Posted after every render, including null data, so the rotation always stops one delay
        // later.
        AppTools.mainHandler().postDelayed(mStopRefreshRunnable, MIN_ANIMATION_DURATION);
    }

    private final Runnable mStopRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            if (mRefreshAnimation != null) {
                mRefreshAnimation.cancel();
            }
        }
    };


    @Override
    public void showLoading() {
        // Posted to the main handler, so the spinner is set on the main thread after the current
        // message finishes.
        AppTools.mainHandler().post(() -> mRecyclerView.setRefreshing(true));
        LogUtil.d("showLoading");

    }

    @Override
    public void hideLoading() {
        mRecyclerView.setRefreshing(false);
        LogUtil.d("hideLoading");
    }

    @Override
    public void onLoadMore() {
        // The current event count serves as the start of the next page.
        reqGroupList(mCurrentEventCount);
        startLoadAnim();
        mAnimExecuteCount++;
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh resets both counters, so the next render replaces the list and the
        // load animation can run again.
        mCurrentEventCount = 0;
        mAnimExecuteCount = 0;
        reqGroupList(0);
    }

    private void reqGroupList(int lastId){
        LogUtil.d("lastEventId = {}", lastId);
        if (mPresenter != null) {
            // Only a first-page request shows the refresh spinner, and 5 is the page size that
            // renderEventList compares against.
            if (lastId == 0) {
                showLoading();
            }
            mPresenter.getEventList(lastId, 5);
        }
    }

    @Override
    public void updateCount(ForumDataNewNotificationModel model) {
        LogUtil.d("updateCount = {}", model.getCount());
    }

    @Override
    public void setRefreshNotificationListener(final WeakReference<RefreshNotificationListener> listener) {
        mRefreshNotificationListener = listener;
    }

    @Override
    public void onRefreshNotification() {
        // Forwards only if a listener was set and has not been collected.
        if (mRefreshNotificationListener != null) {
            RefreshNotificationListener refreshNotificationListener = mRefreshNotificationListener.get();
            if (refreshNotificationListener != null) {
                refreshNotificationListener.onRefreshNotification();
            }
        }
    }

    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        // Returns null when no listener is set or it has been collected; callers such as
        // showForumNotificationPage check for that.
        if (mRefreshNotificationListener != null) {
            RefreshNotificationListener refreshNotificationListener = mRefreshNotificationListener.get();
            if (refreshNotificationListener != null) {
                return refreshNotificationListener.getNotificationModel();
            }
        }
        return null;
    }

    @Override
    public void refresh() {
        // Skips the call while a refresh is already showing, so a repeated tap or the initial
        // refresh does not send a second first-page request.
        if (!mRecyclerView.isRefreshing()) {
            mRecyclerView.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void updateTopInfo(V1_Event_HomeInfo_Entity entity) {
        if(entity == null){
            return;
        }

        // The header views may still be null if this arrives before the header is set up.
        if(tv_money!=null){
            tv_money.setText(entity.balance);
        }

        if(sw_activity!=null){
            sw_activity.setChecked(entity.noti_status == 0);
        }
    }

    @Override
    public void notifySuccess() {
        hideBlockLoading();
        if(sw_activity.isChecked()){
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setTitle("成功打开活动通知");
            confirmDialog.setConfirmText("确定");
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }else {
            ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
            confirmDialog.setCanceledOnTouchOutside(false);
            confirmDialog.setCancelable(false);
            confirmDialog.setTitle("已关闭活动通知");
            confirmDialog.setConfirmText("确定");
            confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    confirmDialog.dismiss();
                }
            });
            confirmDialog.show();
        }
    }

    @Override
    public void notifyFail() {
        hideBlockLoading();
        if(sw_activity!=null){
            // Turns the switch back, because it changed before the request was posted.
            sw_activity.setChecked(!sw_activity.isChecked());
        }
    }

    @Override
    protected void onVisibleToUserChanged(boolean isVisibleToUser) {
        super.onVisibleToUserChanged(isVisibleToUser);
        // Asks for fresh header data every time the fragment becomes visible, and the answer
        // arrives in updateTopInfo.
        if(isVisibleToUser){
            mPresenter.get_V1_Event_HomeInfo();
        }
    }
}
