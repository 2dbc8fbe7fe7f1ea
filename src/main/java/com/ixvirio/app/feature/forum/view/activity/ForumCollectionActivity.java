/*
 * Shows a paged list of either the user's collected topics or their own topics, chosen by the
 * collection flag read from the route. The injected presenter loads pages by flag and offset and
 * calls back renderList, which replaces or appends the adapter data and advances the offset.
 * Pull-to-refresh resets the offset, while load-more sends the current one. Item clicks open
 * topic, author, article or event pages through the router, and the activity stays registered on
 * the event bus until onDestroy.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.event.TopicDeleteEvent;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataEventModel;
import com.ixvirio.app.feature.forum.model.ForumDataKolArticleModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.presenter.ForumCollectionPresenter;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.view.ForumListPageView;
import com.ixvirio.app.feature.forum.view.adapter.ForumListPageAdapter;
import com.ixvirio.app.feature.forum.view.decoration.ForumListOffsetDecoration;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.List;

import javax.inject.Inject;

public class ForumCollectionActivity extends ForumBaseActivity implements ForumListPageView,ForumListPageAdapter.OnItemClickListener,
        RefreshRecyclerView.OnRefreshListener, TopicDeleteEvent  {


    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    @Inject protected ClassicFaceFactory mFaceFactory;
    @Inject
    protected ForumSettingRepository mForumSettingRepository;
    @Inject
    protected ForumSettingRepository mConfigRepository;

    /**
     * 1 lists the collected topics, any other value the user's own topics
     */
    private int collectionFlag = -1;
    protected RefreshRecyclerView mRecyclerView;
    private ForumListPageAdapter mAdapter;
    /**
     * Number of items loaded so far, sent as the offset of the next page request. A value of 0
     * makes the next result replace the list.
     */
    private int mOffset = 0;
    private ForumActivityComponent mForumActivityComponent;

    @Inject
    ForumCollectionPresenter mPresenter;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_notification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before anything loads, because both the title and every getList call depend on the
        // flag.
        collectionFlag = Router.Forum.getForumCollectionStation(getIntent()).getCollectionFlag();
        mRecyclerView = findViewById(R.id.refresh_recycler_view);
        // The view is attached before create and the first getList call.
        mPresenter.setView(this);
        mPresenter.create();
        initViews();
        if (collectionFlag == 1) {
            topBarLayout.setTitle(R.string.forum_profile_mine_collection);
        } else {
            topBarLayout.setTitle(R.string.forum_profile_mine_topic);
        }
        mPresenter.getList(collectionFlag, 0);
    }

    private void initViews() {
        mAdapter = new ForumListPageAdapter(
                this,
                mFaceFactory,
                new AdRepository(new RemoteDatasource(new ForumApi())));
        // Images load automatically unless the forum profile limits image loading to wifi.
        mAdapter.setAutoLoad(!mConfigRepository.getForumProfile().isOnlyWifiLoadImage());

        // Reads the refresh colour from the theme attribute, with black as the fallback, and
        // recycles the array right after reading it.
        final TypedArray array = obtainStyledAttributes(new int[] {R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(array.getColor(0, Color.BLACK));
        array.recycle();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setOnRefreshListener(this);
        // Load more stays off until renderList receives a full page.
        mRecyclerView.disenableLoadmore();
        mRecyclerView.addItemDecoration(new ForumListOffsetDecoration(0, ScreenUtils.dip2px(this, 10), 0, 0));
        final View loadmoreView = LayoutInflater.from(this).inflate(R.layout.view_forum_loadmore_progress, mRecyclerView, false);
        mAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadmoreView));
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, null));

        mAdapter.setOnItemClickListener(this);
        // Registers for bus events such as the topic-delete callback this class implements.
        // onDestroy unregisters it.
        EventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each lifecycle callback is passed straight to the matching presenter method.
        mPresenter.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    /**
     * 初始化注入器
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }


    @Override
    public void canPost() {

    }

    @Override
    public void renderList(List<ForumDataBaseModel> forumPageListModel) {
        if (forumPageListModel != null) {
            final int size = forumPageListModel.size();
            LogUtil.d("list count = {}", size);
            // 20 is treated as the page size, so a shorter page switches load more off. E.g. a
            // first page of 20 gives offset 20; the next load sends 20, and a reply of 7 is
            // appended, bringing the offset to 27 and turning load more off.
            if (size < 20) {
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }
            // A zero offset, from the first load or from onRefresh, means the list is replaced
            // rather than appended.
            if (mOffset > 0) {
                mAdapter.refreshMore(forumPageListModel);
            } else {
                mAdapter.refresh(forumPageListModel);
            }
            if (size > 0 && !forumPageListModel.isEmpty()) {
                mOffset += forumPageListModel.size();
            }
        } else {
            // A null list only hides the load-more row and leaves the offset unchanged.
            mRecyclerView.hideLoadMoreView();
        }
        LogUtil.d("mOffset = {}", mOffset);
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void hideLoading() {
        // Only stops the refresh spinner; the other loading, retry and error callbacks do nothing
        // in this activity.
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void onLoadMore() {
        // Requests the page that follows the items already shown.
        mPresenter.getList(collectionFlag, mOffset);
    }

    @Override
    public void onRefresh() {
        // Resetting the offset first makes renderList replace the list instead of appending to it.
        mOffset = 0;
        mPresenter.getList(collectionFlag, mOffset);
    }

    @Override
    public void onItemClick(int action, ForumDataBaseModel baseModel) {
        // Any other data type does nothing. Each cast below matches its type code.
        final int type = baseModel.getDataType();
        switch (type) {
            case 2: // topic
                ForumDataTopicModel postModel = (ForumDataTopicModel) baseModel;
                if (14 == action) { // author profile clicked
                    enterUserActivity(postModel.getAuthor().getUid());
                } else {
                    showTopicPage(postModel);
                }
                break;
            case 8: // KOL article
                ForumDataKolArticleModel kolArticle = (ForumDataKolArticleModel) baseModel;
                showKOLArticlePage(kolArticle);
                break;
            case 9: // event
                ForumDataEventModel event = (ForumDataEventModel) baseModel;
                showEventPage(event);
                break;
        }
    }

    private void enterUserActivity(int userId) {
       Router.Forum.createForumUserStation().setUserId(userId).start(this);
    }


    private void showTopicPage(ForumDataTopicModel model) {
        // Passes the topic id, the loaded model and this class's simple name as the source.
        Router.Forum.createTopicStation()
                .setTopicId(model.getTopicId())
                .setForumDataTopicModel(model)
                .setFrom(getClass().getSimpleName()).start(this);

    }

    private void showEventPage(ForumDataEventModel model) {
        Router.Forum.createForumEventDetailStation()
                .setEventId(model.getId())
                .setEventStartTs(model.getStartTs())
                .setEventEndTs(model.getEndTs()).start(this);
    }

    private void showKOLArticlePage(ForumDataKolArticleModel model) {
        showWebPage(model.getTitle(), model.getUrl());

    }

    private void showWebPage(String title, String url) {
       // The web page opens in night mode when the forum profile has the night theme switched on.
       Router.Common.createWebViewStation().setTitle(title).setUrl(url)
                .setIsNight(mForumSettingRepository.getForumProfile().isNightTheme())
                .start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void topicDeleteSuccess(int topicId) {
        // Only the own-topics list drops a deleted topic. In the collection list (flag 1) the
        // topic stays until the next load.
        if (mAdapter != null && collectionFlag != 1) {
            mAdapter.removeDataByDelete(topicId);
        }
    }

    @Override
    public Context context() {
        return this;
    }

}
