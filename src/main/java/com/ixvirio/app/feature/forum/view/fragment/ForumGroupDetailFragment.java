/*
 * Shows one forum group's topics as a pull-to-refresh, paged list with ads mixed in and an
 * optional new-notification header. Refresh and load-more both go through loadData, which may
 * first ask the injected presenter for a batch of ads and then for a page of topics; the presenter
 * answers through renderList and the loading callbacks. Two cursors shared by these methods drive
 * paging: mLastUpdateAt, the update timestamp of the last topic shown, and mAdOffset, the number
 * of ads asked for so far. A refresh resets both to zero and load-more keeps them. The
 * notification count comes from a listener that the host hands in and that is held only weakly.
 */
package com.ixvirio.app.feature.forum.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumFragmentComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumFragmentComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumFragmentModule;
import com.ixvirio.app.feature.forum.model.ForumDataAdModel;
import com.ixvirio.app.feature.forum.model.ForumDataBaseModel;
import com.ixvirio.app.feature.forum.model.ForumDataGroupTitleModel;
import com.ixvirio.app.feature.forum.model.ForumDataNewNotificationModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopTopicModel;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.presenter.ForumGroupDetailPresenter;
import com.ixvirio.app.feature.forum.repository.AdRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.view.ForumListPageView;
import com.ixvirio.app.feature.forum.view.RefreshNotificationListener;
import com.ixvirio.app.feature.forum.view.activity.ForumGroupDetailActivity;
import com.ixvirio.app.feature.forum.view.adapter.ForumListPageAdapter;
import com.ixvirio.app.feature.forum.view.decoration.ForumListDividerDecoration;
import com.ixvirio.app.feature.forum.view.listener.PageSelectedListener;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListNewNotificationViewHolder;
import com.ixvirio.app.feature.forum.view.viewholder.ForumViewHolderFactory;
import com.ixvirio.app.ui.component.view.recyclerview.ObservableScrollViewCallbacks;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

/**
 * 帖子列表View
 */
public class ForumGroupDetailFragment extends BaseFragment implements ForumListPageView,
        RefreshRecyclerView.OnRefreshListener,
        ForumListPageAdapter.OnItemClickListener,
        PageSelectedListener,
        RefreshNotificationListener {
    /**
     * Keeps the list items and holds both the load-more footer and the notification header view.
     */
    private ForumListPageAdapter mAdapter;
    /**
     * Paging cursor sent with each topic request; 0 means the next request is for the first page.
     */
    private long mLastUpdateAt = 0;
    private Bundle mArguments;
    /**
     * Both ids default to -1 when the argument is absent, and reqGroupTopicList sends no request
     * while either one is negative.
     */
    private int mCategoryId;
    private int mGroupId;
    private ForumFragmentComponent mForumFragmentComponent;
    private ImageView mFloadingView;
    private RefreshRecyclerView mRecyclerView;
    private ForumListNewNotificationViewHolder mNewNotificationView;
    /**
     * Held weakly so that this fragment does not keep the listener alive; every read checks both
     * the reference and its target for null.
     */
    private WeakReference<RefreshNotificationListener> mRefreshNotificationListener;
    /**
     * Running total of ads asked for since the last refresh, used as the start offset of the next
     * ad request.
     */
    private int mAdOffset = 0;
    @Inject
    protected ForumGroupDetailPresenter mPresenter;
    @Inject
    protected ForumSettingRepository mConfigRepository;
    @Inject
    protected ClassicFaceFactory mFaceFactory;
    @Inject
    protected ForumHelper mForumHelper;
    @Inject
    protected ForumSettingRepository mForumSettingRepository;
    private AdRepository adRepository;
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;
    /**
     * Page size for topics: a load-more page shorter than this turns load-more off, and
     * getNeedAdCount adds it as the number of items to come.
     */
    private final int mLimit = 20;
    /**
     * Scroll position from the previous callback, compared with the new one to tell which way the
     * list moved.
     */
    private int mScrollStartY = 0;
    private int mScreenHeight = 0;
    /**
     * False when the forum profile limits image loading to wifi; passed to the adapter and to the
     * header render.
     */
    private boolean mAutoLoad = true;

    public ForumGroupDetailFragment() {
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // The host activity is cast to ForumGroupDetailActivity to reach its component, so this
        // fragment only works inside that activity.
        mForumFragmentComponent = DaggerForumFragmentComponent.builder()
                .forumActivityComponent(((ForumGroupDetailActivity) getActivity()).getForumActivityComponent())
                .fragmentModule(getFragmentModule())
                .forumFragmentModule(new ForumFragmentModule())
                .build();
        mForumFragmentComponent.inject(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initViews runs before the arguments are read, so the view setup cannot depend on the
        // group or category id.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_forum_group_detail, container, false);
        initViews(rootView);
        mArguments = getArguments();
        if (mArguments != null) {
            mGroupId = mArguments.getInt("extra_group_id", -1);
            mCategoryId = mArguments.getInt("extra_category_id", -1);
        }
        adRepository = new AdRepository(new RemoteDatasource(new ForumApi()));
        LogUtil.d("mCategoryId = {} mGroupId = {} mLastUpdateAt = {}", mCategoryId, mGroupId, mLastUpdateAt);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.create();
        // Only the instance for category 0 loads as soon as its view exists; other instances wait
        // for onPageSelected.
        if (mCategoryId == 0) {
            onPageSelected(mCategoryId);
        }
    }

    private void initViews(ViewGroup rootView) {
        mRecyclerView = rootView.findViewById(R.id.refresh_recycler_view);
        mFloadingView = rootView.findViewById(R.id.image_floading);
        mScreenHeight = ScreenUtils.getScreenHeight(getActivity());
        mAdapter = new ForumListPageAdapter(getContext(),
                mFaceFactory,
                new AdRepository(new RemoteDatasource(new ForumApi())));
        // Reads the refresh spinner colour from the theme, falling back to black, and recycles the
        // array once the colour is read.
        TypedArray arr = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(arr.getColor(0, Color.BLACK));
        arr.recycle();

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addItemDecoration(new ForumListDividerDecoration(ScreenUtils.dip2px(getContext(), 10F)));
        View loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, rootView, false);
        mAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadMoreView));
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), true, true, null));
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setHasFixedSize(true);
        // Shows the jump-to-top button only when a scroll passes two screen heights while moving
        // up. For example, with a screen height of 1920, a scroll from 4100 to 4000 shows it, but
        // a scroll from 4000 to 4100 hides it.
        mRecyclerView.setScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll) {
                LogUtil.d("onScrollChanged = {} firstScroll = {}", scrollY, firstScroll);
                //判断是向上还是向下滑动
                if (firstScroll) {
                    // mScrollStartY still holds the previous position here, so a larger previous
                    // value means the user scrolled toward the top.
                    if (scrollY > mScreenHeight * 2 && mScrollStartY > scrollY) {
                        mFloadingView.setVisibility(View.VISIBLE);
                    } else {
                        mFloadingView.setVisibility(View.INVISIBLE);
                    }
                }
                // Recorded on every callback, not only first scrolls, so the next comparison uses
                // the latest position.
                mScrollStartY = scrollY;
            }
        });
        mFloadingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the button at once instead of waiting for the scroll callback.
                mRecyclerView.scrollToPosition(0);
                mFloadingView.setVisibility(View.INVISIBLE);
            }
        });
        // 11: new notification header item type
        mNewNotificationView = (ForumListNewNotificationViewHolder) ForumViewHolderFactory.createViewHolder(mRecyclerView, 11);
        // The header is registered once and is then shown or hidden per render according to the
        // notification count.
        mAdapter.setHeadView(mNewNotificationView);
        mNewNotificationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showForumNotificationPage();
                mAdapter.hideHeadView(true);
            }
        });
        // Read once when the views are built, so a change to the setting takes effect only when
        // the view is created again.
        mAutoLoad = !mConfigRepository.getForumProfile().isOnlyWifiLoadImage();
        mAdapter.setAutoLoad(mAutoLoad);
    }

    private void showForumNotificationPage() {
        Router.Forum
                .createForumNotificationStation()
                .start(this);
        // Zeroes the count on the shared model, so the next render or updateNotificationCount
        // hides the header instead of showing it again.
        if (getNotificationModel() != null) {
            getNotificationModel().setCount(0);
        }
    }

    private void reqGroupTopicList(long lastUpdateAt) {
        LogUtil.d("category_id = {} group_id = {} LastUpateAt = {} mPresenter = {}", mCategoryId, mGroupId, lastUpdateAt, mPresenter);
        // Skips the request after onDestroy has nulled the presenter and when either id is
        // missing. The spinner is shown only for a first-page load, because load-more shows its
        // own footer.
        if (mPresenter != null && mCategoryId >= 0 && mGroupId >= 0) {
            if (0 == lastUpdateAt) {
                showLoading();
            }
            LogUtil.d("getGroupTopicList");
            mPresenter.getGroupTopicList(mCategoryId, mGroupId, lastUpdateAt);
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
    public void onAttach(Context context) {
        super.onAttach(context);
        // Calls mPresenter, so injection must have filled it by the time the fragment attaches;
        // from here on the presenter reports back to this view.
        mPresenter.setView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        mRefreshNotificationListener = null;
        // Cleared after destroy so that later calls to reqGroupTopicList do nothing.
        mPresenter = null;
    }

    @Override
    public void showLoading() {
        mRecyclerView.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void canPost() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void onLoadMore() {
        LogUtil.d("mLastUpdateAt = {} mAdOffset = {}", mLastUpdateAt, mAdOffset);
        loadData(true);
    }

    @Override
    public void onRefresh() {
        LogUtil.d("onRefresh");
        loadData(false);
    }

    /**
     * Works out how many ads the next request should ask for, using offset and spacing values from
     * app settings (defaults 3 and 8). On a refresh with the defaults: 0 + 20 items, 20 − 3 = 17,
     * 17 / 8 = 2 plus 1 for the remainder gives 3, minus mAdOffset 0 gives 3, and this is capped
     * by the presenter's slot count.
     */
    private int getNeedAdCount() {
        //广告偏移位置
        int adOffset = mAppSettingsRepository.getInt("forum_topic_list_ad_offset_mmu", 3);
        //广告间隔
        int adSpace = mAppSettingsRepository.getInt("forum_topic_list_ad_space_mmu", 8);
        int itemCount = mAdapter.getAdapterItemCount();
        LogUtil.d("itemCount = {} mAdOffset = {}", itemCount, mAdOffset);
        // On a fresh load the adapter still holds the old list, so its size is ignored and only
        // the coming page counts.
        if (mAdOffset == 0) {
            itemCount = 0;
        }
        itemCount += mLimit;
        // Counts the items after the first ad position; if the setting is larger than the item
        // count, the result is zero or negative.
        int nextItemCount = (itemCount-adOffset);
        LogUtil.d("nextItemCount = {} adOffset = {}", nextItemCount, adOffset);
        int count = nextItemCount / adSpace + (nextItemCount % adSpace > 0 ? 1 : 0);
        LogUtil.d("需要总数 count = {}", count);
        LogUtil.d("offset = {} count = {} nextItemCount = {} mAdOffset = {}", mAdOffset, count, nextItemCount, mAdOffset);
        //要请求的广告数量
        count = count - mAdOffset;
        LogUtil.d("实际需要总数 count = {}", count);
        // Keeps mAdOffset + count within the presenter's ad slot count.
        if (count > mPresenter.getAdSlotCount() - mAdOffset) {
            count = mPresenter.getAdSlotCount() - mAdOffset;
        }
        LogUtil.d("实际能获取总数 count = {}", count);
        return count;
    }

    /**
     * 显示数据
     *
     * @param itemList
     */
    @Override
    public void renderList(List<ForumDataBaseModel> itemList) {
        //第一页数据时，按布局要求刷新header
        LogUtil.d("renderList mLastUpdateAt {} ", mLastUpdateAt);
        if (itemList != null) {

            LogUtil.d("renderList size = {}", itemList.size());
            // First page: the adapter content is replaced and the header is shown or hidden again
            // according to the notification count.
            if (0L == mLastUpdateAt) {   //第一页
                int count = mLimit;
                // 0: group title item type
                if (!itemList.isEmpty() && itemList.get(0).getDataType() == 0) {
                    count += 1;
                }
                LogUtil.d("renderList size = {} count = {}", itemList.size(), count);
                if (itemList.isEmpty()) {
                    // An empty first page turns load-more off; any non-empty page turns it back
                    // on.
                    mRecyclerView.disenableLoadmore();
                } else {
                    mRecyclerView.enableLoadmore();
                }
                if (getNotificationModel() != null && getNotificationModel().getCount() > 0) {
                    mNewNotificationView.render(getNotificationModel(), mAutoLoad);
                    mAdapter.showHeadView(false);
                } else {
                    mAdapter.hideHeadView(false);
                }
                mAdapter.refresh(itemList);
            } else {      //加载更多
                // A later page can start with a group title item again; it is dropped so that the
                // title appears only once at the top.
                if (!itemList.isEmpty() && itemList.get(0).getDataType() == 0) {
                    itemList.remove(0);
                }
                LogUtil.d("renderList size = {}", itemList.size());
                // A page shorter than mLimit means the server has no more topics. The title
                // removal above happens first, so the dropped item does not count.
                if (itemList.size() < mLimit) {
                    //没有更多数据
                    mRecyclerView.disenableLoadmore();
                } else {
                    //继续启用
                    mRecyclerView.enableLoadmore();
                }
                mAdapter.refreshMore(itemList);

            }

            //start_at
            if (!itemList.isEmpty()) {
                // The cursor moves forward only when the last item is a topic or a top topic; if
                // the page ends with any other type, mLastUpdateAt keeps its old value.
                ForumDataBaseModel baseModel = itemList.get(itemList.size() - 1);
                // 1: top topic, 2: topic
                if (baseModel.getDataType() == 1) {
                    mLastUpdateAt = ((ForumDataTopTopicModel) baseModel).getLastUpdatedTs();
                } else if (baseModel.getDataType() == 2) {
                    mLastUpdateAt = ((ForumDataTopicModel) baseModel).getLastUpdatedTs();
                }
            }
        } else {
            // A null result on a later page only removes the footer; on the first page nothing
            // changes.
            if (0L != mLastUpdateAt) {
                mRecyclerView.hideLoadMoreView();
            }
        }
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    public void onItemClick(int action, final ForumDataBaseModel model) {
        // Each cast relies on the model's data type matching its class. For topics, action 14
        // opens the author's page and any other action opens the topic; for ads, action 0 reports
        // a click and action 1 removes the ad.
        switch (model.getDataType()) {
            case 2: // topic
                if (14 == action) { // user icon clicked
                    enterUserActivity(((ForumDataTopicModel) model).getAuthor().getUid());
                } else {
                    showTopic((ForumDataTopicModel) model);
                }
                break;
            case 1: // top topic
                showTopic(transform((ForumDataTopTopicModel) model));
                break;
            case 0: // group title
                showRankings((ForumDataGroupTitleModel) model);
                break;
            case 32: // ad
                LogUtil.d("type = FORUM_MODEL_TYPE_AD");
                if (0 == action) {
                    showAd((ForumDataAdModel) model);
                } else if (1 == action) {
                    closeAd((ForumDataAdModel) model);
                }
                break;
            default:
                break;
        }
    }

    private void enterUserActivity(int userId) {
        Router.Forum.createForumUserStation().setUserId(userId)
                .start(this);
    }

    private void showAd(ForumDataAdModel adModel) {
        // Posts the click on the main thread through the event bus, together with the activity and
        // the ad entity.
        EventBus.postMain(AdReportEvent.class).onAdClickAction(getActivity(), adModel.getAdEntity());
    }

    private void closeAd(ForumDataAdModel model) {
        mAdapter.removeData(model);
    }

    private void showTopic(ForumDataTopicModel model) {
        // Started through the activity with request code 18, and passes this class's simple name
        // as the source.
        Router.Forum.createTopicStation()
                .setTopicId(model.getTopicId())
                .setForumDataTopicModel(model)
                .setFrom(this.getClass().getSimpleName())
                .startForResult(getActivity(), 18);
    }

    /**
     * Copies the shared fields into a new ForumDataTopicModel so that a top topic can open the
     * same topic page as a normal topic.
     */
    private ForumDataTopicModel transform(ForumDataTopTopicModel model) {
        ForumDataTopicModel topicModel = new ForumDataTopicModel();
        topicModel.setAuthor(model.getAuthor());
        topicModel.setContent(model.getContent());
        topicModel.setCreatedTs(model.getCreatedTs());
        topicModel.setExcerpt(model.getExcerpt());
        topicModel.setImages(model.getImages());
        topicModel.setLastUpdatedTs(model.getLastUpdatedTs());
        topicModel.setRepliesCount(model.getRepliesCount());
        topicModel.setTopicId(model.getTopicId());
        topicModel.setTitle(model.getTitle());
        topicModel.setType(model.getType());
        return topicModel;
    }

    private void showRankings(ForumDataGroupTitleModel model) {
        String rankJumpUrl = model.getRankJumpUrl();
        // Does nothing when the group title has no ranking URL.
        if (!StringUtils.isEmpty(rankJumpUrl)) {
            // Both flags are negated helper values. The group name goes through Uri.encode so that
            // spaces or '&' in it cannot break the query.
            String suffix = "isNeedPerfectInformation=" + (!mForumHelper.isRegister())
                    + "&" + "isSingle=" + (!mForumHelper.isHasLover())
                    + "&groupId=" + mGroupId + "&title=" + Uri.encode(model.getName());
            // A URL that already has a query gets '&' before the suffix; one without a query gets
            // '?'.
            if (rankJumpUrl.contains("?")) {
                rankJumpUrl += "&";
            } else {
                rankJumpUrl += "?";
            }
            rankJumpUrl += suffix;
            LogUtil.d("url = {}", rankJumpUrl);
            Router.Common
                    .createWebViewStation()
                    .setTitle(model.getName())
                    .setUrl(rankJumpUrl)
                    .setIsNight(mForumSettingRepository.getForumProfile().isNightTheme())
                    .start(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageSelected(int position) {
        LogUtil.d("category_id = {} group_id = {} LastUpateAt = {} mPresenter = {}", mCategoryId, mGroupId, mLastUpdateAt, mPresenter);
        // Loads only when no page has been loaded yet, so going back to a page that already has
        // data keeps its list. The header is refreshed in both cases.
        if (0 == mLastUpdateAt) {
            loadData(false);
        }
        updateNotificationCount(false);
    }

    private void loadData(boolean loadMore) {
        // A refresh resets both cursors, so the ad and topic requests start again from the
        // beginning.
        if (!loadMore) {
            this.mLastUpdateAt = 0L;
            mAdOffset = 0;
        }
        // Asks for ads before topics, and only while mAdOffset is still below the slot count.
        if (mAdOffset < mPresenter.getAdSlotCount()) {
            getAdList();
        }
        reqGroupTopicList(this.mLastUpdateAt);
    }

    private void getAdList() {
        int count = getNeedAdCount();
        LogUtil.d("1 offset = {} adOffset = {}", count, mAdOffset);
        mPresenter.getAdList(mAdOffset, count);
        // The offset moves forward by the amount just requested, so the next load-more asks for
        // the following ads.
        mAdOffset += count;

        LogUtil.d("2 offset = {} adOffset = {}", count, mAdOffset);
    }

    @Override
    public void setRefreshNotificationListener(WeakReference<RefreshNotificationListener> listener) {
        this.mRefreshNotificationListener = listener;
    }

    @Override
    public void onRefreshNotification() {
        if (mRefreshNotificationListener != null) {
            RefreshNotificationListener refreshNotificationListener = mRefreshNotificationListener.get();
            if (refreshNotificationListener != null) {
                refreshNotificationListener.onRefreshNotification();
            }
        }
    }

    @Override
    public ForumDataNewNotificationModel getNotificationModel() {
        if (mRefreshNotificationListener != null) {
            RefreshNotificationListener refreshNotificationListener = mRefreshNotificationListener.get();
            if (refreshNotificationListener != null) {
                return refreshNotificationListener.getNotificationModel();
            }
        }
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again re-checks the notification count; hiding it changes nothing.
        updateNotificationCount(hidden);
    }

    private void updateNotificationCount(boolean hidden) {
        if (!hidden) {
            if (getNotificationModel() != null && getNotificationModel().getCount() > 0) {
                // The header appears only when the list already has items, so it is not shown
                // above an empty list.
                if (mAdapter.getAdapterItemCount() > 0) {
                    mNewNotificationView.render(getNotificationModel(), mAutoLoad);
                    mAdapter.showHeadView(true);
                }
            } else {
                mAdapter.hideHeadView(true);
            }
        }
    }
}
