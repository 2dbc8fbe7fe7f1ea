/*
 * Shows the forum's groups as a pull-to-refresh, paged list, with a header row for new
 * notifications above it. Pages are requested from ForumGroupPresenter with a cursor, lastGroupId:
 * 0 means refresh, and any other value asks for the groups after that id. The presenter answers
 * through renderGroupList, which replaces or extends the list the adapter holds. The notification
 * count is not stored here; it is read each time through the weakly held notificationSource. A
 * floating view appears when the list is more than two screen heights down and moving back up.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.manager.DataManager;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.model.ForumGroupModel;
import com.ixvirio.app.feature.forum.presenter.ForumGroupPresenter;
import com.ixvirio.app.feature.forum.view.ForumHasNewNotificationView;
import com.ixvirio.app.feature.forum.view.ForumGroupView;
import com.ixvirio.app.feature.forum.view.RefreshNotificationListener;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity;
import com.ixvirio.app.feature.forum.view.activity.ForumNotificationActivity;
import com.ixvirio.app.feature.forum.view.adapter.ForumGroupAdapter;
import com.ixvirio.app.feature.forum.view.decoration.ForumListOffsetDecoration;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListNewNotificationViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumViewHolderFactory;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.ui.component.view.recyclerview.ScrollCallback;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.ixvirio.app.common.internal.di.modules.ActivityModule;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.log.Logger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ForumGroupListFragment extends BaseFragment implements ForumGroupView, ForumListItemViewHolder.GroupItemListener,
        ForumHasNewNotificationView, RefreshNotificationListener, ForumListItemViewHolder.ItemCallback, RefreshRecyclerView.OnRefreshListener {

    @Inject
    protected ForumGroupPresenter forumPresenter;

    @Inject
    protected DataManager dataManager;
    private ForumGroupAdapter adapter;
    private ForumActivityComponent component;

    /**
     * Held weakly so this fragment does not keep the source alive; once the source is collected,
     * or after onDestroy clears it, the count reads as null and refresh requests go nowhere.
     */
    private WeakReference<RefreshNotificationListener> notificationSource;
    private ForumListNewNotificationViewHolder notificationHolder;

    private List<ForumGroupModel> groups;
    /**
     * Paging cursor: the id of the last group received, 0 before the first page and after every
     * pull-to-refresh.
     */
    private int lastGroupId = 0;
    /**
     * Offset from the previous scroll callback, used to tell whether the list is moving up.
     */
    private int lastScrollY = 0;

    private int screenHeight = 0;
    /**
     * Decides whether the header shows its badge when updateCount or a switch to visible renders
     * it; it is read once from the badge setting when the list is built.
     */
    private boolean showBadgeOnLoad = true;

    private View rootView = null;

    @BindView(R.id.mRecyclerView)
    RefreshRecyclerView mRecyclerView;
    @BindView(R.id.mFloadingView)
    protected ImageView mFloadingView;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.debug("mRootView = {} savedInstanceState = {}", rootView, savedInstanceState);

        rootView = inflater.inflate(R.layout.fragment_group_list, container, false);
        // Binding must come before initViews, which works on mRecyclerView and mFloadingView
        // through these fields.
        ButterKnife.bind(this, rootView);
        /**
         * 初始化组件
         */
        initViews();

        return rootView;
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        /**
         * 设置依赖
         */
        component = DaggerForumActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(getActivity()))
                .forumActivityModule(new ForumActivityModule()).build();
        // Injects forumPresenter and dataManager; initViews and initRecyclerView read both, so
        // injection must have run before onCreateView.
        component.inject(this);
    }

    private void initViews() {
        /**
         * 初始化RecyclerView相关
         */
        initRecyclerView(mRecyclerView);

        // The presenter gets its view only after the list and adapter exist, because the view
        // methods it may call, such as renderGroupList, use them.
        forumPresenter.setView(this);
    }

    private void initRecyclerView(ViewGroup container) {
        screenHeight = ScreenUtils.getScreenHeight();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mRecyclerView.addItemDecoration(new ForumListOffsetDecoration(
                ScreenUtils.dip2px(getContext(), 8),
                ScreenUtils.dip2px(getContext(), 10),
                ScreenUtils.dip2px(getContext(), 8),
                0));

        groups = new ArrayList<>();
        // The adapter is given this same list, which renderGroupList clears and refills in place
        // before notifyDataSetChanged, so the field must not be reassigned.
        adapter = new ForumGroupAdapter(getContext(), groups);
        adapter.setItemLinstener(this);
        mRecyclerView.setAdapter(adapter);

        View progressView = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, container, false);
        adapter.setLoadMoreView(new ForumListItemBaseViewHolder(progressView));

        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getContext(), true, true));

        // The refresh spinner colour comes from a theme attribute, or black when the theme does
        // not set it; recycle releases the TypedArray.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(typedArray.getColor(0, Color.BLACK));
        typedArray.recycle();

        // The cast relies on the factory returning the notification view holder for this view
        // type.
        notificationHolder = (ForumListNewNotificationViewHolder) ForumViewHolderFactory.createViewHolder(mRecyclerView, 11);
        adapter.setHeadView(notificationHolder);
        notificationHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Opening the notifications sets the shared count to zero, and the header is
                // hidden at once.
                openNotifications();
                adapter.hideHeadView(true);
            }
        });

        mRecyclerView.setScrollViewCallbacks(new ScrollCallback() {
            @Override
            public void onScrollChanged(int verticalOffset, boolean firstScroll) {
                Logger.debug("onScrollChanged = {} firstScroll = {} mScreenHeight = {}", verticalOffset, firstScroll, screenHeight);
                // Visibility changes only on callbacks flagged firstScroll, while lastScrollY is
                // updated on every call. Example with screenHeight 1920: an offset of 4000 after
                // 4100 is past 3840 and decreasing, so the view shows; 4200 after 4100 hides it,
                // and so does 3000 after 3100.
                if (firstScroll) {
                    if(verticalOffset > 2 * screenHeight && lastScrollY > verticalOffset ){
                        mFloadingView.setVisibility(View.VISIBLE);
                    }else {
                        mFloadingView.setVisibility(View.INVISIBLE);
                    }
                }
                lastScrollY = verticalOffset;
            }
        });
        showBadgeOnLoad = !dataManager.getSettings().isBadgeHidden();
    }

    /**
     * 打开通知页面
     */
    private void openNotifications() {
        // Request code 4 routes the result to this fragment's onActivityResult. Resetting the
        // source's count means later checks, which need a count above 0, keep the header hidden.
        startActivityForResult(new Intent(getActivity(), ForumNotificationActivity.class), 4);

        if (getNotificationModel() != null) {
            getNotificationModel().setCount(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        forumPresenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        forumPresenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        forumPresenter.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        forumPresenter.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the presenter cleared, any later loadGroups call does nothing.
        forumPresenter.destroy();
        this.notificationSource = null;
        this.forumPresenter = null;
    }

    /**
     * Applies one page from the presenter; the parameter shadows the field, so groups is the page
     * and this.groups is the adapter's list. A page of fewer than 20 items marks the end. Example:
     * a refresh (cursor 0) returning 20 groups that end at id 57 calls setHasMore, replaces the
     * list and sets the cursor to 57; a following load-more of 5 groups calls setNoMore, appends
     * them and moves the cursor to the fifth group's id.
     */
    @Override
    public void renderGroupList(List<ForumGroupModel> groups) {
        Logger.debug("renderGroupList mLastGroupId {} ", lastGroupId);
        if (groups != null) {
            Logger.debug("renderGroupList size = {}", groups.size());

            /**
             * mLastGroupId == 0 ,刷新
             */
            if (lastGroupId == 0) {
                if (groups.size() < 20) {
                    mRecyclerView.setNoMore();
                } else {
                    mRecyclerView.setHasMore();
                }

                // The header is rebuilt only on refresh: it is shown when the source's count is
                // above 0 and hidden otherwise.
                if (getNotificationModel() != null && getNotificationModel().getCount() > 0) {
                    /**
                     * 这里先更新数据，在添加提示头
                     */
                    notificationHolder.render(getNotificationModel(), true);
                    adapter.showHeadView(false);
                } else {
                    adapter.hideHeadView(false);
                }

                this.groups.clear();
                this.groups.addAll(groups);
            } else {
                /**
                 * mLastGroupId != 0 ,加载更多
                 */
                if (groups.size() < 20) {
                    mRecyclerView.setNoMore();
                } else {
                    mRecyclerView.setHasMore();
                }

                this.groups.addAll(groups);
            }

            // An empty page leaves the cursor where it was.
            if (!groups.isEmpty()) {
                lastGroupId = groups.get(groups.size() - 1).getId();
            }
            adapter.notifyDataSetChanged();
        } else {
            /**
             * groups为null,判断为加载更多
             */
            if (lastGroupId != 0) {
                mRecyclerView.showLoadMoreError();
            }
        }
    }


    @Override
    public void showLoading() {
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRecyclerView.setRefreshing(false);
    }

    //TODO 显示错误信息
    @Override
    public void showError(String errorMessage) {

    }

    // A failed page shows the list's own load-more error (renderGroupList with null).
    @Override
    public void showRetry() {
    }

    @Override
    public void hideRetry() {
    }

    @Override
    public Context context() {
        return this.getContext();
    }

    @Override
    public void onItemClick(ForumGroupModel forumGroup) {
        openGroupDetail(forumGroup);
    }

    @Override
    public void onLoadMore(int position, int maxPosition) {
        Logger.debug("onLoadMore = {} maxLastVisiblePosition = {}", position, maxPosition);
        /**
         * 分组加载更多
         */
        loadGroups(lastGroupId);
    }

    @Override
    public void onRefresh() {
        Logger.debug("onRefresh = {}", lastGroupId);
        // The cursor is reset before loading so that renderGroupList replaces the list instead of
        // appending to it; the notification source is asked to refresh at the same time.
        lastGroupId = 0;
        this.onRefreshNotification();
        loadGroups(lastGroupId);
        Logger.debug("onRefresh = {}", lastGroupId);
    }

    private void loadGroups(final int refreshGroupId) {
        Logger.debug("lastGroupId = {}", refreshGroupId);
        if (forumPresenter != null) {
            // Only a refresh shows the swipe spinner; load-more pages rely on the adapter's
            // load-more view.
            if (refreshGroupId == 0) {
                this.showLoading();
            }

            forumPresenter.getGroupList(refreshGroupId);
        }
    }

    /**
     * 打开分组详情页
     */
    private void openGroupDetail(ForumGroupModel forumGroup) {
        Logger.debug("group_id = {}", forumGroup.getId());

        Intent intent = new Intent();
        intent.setClass(getActivity(), ForumGroupDetailActivity.class);
        intent.putExtra("extra_group_id", forumGroup.getId());
        intent.putExtra("extra_group_name", forumGroup.getName());

        // The count is passed only when it is above 0, so otherwise the detail screen gets no
        // count extra.
        if (this.getNotificationModel() != null && this.getNotificationModel().getCount() > 0) {
            intent.putExtra("extra_notification_count", this.getNotificationModel().getCount());
        }

        // Started from the host activity, so request code 21 reaches the activity's
        // onActivityResult rather than this fragment's; the slide transition applies to this
        // start.
        getActivity().startActivityForResult(intent, 21);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void onShowChanged(boolean show) {
        //Do Nothing
    }

    @Override
    public void onReload(int position) {
        Logger.debug("position = {}", position);

        // Retries the failed load-more page from the current cursor.
        if (this.lastGroupId != 0) {
            this.loadGroups(lastGroupId);
        }
    }

    @Override
    public void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> notificationSource) {
        // All notification state is read through this reference, so until it is set the header
        // stays hidden and refresh requests do nothing.
        this.notificationSource = notificationSource;
    }

    @Override
    public void onRefreshNotification() {
        if (notificationSource != null) {
            RefreshNotificationListener tmpNotificationSource = notificationSource.get();
            if (tmpNotificationSource != null) {
                tmpNotificationSource.onRefreshNotification();
            }
        }
    }

    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        if (notificationSource != null) {
            RefreshNotificationListener tmpNotificationSource = notificationSource.get();
            if (tmpNotificationSource != null) {
                return tmpNotificationSource.getNotificationModel();
            }
        }
        return null;
    }

    @Override
    public void updateCount(ForumDataNewNotificationModel newNotificationModel) {
        Logger.debug("updateCount = {}", newNotificationModel.getCount());

        // A count can arrive before onCreateView has built the holder and adapter; it is dropped
        // in that case.
        if (notificationHolder == null || adapter == null) {
            return;
        }

        // A positive count shows the header only while the list has items, with the badge governed
        // by showBadgeOnLoad; a count of zero or below hides it.
        if (newNotificationModel.getCount() > 0) {
            if (adapter.getAdapterItemCount() > 0) {
                notificationHolder.render(newNotificationModel, showBadgeOnLoad);
                adapter.showHeadView(true);
            }
        } else {
            adapter.hideHeadView(true);
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // onHiddenChanged fires when a transaction shows or hides the fragment, not on a lifecycle
        // resume, so the header is synced here too.
        refreshOnVisibility(hidden);
    }

    /**
     * 每次切换到当前Fragment时更新通知提示头
     */
    private void refreshOnVisibility(boolean hidden) {
        // Only the switch to visible acts; it follows the same rule as updateCount but reads the
        // model from the source.
        if (!hidden) {
            if (this.getNotificationModel() != null && this.getNotificationModel().getCount() > 0) {
                if (adapter.getAdapterItemCount() > 0) {
                    notificationHolder.render(this.getNotificationModel(), showBadgeOnLoad);
                    adapter.showHeadView(true);
                }
            } else {
                adapter.hideHeadView(true);
            }
        }
    }
}
