/*
 * Shows a forum topic that is under review, with its replies, in a pull-to-refresh list, and
 * handles the bottom bar, the title-bar menu, report and delete dialogs, the reply input, a packet
 * dialog and reply ad slots. The injected presenter is sent requests, and ForumTopicView callbacks
 * such as refreshList, addReplyList, refreshReplyList and addDivider rebuild mTopicList. In that
 * list index 0 is the topic and later entries are replies, dividers and ads, and each change is
 * handed to the adapter through refresh. Adapter callbacks report the header view, the follow
 * button and the last comment row seen, and the scroll listener and the comment button use them to
 * jump between the body and the comments. onCreate reads the routing station before anything else,
 * because refreshList and the packet click read it later. backAction gathers the change marker,
 * follow state and packet flag into the result Intent.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzx.starrysky.StarrySky;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.framwork.IView;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.manager.AdConfigManager;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.TopicStation;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.feature.packet.PacketDialog;
import com.dorrotro.feature.packet.PacketDialogBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.floatwindow.FloatingView;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.net.forum.PacketCountEntity;
import com.ixvirio.app.data.net.forum.PacketEntity;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.ForumDataTopicModel;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ForumTopicAdModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ForumTopicRecommendModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.TopicReplyAdModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumReviewPresenter;
import com.ixvirio.app.feature.forum.repository.ForumTopicRepository;
import com.ixvirio.app.feature.forum.repository.datasoure.RemoteDatasource;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumShare;
import com.ixvirio.app.feature.forum.utils.ForumUtils;
import com.ixvirio.app.feature.forum.view.ForumTopicView;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.feature.forum.view.widget.ForumCommentView;
import com.ixvirio.app.feature.skinlib.SkinManager;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.ui.component.view.textview.InputObject;
import com.ixvirio.app.ui.component.view.textview.MultiActionTextViewClickListener;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * Implements many listener and view interfaces, so the adapter, the refresh list, the comment
 * input, the resize root layout, the share helper and the presenter all call back into this one
 * activity object and share its fields.
 */
public class ForumReviewActivity extends ForumBaseActivity implements ForumTopicView, ForumTopicAdapter.OnItemViewClick, RefreshRecyclerView.OnRefreshListener, MultiActionTextViewClickListener, PlatformShareActionListener, ForumCommentView.CommentInputListener, ResizeLayout.OnResizeListener, ForumTopicAdapter.ViewListener, IView {
    /**
     * Compared with mFrom: when equal, the reply banner stays hidden on scroll, refreshList sets
     * the total count to -2, every adapter refresh gets true as its notification flag, and
     * addDivider scrolls to the end. onRefresh empties mFrom, so after a manual refresh this mode
     * ends.
     */
    private static final String FROM_NOTIFICATION = "ForumNotificationActivity";
    @Inject
    protected ForumRepository forumRepository;
    @Inject
    protected ForumTopicAdapter mForumTopicAdapter;
    @Inject
    protected ForumShare mForumShare;
    @Inject
    protected TopicModelMapper mapper;
    @Inject
    protected ForumHelper mForumHelper;
    /**
     * Gets this activity as its view in onCreate and follows the activity lifecycle through start,
     * pause, stop and destroy below.
     */
    @Inject
    protected ForumReviewPresenter mPresenter;

    /**
     * Read once in initRecyclerView to decide mAutoLoad.
     */
    @Inject
    protected ForumSettingRepository mConfigRepository;


    private RefreshRecyclerView mRecyclerView;
    private ForumCommentView mCommentView;
    private LinearLayout mMenuContainer;
    private ImageView mCollectIcon;
    private TextView mCommentCountTv;
    /**
     * The list shared with the adapter; element 0 is always the topic model once refreshList has
     * run, and refreshReplyList keeps that element and replaces the rest. It is created in
     * initRecyclerView, which onCreate runs before resolveToIntent.
     */
    private List<ItemModel> mTopicList;
    /**
     * The topic currently shown; null until resolveToIntent or refreshList sets it. showMenuDialog
     * and backAction check for null before using it.
     */
    private ForumTopicModel mForumTopicModel;
    private FrameLayout mContentView;
    private TextView mFollowBtn;
    private LinearLayout mEmptyView;
    private ResizeLayout mRootView;
    private ForumActivityComponent mForumActivityComponent;
    /**
     * Bottom y of the reply row chosen for a reply (click type 7); onInputPop reads it once to
     * scroll that row above the input and then resets it to 0.
     */
    private int mScrollTargetHeight;
    private String action;
    /**
     * A comment row recorded by onAttachCommentItem while the header is off screen; its
     * tag_item_index tag holds its adapter position so the comment button can scroll back to it.
     */
    private View mCurrentRecordItem;
    /**
     * Last y of the recorded row, updated on every scroll and used as the offset when returning to
     * that row.
     */
    private int mCurrentRecordItemHeight;
    /**
     * Built on first use and reused; its click listener is replaced on every show so it acts on
     * the reply passed that time.
     */
    private ConfirmDialog mTipDialog;
    /**
     * A new popup is built on each showReportPopupWindow call unless one is still showing.
     */
    private PopupWindow reportPopupWindow;
    private LinearLayout mReplyBanner;
    private LinearLayout mReplyOrder;
    private TextView mReplyCount;
    private TextView mOrder;
    private ImageView mNarrow;
    private View mHeadView;
    private String mGroupName;
    private int mGroupId;
    /**
     * Built once; the delete-or-report choice and the id given to showReportDialog are fixed at
     * first build, and the title bar always passes -1.
     */
    private BottomSheet menuDialog;
    /**
     * Built once and reused; its actions read mReportId when clicked, so a reused dialog still
     * reports the id given on the latest showReportDialog call.
     */
    private BottomSheet reportDialog;
    private int mReportId;
    /**
     * Passed to every adapter refresh; false when the forum profile limits image loading to Wi-Fi.
     */
    private boolean mAutoLoad = true;
    private View mFollowProgressView;
    /**
     * Stays -1 until refreshList stores the topic's id; onCreate passes whatever value it holds
     * after resolveToIntent to the presenter.
     */
    private int mTopicId = -1;
    /**
     * Notification id from the station; refreshNotificationReplyList sets it back to -1, so a
     * later onRefresh loads the topic without it.
     */
    private int mNotificationId = -1;
    private String mFrom;
    /**
     * Header y saved by the scroll listener while enough of the header is visible, else 0; the
     * comment button uses it as the offset to bring the header back where it was.
     */
    private int mHeadHeight;
    private ForumTopicRepository adRepository;
    private TopicStation topicStation;
    /**
     * Set after a packet is opened; it keeps refreshList from marking the topic as having a packet
     * again and makes backAction add extra_topic_id.
     */
    private boolean hasOpenPacket = false;
    private TextView mTvInfo;
    private TextView mTvRankCount;

    /**
     * Click handler for the bottom-bar buttons and the title-bar back button, all bound to
     * customClickListener in initView and initTitleBar.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ui_topbar_item_left_back) {
            backAction();
        } else if (id == R.id.btn_mark) {
            mPresenter.collectTopic();
        } else if (id == R.id.btn_comment) {
            // 在正文与评论位置之间切换滚动
            if (mCommentCountTv.getVisibility() == VISIBLE && mHeadView != null) {
                // The header is still attached and its bottom is below the list's top edge, so
                // part of it is on screen.
                if (mHeadView.getParent() != null && mHeadView.getY() + mHeadView.getHeight() > 0) {
                    // The header's bottom is inside the list. If the header fits, sits exactly at
                    // y 0 and a comment row was recorded, go back to that row; otherwise forget
                    // the recorded row and go to the top. Example: list 1000 px, header y 0,
                    // height 600 with a row recorded returns to the row; header y -200, height 600
                    // resets and scrolls to 0.
                    if (mHeadView.getY() + mHeadView.getHeight() < mRecyclerView.getHeight()) {
                        if (mHeadView.getHeight() <= mRecyclerView.getHeight() && mCurrentRecordItem != null && mHeadView.getY() == 0) {
                            mRecyclerView.scrollToPositionWithOffset((Integer) mCurrentRecordItem.getTag(R.id.tag_item_index), mCurrentRecordItemHeight);
                            return;
                        }
                        mCurrentRecordItem = null;
                        mCurrentRecordItemHeight = 0;
                        mHeadHeight = 0;
                        mRecyclerView.scrollToPositionWithOffset(0, 0);
                        return;
                    }
                    // The header reaches past the list's bottom, so the user is in the body: jump
                    // to the reply section (item type 0), or to the recorded comment row if there
                    // is one, at the saved offset.
                    if (mCurrentRecordItem == null) {
                        int position = mForumTopicAdapter.findPositionByType(0);
                        mRecyclerView.scrollToPositionWithOffset(position, mCurrentRecordItemHeight);
                    } else {
                        mRecyclerView.scrollToPositionWithOffset((Integer) mCurrentRecordItem.getTag(R.id.tag_item_index), mCurrentRecordItemHeight);
                    }
                    return;
                }
                // The header is off screen or detached, so the user is in the comments: return to
                // position 0 using the header offset saved by the scroll listener.
                mRecyclerView.scrollToPositionWithOffset(0, mHeadHeight);
                return;
            }
            // With no visible comment count or no header view yet, the button just scrolls to the
            // top.
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        } else if (id == R.id.btn_edit) {
            if (isCanReply()) {
                mCommentView.pop();
                mCommentView.setHint(getString(R.string.hint_forum_comment_input));
            }
        } else if (id == R.id.btn_share) {
            // The share button here only shows a fixed long toast; showShareDialog is reached only
            // through canShare.
            Toast.makeText(this, "\u5ba1\u6838\u4e2d\u7684\u5e16\u5b50\u65e0\u6cd5\u5206\u4eab", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_review;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first because resolveToIntent, refreshList and click type 17 all read topicStation.
        topicStation = Router.Forum.getTopicStation(getIntent());
        initView();
        mRootView.setOnResizeListener(this);
        mCommentView.setCommentListener(this);
        // The view is set before any presenter request below is made.
        mPresenter.setView(this);
        // Must run before resolveToIntent, which calls refreshList and writes into mTopicList and
        // the adapter.
        initRecyclerView(mRecyclerView);
        // The spinner stays until refreshList or refreshFail turns it off.
        mRecyclerView.setRefreshing(true);
        resolveToIntent(topicStation);
        adRepository = new ForumTopicRepository(new RemoteDatasource(new ForumApi()));
        mPresenter.setAdRepository(adRepository);
        // The station decides between loading the topic together with one user's comment and a
        // plain load that carries the notification id.
        if (topicStation.getShowSpecialComment()) {
            mPresenter.getTopicWithUserComment(mTopicId, topicStation.getSpecialUid());
        } else {
            mPresenter.getTopic(mTopicId, mNotificationId);
        }
        mPresenter.getInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the page returns to the front the floating window is hidden and the music
        // player paused; an exception from the player is printed so onResume still finishes.
        FloatingView.get().hide();
        try {
            StarrySky.with().pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the layout's views and binds only the four bottom-bar buttons; it must run before
     * onCreate sets the resize and comment listeners on these views.
     */
    private void initView() {
        mRootView = findViewById(R.id.rl_root);
        mCommentView = findViewById(R.id.comment_view);
        mRecyclerView = findViewById(R.id.forum_list_swipeRefreshLayout);
        mCollectIcon = findViewById(R.id.btn_mark);
        mMenuContainer = findViewById(R.id.ll_fake_input);
        mReplyBanner = findViewById(R.id.ll_forum_detail_reply_banner);
        mReplyCount = findViewById(R.id.tv_item_detail_reply_empty_count);
        mCommentCountTv = findViewById(R.id.tv_comment_count);
        mReplyOrder = findViewById(R.id.ll_item_detail_reply_discuss_order);
        mOrder = findViewById(R.id.tv_item_detail_reply_empty_order);
        mNarrow = findViewById(R.id.im_item_detail_reply_empty_order);
        mTvInfo = findViewById(R.id.tv_info);
        mTvRankCount = findViewById(R.id.tv_rank_count);
        mContentView = findViewById(R.id.fr_content);
        mEmptyView = findViewById(R.id.ll_empty_view);
        findViewById(R.id.btn_mark).setOnClickListener(customClickListener);
        findViewById(R.id.btn_comment).setOnClickListener(customClickListener);
        findViewById(R.id.btn_edit).setOnClickListener(customClickListener);
        findViewById(R.id.btn_share).setOnClickListener(customClickListener);
    }

    /**
     * 解析页面跳转传递过来的数据
     */
    private void resolveToIntent(TopicStation topicStation) {
        // A topic model passed in by the caller is mapped with transformReview and drawn at once
        // through refreshList, before any network result arrives.
        ForumDataTopicModel forumDataTopicModel = (ForumDataTopicModel) topicStation.getForumDataTopicModel();
        if (forumDataTopicModel != null) {
            mForumTopicModel = mapper.transformReview(forumDataTopicModel);
            refreshList(mForumTopicModel);
            // The follow button is hidden on the user's own topic and shown on anyone else's.
            if (mFollowBtn != null && mForumTopicModel != null) {
                if (mForumTopicModel.getOwnerId() == mForumHelper.getForumUserId()) {
                    mFollowBtn.setVisibility(View.GONE);
                } else {
                    mFollowBtn.setVisibility(VISIBLE);
                }
            }
        }

        // These are read after refreshList has run, so that first render still sees mFrom unset
        // and skips the notification handling there.
        mNotificationId = topicStation.getNotifyId();
        mFrom = topicStation.getFrom();
        LogUtil.d("mGroupName:{},mGroupId:{},mFrom:{}", mGroupName, mGroupId, mFrom);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // Builds the Dagger component from the activity module, the application component and a
        // new forum module; inject then fills every @Inject field.
        mForumActivityComponent = DaggerForumActivityComponent
                .builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();

        mForumActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // The default skin gets a black title and black icons, other skins white ones; in both the
        // right button opens the menu with id -1, which stands for the topic rather than a reply.
        if (SkinManager.getInstance().isDefaultSkin()) {
            topBarLayout.setTitleTextColor(Color.BLACK);
            topBarLayout.addLeftImageButton(com.ixvirio.app.common.R.drawable.black_back, com.ixvirio.app.common.R.id.ui_topbar_item_left_back).setOnClickListener(customClickListener);
            topBarLayout.addRightImageButton(R.drawable.forum_title_bar_icon_point_black, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> showMenuDialog(ForumReviewActivity.this, -1));
        } else {
            topBarLayout.setTitleTextColor(Color.WHITE);
            topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
            topBarLayout.addRightImageButton(R.drawable.forum_title_bar_icon_point, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> showMenuDialog(ForumReviewActivity.this, -1));
        }
        topBarLayout.setTitle(R.string.forum_review_title);
    }

    /**
     * True shows only the empty view; false shows the list and the bottom bar.
     */
    private void showView(boolean isEmpty) {
        if (isEmpty) {
            mEmptyView.setVisibility(VISIBLE);
            mContentView.setVisibility(GONE);
            mMenuContainer.setVisibility(GONE);
        } else {
            mEmptyView.setVisibility(GONE);
            mContentView.setVisibility(VISIBLE);
            mMenuContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * parentView is used only as the layout parent when inflating the load-more footer, which is
     * not attached to it. Load more starts off, and addReplyList or refreshReplyList turn it on
     * when a page comes back full.
     */
    private void initRecyclerView(ViewGroup parentView) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTopicList = new ArrayList<>();
        mForumTopicAdapter.setOnItemViewClick(this);
        mForumTopicAdapter.setViewCreateListener(this);
        mForumTopicAdapter.setForumRepository(forumRepository);
        mForumTopicAdapter.setAdRepository(adRepository);
        mForumTopicAdapter.setmMultiActionTextviewClickListener(this);
        mForumTopicAdapter.setmMultiActionTextviewClickListener(this);
        mRecyclerView.setAdapter(mForumTopicAdapter);

        View loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, parentView, false);
        mForumTopicAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadMoreView));
        mRecyclerView.disenableLoadmore();
        mRecyclerView.setOnRefreshListener(this);
        // The inner listener runs on every scroll and keeps the reply banner, mHeadHeight and
        // mCurrentRecordItemHeight current for the comment button.
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(ForumReviewActivity.this, true, true, new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Position of the reply section item (type 0); when it is missing (-1), position
                // 1, the first row after the topic, is used.
                int positionReplyEmpty = mForumTopicAdapter.findPositionByType(0);
                if (positionReplyEmpty == -1) {
                    positionReplyEmpty = 1;
                }

                // The sticky reply banner shows once the first visible row has reached the reply
                // section, except in notification mode. Example: section at 3 shows it when the
                // first visible row is 3 and hides it when it is 2.
                if (!FROM_NOTIFICATION.equals(mFrom) && (positionReplyEmpty <= ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition())) {
                    renderReplyBanner(mForumTopicModel);
                    mReplyBanner.setVisibility(VISIBLE);
                } else {
                    mReplyBanner.setVisibility(GONE);
                }

                if (mHeadView != null && mHeadView.getParent() != null) {
                    if (mHeadView.getHeight() + mHeadView.getY() >= 0) {
                        // Example: screen 2000 px, so a quarter is 500; header y -100, height 800
                        // gives bottom 700 > 500, so mHeadHeight is -100; header y -400 gives
                        // bottom 400, so it becomes 0.
                        mHeadHeight = ((int) (mHeadView.getY() + mHeadView.getHeight()) > (ScreenUtils.getScreenHeight(ForumReviewActivity.this)) / 4 ? (int) mHeadView.getY() : 0);
                    }
                }

                if (mCurrentRecordItem != null && mCurrentRecordItem.getParent() != null) {
                    // Saves the recorded row's current y while it is attached, so the comment
                    // button can come back with the same offset.
                    mCurrentRecordItemHeight = (int) mCurrentRecordItem.getY();
                }
            }
        }));

        // Takes the spinner color from a theme attribute, black if unset; the TypedArray is
        // recycled right after use.
        TypedArray array = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(array.getColor(0, Color.BLACK));
        array.recycle();
        mAutoLoad = !mConfigRepository.getForumProfile().isOnlyWifiLoadImage();
    }

    /**
     * Shows the order label and arrow only when there are replies; order 0 gives the normal-order
     * text with a down arrow, anything else the reverse text with an up arrow.
     */
    public void updateOrderView(ForumTopicModel forumTopicModel) {
        LogUtil.e("review reply count={}", forumTopicModel.getReplyCount());

        if (forumTopicModel.getReplyCount() > 0) {
            mOrder.setVisibility(VISIBLE);
            mNarrow.setVisibility(VISIBLE);
            mOrder.setText(forumTopicModel.getOrder() == 0 ? R.string.forum_item_topic_reply_order : R.string.forum_item_topic_reply_order_reverse);
            mNarrow.setImageResource(forumTopicModel.getOrder() == 0 ? R.drawable.forum_arrow_down : R.drawable.forum_arrow_up);
        } else {
            mOrder.setVisibility(GONE);
            mNarrow.setVisibility(GONE);
        }
    }

    /**
     * Picks the count to show: totalCount when it is 0 or more, nothing at -2 (the banner is
     * hidden), and replyCount for other negative values. Above 9999 fixed over-count strings are
     * used. Example: total 12345 shows the over-count text, total 42 shows 42, total -1 with 7
     * replies shows 7. A zero count hides the bottom counter but leaves mReplyCount's text as it
     * was.
     */
    public void renderReplyBanner(ForumTopicModel forumTopicModel) {
        if (forumTopicModel.getTotalCount() >= 0) {
            if (forumTopicModel.getTotalCount() > 9999) {
                mReplyCount.setText(R.string.forum_item_topic_reply_over_count);
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
            } else if (forumTopicModel.getTotalCount() == 0) {
                mCommentCountTv.setVisibility(GONE);
            } else {
                mReplyCount.setText(getString(R.string.forum_item_topic_reply_empty_count, forumTopicModel.getTotalCount()));
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(String.valueOf(forumTopicModel.getTotalCount()));
            }
            mReplyBanner.setVisibility(VISIBLE);
        } else if (forumTopicModel.getTotalCount() == -2) {
            mReplyBanner.setVisibility(GONE);
        } else {
            mReplyBanner.setVisibility(VISIBLE);
            if (forumTopicModel.getReplyCount() > 9999) {
                mReplyCount.setText(R.string.forum_item_topic_reply_over_count);
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
            } else if (forumTopicModel.getReplyCount() == 0) {
                mCommentCountTv.setVisibility(GONE);
            } else {
                mReplyCount.setText(getString(R.string.forum_item_topic_reply_empty_count, forumTopicModel.getReplyCount()));
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(String.valueOf(forumTopicModel.getReplyCount()));
            }
        }
        if (forumTopicModel.getReplyCount() > 0) {
            mOrder.setVisibility(VISIBLE);
            mNarrow.setVisibility(VISIBLE);
            mOrder.setText(forumTopicModel.getOrder() == 0 ? R.string.forum_item_topic_reply_order : R.string.forum_item_topic_reply_order_reverse);
            mNarrow.setImageResource(forumTopicModel.getOrder() == 0 ? R.drawable.forum_arrow_down : R.drawable.forum_arrow_up);
        } else {
            mOrder.setVisibility(GONE);
            mNarrow.setVisibility(GONE);
        }
        // Tapping the order area is handled as click type 6, which asks the presenter for replies
        // again.
        mReplyOrder.setOnClickListener((v) -> ForumReviewActivity.this.onClick(v, 6));
    }


    private void jump2ForumRegisterActivity() {
        Router.Forum.createForumRegisterStation().start(this);
    }


    /**
     * The icon always follows favor; the tip and the model update only when favor differs from the
     * model, so refreshList, which first sets the model and then passes the same value, shows no
     * tip.
     */
    @Override
    public void collectTopic(boolean favor) {
        mCollectIcon.setSelected(favor);
        if (favor != mForumTopicModel.isFavor()) {
            showCollectionHintDialog(favor);
            mForumTopicModel.setFavor(favor);
        }
    }


    /**
     * 提示消息对话框
     *
     * @param isCollected 是否是采集行为
     */
    private void showCollectionHintDialog(boolean isCollected) {
        TipDialogTools.showTips(this, isCollected ? R.string.forum_topic_collected : R.string.forum_topic_collect_cancel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.pause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mPresenter.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        if (adRepository != null) {
            adRepository.onDestroy();
        }
    }

    /**
     * Both buttons of the success dialog simply close it.
     */
    @Override
    public void reportSuccess() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage(R.string.forum_report_topic_success);
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showShareDialog() {
        mForumShare.shareTopic(this, mForumTopicModel, this);
    }

    /**
     * 更多选项菜单
     *
     * @param context Context
     * @param id      Reply id
     */
    public void showMenuDialog(final Context context, int id) {
        if (null == mForumTopicModel) return;

        if (menuDialog == null) {
            BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(context);
            // The topic owner gets a delete action; everyone else gets a report action.
            if (mForumTopicModel.getOwnerId() == mPresenter.getUserId()) {
                builder.addAction(R.string.forum_delete_topic, (dialog, which) -> {
                    dialog.dismiss();
                    // Passing null tells showDeleteConfirmDialog to delete the whole topic.
                    showDeleteConfirmDialog(null);
                });
            } else {
                builder.addAction(R.string.forum_report_topic, (dialog, which) -> {
                    dialog.dismiss();
                    showReportDialog(context, id);
                });
            }
            menuDialog = builder.build();
        }
        menuDialog.show();
    }


    /**
     * The three preset reasons send a report with their localized text. The other reason opens the
     * reply screen with type 3 for request 19, and onActivityResult answers a successful 19 with
     * reportSuccess.
     */
    public void showReportDialog(final Context context, int id) {
        mReportId = id;
        if (reportDialog == null) {
            reportDialog = new BottomSheet.BottomActionSheetBuilder(this)
                .setTitle(context.getString(R.string.forum_report_reason))
                .addAction(R.string.forum_report_reason_1, (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.report(mReportId, getResources().getString(R.string.forum_report_reason_1));
                }).addAction(R.string.forum_report_reason_2, (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.report(mReportId, getResources().getString(R.string.forum_report_reason_2));
                }).addAction(R.string.forum_report_reason_3, (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.report(mReportId, getResources().getString(R.string.forum_report_reason_3));
                }).addAction(R.string.forum_report_reason_other, (dialog, which) -> {
                    dialog.dismiss();
                    Router.Forum
                        .createForumReplyStation()
                        .setId(mTopicId)
                        .setReplyId(mReportId)
                        .setReplyType(3)
                        .startForResult(this, 19);
                }).build();
        }
        reportDialog.show();
    }

    @Override
    public void refreshList(ForumTopicModel topic) {

        // 模型数据为空，直接返回
        mRecyclerView.setRefreshing(false);
        // The spinner is turned off even when topic is null.
        if (topic == null) {
            return;
        }
        showView(false);
        mMenuContainer.setVisibility(VISIBLE);
        mForumTopicModel = topic;
        mTopicId = mForumTopicModel.getTopicId();

        // A packet is flagged only when the station's topic model asks for one, the station
        // carries a PacketCountEntity and no packet has been opened on this page.
        boolean hasPacket = false;
        Parcelable entity = topicStation.getForumDataTopicModel();
        if (entity instanceof ForumDataTopicModel) {
            hasPacket = ((ForumDataTopicModel) topicStation.getForumDataTopicModel()).isNeedShowPacket();
        }
        entity = topicStation.getPacketCountEntity();
        boolean packetCountEntity = (entity instanceof PacketCountEntity);
        mForumTopicModel.setHasPacket(hasPacket && !hasOpenPacket && packetCountEntity);

        if (mFollowBtn != null && mForumTopicModel != null) {
            if (mForumTopicModel.getOwnerId() == mForumHelper.getForumUserId()) {
                mFollowBtn.setVisibility(View.GONE);
            } else {
                mFollowBtn.setVisibility(VISIBLE);
            }
        }

        // -2 is the value renderReplyBanner treats as hide the banner.
        if (FROM_NOTIFICATION.equals(mFrom)) {
            mForumTopicModel.setTotalCount(-2);
        }

        // The reply order comes from the presenter so the order label matches what it loads.
        mForumTopicModel.setOrder(mPresenter.getReplyOrder());

        //如果状态发生变法，弹出提示
        collectTopic(topic.isFavor());
        // The list is emptied so it holds only the topic; replies come back later through
        // addReplyList or refreshReplyList.
        if (mTopicList != null) {
            mTopicList.clear();
        }
        if (mTopicList.size() > 0) {
            mTopicList.remove(0);
        }

        topic.setGroupName(mGroupName);
        mTopicList.add(0, topic);

        mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
        mRecyclerView.scrollToPosition(0);

        // Same counting rule as renderReplyBanner, but only the bottom counter is updated; a -2
        // total falls through to replyCount here.
        if (topic.getTotalCount() >= 0) {
            if (topic.getTotalCount() > 9999) {
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
            } else if (topic.getTotalCount() == 0) {
                mCommentCountTv.setVisibility(GONE);
            } else {
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(String.valueOf(topic.getTotalCount()));
            }
        } else {
            if (topic.getReplyCount() > 9999) {
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
            } else if (topic.getReplyCount() == 0) {
                mCommentCountTv.setVisibility(GONE);
            } else {
                mCommentCountTv.setVisibility(VISIBLE);
                mCommentCountTv.setText(String.valueOf(topic.getReplyCount()));
            }
        }

        updateOrderView(mForumTopicModel);
    }

    @Override
    public void onShowRankCount(ForumReviewRankEntity forumReviewRankEntity) {
        // The two literal "%" strings are passed as format arguments, each after a rate value.
        if (forumReviewRankEntity.getChecker_data() != null) {
            mTvInfo.setText(String.format(getResources().getString(R.string.review_result), forumReviewRankEntity.getChecker_data().getChecked(), forumReviewRankEntity.getChecker_data().getNeed_check(), forumReviewRankEntity.getChecker_data().getChecked_rate(), "%", forumReviewRankEntity.getChecker_data().getChecked_count(), forumReviewRankEntity.getChecker_data().getChecked_count_rate(), "%"));
        }
        // The rank index is set even when there is no checker data.
        mTvRankCount.setText(String.valueOf(forumReviewRankEntity.getRank_index()));
    }

    @Override
    public void addReplyList(List<ItemModel> replyList) {
        // 如果回贴为空，则隐藏加载更多
        if (replyList != null) {
            // 加在最后一个视图后面
            if (replyList.size() > 0) {
                mTopicList.addAll(replyList);
                mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
            }
            // A page of fewer than 20 items means there is nothing more to load; exactly 20 keeps
            // load more on.
            if (replyList.size() < 20) {
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }
        } else {
            // A null page only hides the load-more footer; the list stays as it is.
            mRecyclerView.hideLoadMoreView();
        }
        updateOrderView(mForumTopicModel);
    }


    @Override
    public void refreshReplyList(List<ItemModel> mItemModelList, boolean isReset) {
        refreshReplyList(mItemModelList, isReset, FROM_NOTIFICATION.equals(mFrom));
        updateOrderView(mForumTopicModel);
    }

    /**
     * Keeps the topic at index 0 and replaces everything after it with the new replies. With a
     * null list (click type 10) or an empty mTopicList the items stay the same, the footer is
     * hidden and the adapter still redraws with the current mAutoLoad.
     */
    private void refreshReplyList(List<ItemModel> mItemModelList, boolean isReset, boolean fromNotification) {

        // 如果回贴为空，则隐藏加载更多
        if (mItemModelList != null && mTopicList.size() > 0) {
            // 主题 0
            ItemModel getFirst = mTopicList.get(0);
            mTopicList.clear();
            mTopicList.add(getFirst);
            mTopicList.addAll(mItemModelList);
            if (mItemModelList.size() < 20) {
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }
        } else {
            mRecyclerView.hideLoadMoreView();
        }

        mForumTopicAdapter.refresh(mTopicList, mAutoLoad, fromNotification);

        // Waits 100 ms so the adapter has laid out the new items, then on a reset scrolls to the
        // reply section if it lies below the first visible row; a missing section (-1) never
        // passes that test.
        mRecyclerView.postDelayed(() -> {
            int position = mForumTopicAdapter.findPositionByType(0);

            if (isReset && position > mRecyclerView.getFirstVisiblePosition()) {
                mRecyclerView.scrollToPosition(position);
            }
        }, 100);
    }

    /**
     * Needs the last list entry to be a ForumReplyModel, since it is cast to mark it with a
     * divider before the divider item is added after it.
     */
    @Override
    public void addDivider(ItemModel forumDividerModel) {
        LogUtil.d("addDivider", forumDividerModel.getType());

        //添加分隔符之前设置，最后一条回复有分割线，
        ((ForumReplyModel) mTopicList.get(mTopicList.size() - 1)).setHasDivider(true);
        mTopicList.add(forumDividerModel);
        mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
        if (FROM_NOTIFICATION.equals(mFrom)) {
            mRecyclerView.smoothScrollToPosition(mTopicList.size() - 1);
        }
    }

    @Override
    public void deleteTopicAd(int tag) {
        mForumTopicAdapter.deleteTopicAd(tag);
    }

    /**
     * 添加回贴
     *
     * @param forumReplyModel 回贴数据
     */
    private void addReply(ForumReplyModel forumReplyModel, int index) {
        if (forumReplyModel != null) {
            action = "action_update";
            mTopicList.add(index, forumReplyModel);
            mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
        }
    }

    /**
     * Acts only when the reply is in the list: removes it, lowers the model's reply count by one
     * and marks the page as changed for backAction.
     */
    @Override
    public void deleteReply(ForumReplyModel forumReplyModel) {
        if (mTopicList != null && mTopicList.contains(forumReplyModel)) {
            mTopicList.remove(forumReplyModel);
            mForumTopicModel.setReplyCount(mForumTopicModel.getReplyCount() - 1);
            mForumTopicAdapter.notifyDataChanged(mTopicList, false);
            action = "action_update";
            TipDialogTools.showOk(this, R.string.forum_delete_success, 1000);
        }
    }

    @Override
    public void refreshFail() {
        mRecyclerView.setRefreshing(false);
        showView(true);
    }

    /**
     * Marks the topic as deleted for backAction, which runs when the 1500 ms success tip closes.
     */
    @Override
    public void deleteTopicSuccess() {
        action = "action_delete";
        TipDialogTools.showOk(this, R.string.forum_delete_success, 1500, dialog -> backAction());
    }

    @Override
    public void refreshNotificationReplyList(List<ForumReplyModel> replyList) {
        // Clearing the id means the next onRefresh loads without it; the replies are copied into a
        // new ArrayList<ItemModel>, and true as isReset scrolls to the reply section.
        mNotificationId = -1;
        refreshReplyList(new ArrayList<>(replyList), true);
    }

    /**
     * 点击事件逻辑处理, 如需处理点击事件在此处初始化监听器OnClickListener加以实现
     *
     * @param type 需要点击的对象
     */
    @Override
    public void onClick(View view, int type) {
        LogUtil.d("view:{} type:{}", view, type);
        switch (type) {
            case 0:
                //跳转到group详情
                Router.Forum
                    .createForumGroupDetailStation()
                    .setGroupId(mGroupId)
                    .start(this);
                break;
            case 1:
                LogUtil.d("CLICK_TYPE_IMAGE_PREVIEW");
                // The image view's tag must be an Integer index; the presenter opens the preview
                // at that index.
                int index = (int) view.getTag();
                mPresenter.previewImage(index);
                break;
            case 6:
                if (mPresenter.getReplyOrder() == 0) {
                    mPresenter.getReply(mTopicId, true, true);
                } else {
                    mPresenter.getReply(mTopicId, true, true);
                }
                break;
            case 7:
                // Saves the bottom edge of the reply row so onInputPop can scroll it above the
                // input once the input pops.
                View parent = (View) view.getTag(R.id.tag_item_view);
                if (parent != null) {
                    mScrollTargetHeight = (int) (parent.getY() + parent.getHeight());
                }
                comment((ForumReplyModel) view.getTag());
                break;
            case 8:
                // A reply report uses the reply's own id, where the title-bar menu passes -1 for
                // the topic.
                showReportDialog(this, ((ForumReplyModel) view.getTag()).getReplyId());
                break;
            case 9:
                showDeleteConfirmDialog((ForumReplyModel) view.getTag());
                break;
            case 10:
                LogUtil.d("CLICK_TYPE_SET_AUTOLOAD");
                refreshReplyList(null, false);
                break;
            case 13:
                onRefresh();
                break;
            case 14:
                //跳转到用户中心
                int userId;
                // The user is the reply's author when the view carries a reply, otherwise the
                // topic owner; the user page result comes back as request 22.
                if (view.getTag(R.id.id_data) instanceof ForumReplyModel) {
                    userId = ((ForumReplyModel) view.getTag(R.id.id_data)).getOwnerId();
                } else {
                    userId = mForumTopicModel.getOwnerId();
                }
                Router.Forum
                    .createForumUserStation()
                    .setUserId(userId)
                    .startForResult(this, 22);
                break;
            case 15:
                // Locks the follow button, clears its text and shows progress while the request
                // asking for the opposite of its selected state runs; onFollowSucceed restores it.
                if (view instanceof TextView) {
                    mFollowBtn = (TextView) view;
                    mFollowBtn.setClickable(false);
                    mFollowBtn.setText("");
                    mFollowProgressView.setVisibility(VISIBLE);
                    mPresenter.followUser(mForumTopicModel.getOwnerId(), !view.isSelected());
                }
                break;
            case 16:
                if (view.getTag() != null && view.getTag() instanceof ForumTopicRecommendModel) {
                    ForumTopicRecommendModel topicRecommendModel = (ForumTopicRecommendModel) view.getTag();
                    int topicId = topicRecommendModel.getTopicRecommend().getId();
                    Router.Forum
                        .createTopicStation()
                        .setTopicId(topicId)
                        .start(this);
                }
                break;
            case 17:
                // The packet dialog opens only when the station carries a PacketCountEntity.
                Parcelable entity = topicStation.getPacketCountEntity();
                if (entity instanceof PacketCountEntity) {
                    entity = topicStation.getPacketCountEntity();
                    if (entity instanceof PacketCountEntity) {
                        PacketCountEntity countEntity = (PacketCountEntity) entity;
                        showPacketDialog(countEntity);
                    }
                }
                break;
            case 18:
                // Click types 18 and 19 send values 1 and 2 to postLike for this topic.
                mPresenter.postLike(mTopicId, 1);
                break;
            case 19:
                mPresenter.postLike(mTopicId, 2);
                break;


            case 2:

                // 广告数据为ad对象，需要先判断是否为空。
                if (view.getTag(R.id.id_data) instanceof TopicReplyAdModel) {
                    TopicReplyAdModel ad = (TopicReplyAdModel) view.getTag(R.id.id_data);
                    if (ad.getAdEntity() != null && ad.getAdEntity().getEffect() != null && ad.getAdEntity().getEffect() != null) {
                        // The landing URL is only logged here; the click is reported through the
                        // event bus.
                        String landingUrl = ad.getAdEntity().getEffect().getLandingUrl();

                        // 广告点击事件上报
                        EventBus.postMain(AdReportEvent.class).onAdClickAction(this, ad.getAdEntity());
                        LogUtil.d("ad jump url = {} ", landingUrl);
                    }
                }
                break;
            case 3:

                Object object = view.getTag(R.id.id_data);

                // 移除回贴广告
                if (object instanceof TopicReplyAdModel) {
                    TopicReplyAdModel replyAdModel = (TopicReplyAdModel) object;
                    // The ad row is removed from the adapter by the index kept in its tag, then
                    // adRepository is told about it with a subscriber whose result is not used.
                    if (view.getTag(R.id.tag_item_index) instanceof Integer) {
                        deleteTopicAd((Integer) view.getTag(R.id.tag_item_index));
                    }
                    adRepository.deleteAd(replyAdModel.getAdEntity(), new DefaultSubscriber<>());

                    // 移除话题广告
                } else if (object instanceof ForumTopicAdModel) {
                    ForumTopicAdModel adModel = (ForumTopicAdModel) object;
                    if (view.getTag(R.id.tag_item_index) instanceof Integer) {
                        deleteTopicAd((Integer) view.getTag(R.id.tag_item_index));
                    }
                    adRepository.deleteAd(adModel.getAdInfo(), new DefaultSubscriber<>());

                    //移除主题推荐广告
                } else if (object instanceof ForumTopicRecommendModel) {
                    ForumTopicRecommendModel topicRecommendModel = (ForumTopicRecommendModel) object;
                    // Topic recommend ads are removed by model instead of by index.
                    mForumTopicAdapter.removeTopicRecommendAd(topicRecommendModel);
                    adRepository.deleteAd(topicRecommendModel.getAdEntity(), new DefaultSubscriber<>());
                }
                break;

            case 5:
                showReportPopupWindow(view);
                break;

            //跳转到评论界面
            case 4:
                Router.Forum.createForumRepliesStation()
                    .setTopicId(mTopicId)
                    .start(this);
                break;

            default:
                break;
        }
    }

    /**
     * Opens a type 3 packet dialog using the count entity's explain and supplement text. Its
     * action asks adRepository to open the packet. On success the page records it, shows the
     * result and, once the dialog closes, clears the topic's packet flag and redraws item 0 on the
     * main handler. On error the dialog just closes.
     */
    private void showPacketDialog(PacketCountEntity countEntity) {
        new PacketDialog.CanOpenPacketBuilder(this)
            .setType(3)
            .explain(countEntity.getExplain())
            .title(countEntity.getSupplement())
            .setActionListener(new PacketDialogBuilder.ActionListener() {
                @Override
                public void onAction(final PacketDialog dialog) {
                    adRepository.openPacket(new DefaultSubscriber<PacketEntity>() {
                        @Override
                        public void onNext(PacketEntity packetEntity) {
                            super.onNext(packetEntity);
                            hasOpenPacket = true;
                            dialog.openPacket(packetEntity.getResultTitle(), packetEntity.getAmount());
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    if (mForumTopicAdapter != null) {
                                        mForumTopicModel.setHasPacket(false);
                                        AppTools.mainHandler().post(() -> mForumTopicAdapter.notifyItemChanged(0));
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dialog.dismiss();
                        }
                    });
                }
            })
            .create()
            .show();
    }

    /**
     * A null reply deletes the topic and anything else deletes that reply; the listener is
     * replaced on each call so the reused dialog uses this call's argument, and the same message
     * text is shown in both cases.
     */
    public void showDeleteConfirmDialog(final ForumReplyModel forumReplyModel) {
        if (mTipDialog == null) {
            mTipDialog = new ConfirmDialog(this);
            mTipDialog.hasCancelButton();
        }
        mTipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                if (forumReplyModel == null) {
                    mPresenter.deleteTopic(mForumTopicModel.getTopicId());
                } else {
                    mPresenter.deleteReply(forumReplyModel);
                }
            }
        });
        mTipDialog.setMessage(R.string.forum_confirm_dialog_title_delete_topic);
        mTipDialog.show();
    }

    /**
     * The reply target is kept as the comment view's tag, where onSendClick reads it and
     * onInputDismiss clears it; null targets the topic.
     */
    private void comment(ForumReplyModel forumReplyModel) {
        if (isCanReply()) {
            mCommentView.setTag(forumReplyModel);
            if (forumReplyModel != null) {
                mCommentView.setHint(getString(R.string.hint_forum_comment_reply, forumReplyModel.getName()));
            } else {
                mCommentView.setHint(getString(R.string.hint_forum_comment_input));
            }
            mCommentView.pop();
        }

    }

    /**
     * Checks in order: without a linked partner an error tip is shown; an unregistered user is
     * sent to registration; a user below the reply level sees the level tip. Only when all three
     * pass does it return true.
     */
    private boolean isCanReply() {
        if (!mForumHelper.isHasLover()) {
            TipDialogTools.showError(this, R.string.forum_profile_no_lover_tips, 1500);
            return false;
        }
        if (!mForumHelper.isRegister()) {
            jump2ForumRegisterActivity();
        } else if (!mForumHelper.isCan(mForumHelper.getReplyLevelSeconds())) {
            mForumHelper.showTipDialog(getContext(), mForumHelper.getReplyLevelSeconds(), ForumHelper.TYPE_REPLY);
        } else {
            return true;
        }
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are used only when RESULT_OK; requests 19 and 20 show the report success dialog.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 19:
                case 20:
                    reportSuccess();
                    break;
                // 用户中心返回后同步关注状态
                case 22:
                    // Follow state is synced only when the returned user_id (0 if absent) is the
                    // topic owner.
                    if (mForumTopicModel.getOwnerId() == data.getIntExtra("user_id", 0)) {
                        setFollowStatus(data.getBooleanExtra("is_followed", false));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The anchor view's tag must be a ForumReplyModel. The author of the reply sees delete, others
     * see report, and everyone sees reply. Each action closes the popup and goes to click type 9,
     * 8 or 7 with the reply on the tapped layout's tag.
     */
    private void showReportPopupWindow(View view) {
        if (null != reportPopupWindow && reportPopupWindow.isShowing()) {
            return;
        }
        View popView = LayoutInflater.from(this).inflate(R.layout.popupwindow_topic_report, null);
        reportPopupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LogUtil.d("view location {} {} ", view.getTop(), view.getHeight());
        reportPopupWindow.setTouchable(true);
        reportPopupWindow.setOutsideTouchable(true);
        reportPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ForumReplyModel temp = (ForumReplyModel) view.getTag();
        LinearLayout ReportLayout = popView.findViewById(R.id.ll_forum_topic_report);
        LinearLayout deleteLayout = popView.findViewById(R.id.ll_forum_topic_report_delete);
        if (temp.getOwnerId() == mPresenter.getUserId()) {
            ReportLayout.setVisibility(GONE);
            deleteLayout.setTag(temp);
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportPopupWindow.dismiss();
                    ForumReviewActivity.this.onClick(v, 9);
                }
            });
        } else {
            deleteLayout.setVisibility(GONE);
            ReportLayout.setTag(temp);
            ReportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportPopupWindow.dismiss();
                    ForumReviewActivity.this.onClick(v, 8);
                }
            });
        }
        LinearLayout replyLayout = popView.findViewById(R.id.ll_forum_topic_report_reply);
        replyLayout.setTag(temp);
        // The anchor row is stored too, so click type 7 can read its position for scrolling.
        replyLayout.setTag(R.id.tag_item_view, view);
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                ForumReviewActivity.this.onClick(v, 7);
            }
        });

        // viewTop is the anchor's middle in screen terms: its top plus half its height plus the
        // title bar and status bar; lowerLimit is the bottom edge of the status bar, title bar and
        // reply banner; 64 dp is the space the popup needs.
        int viewTop = view.getTop() + view.getHeight() / 2 + topBarLayout.getHeight() + getStatusBarHeight();
        int lowerLimit = getStatusBarHeight() + topBarLayout.getHeight() + mReplyBanner.getHeight();
        int overViewWindowHeight = ScreenUtils.dip2px(view.getContext(), 64);

        // 上方剩余空间不够显示举报框
        if (viewTop < lowerLimit) {
            popView.findViewById(R.id.iv_forum_topic_report_arrow_up).setVisibility(VISIBLE);
            popView.findViewById(R.id.iv_forum_topic_report_arrow_down).setVisibility(GONE);
            reportPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, lowerLimit + 10);
            LogUtil.d("showReportPopupWindow {} ,replyContainer.getHeight():{}", 1, replyLayout.getHeight());

            // 举报框被 bar 压住
        } else if ((lowerLimit + overViewWindowHeight) > viewTop && viewTop > lowerLimit) {
            popView.findViewById(R.id.iv_forum_topic_report_arrow_up).setVisibility(VISIBLE);
            popView.findViewById(R.id.iv_forum_topic_report_arrow_down).setVisibility(GONE);
            reportPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, view.getTop() + view.getHeight() / 2 + overViewWindowHeight);
            LogUtil.d("showReportPopupWindow {} ", 2);
        } else if ((ScreenUtils.getScreenHeight(view.getContext()) - mMenuContainer.getHeight()) > viewTop && viewTop > (lowerLimit + overViewWindowHeight)) {
            reportPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, view.getTop() + view.getHeight() / 2);
            LogUtil.d("showReportPopupWindow {} ", 3);
        } else {
            // Otherwise the popup is placed near the bottom of the list.
            reportPopupWindow.showAtLocation(mRecyclerView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, mRecyclerView.getHeight() - 10);
            LogUtil.d("showReportPopupWindow {} ", 4);
        }
    }

    /**
     * Reads the platform status bar dimension by name; returns 0 when the resource is not found.
     */
    public int getStatusBarHeight() {
        int statusBarHeight = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }

    /**
     * Selected state mirrors following, the text follows it and the button becomes clickable
     * again; nothing happens before the adapter has created the button.
     */
    @Override
    public void setFollowStatus(boolean isFollowed) {
        if (mFollowBtn != null) {
            mFollowBtn.setSelected(isFollowed);
            mFollowBtn.setText(isFollowed ? R.string.already_followed : R.string.follow);
            mFollowBtn.setClickable(true);
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page of replies; the result comes back in addReplyList.
        mPresenter.getReply(mTopicId, false, false);
    }

    @Override
    public void onRefresh() {
        // Clearing mFrom ends notification mode for this and later renders.
        mFrom = "";
        mPresenter.getTopic(mTopicId, mNotificationId);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 对评论输入框和回退键进行控制
        if (keyCode == KeyEvent.KEYCODE_BACK && mCommentView.getVisibility() == VISIBLE) {
            mCommentView.dismiss();
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Always sets RESULT_OK. extra_topic is added only after a reply was added or deleted or the
     * topic deleted; user_id and is_followed are added whenever a topic is loaded; extra_topic_id
     * is added only after a packet was opened.
     */
    private void backAction() {
        Intent data = new Intent();

        if (!StringUtils.isEmpty(action)) {
            data.putExtra("extra_topic", new ForumDataMapper().transform(mForumTopicModel));
            if (mForumTopicModel != null) {
                data.putExtra("user_id", mForumTopicModel.getOwnerId());
                if (mFollowBtn != null) {
                    data.putExtra("is_followed", mFollowBtn.isSelected());
                }
            }
        }

        if (mForumTopicModel != null) {
            data.putExtra("user_id", mForumTopicModel.getOwnerId());
            if (mFollowBtn != null) {
                data.putExtra("is_followed", mFollowBtn.isSelected());
            }
        }


        if (hasOpenPacket && mForumTopicModel != null) {
            data.putExtra("extra_topic_id", mForumTopicModel.getTopicId());
        }

        setResult(Activity.RESULT_OK, data);
        back();
    }

    @Override
    public void onShareStart(String platform) {
        LogUtil.d("onShareStart:{}", platform);
        // Every platform code except one shows a cancelable loading dialog. The codes are mapped
        // to share types 1 to 5, and any other code gives 0, before being sent to the presenter's
        // statistics.
        if (!platform.equals("sinawb")) {
            showLoading(true);
        }
        int shareType = 0;
        if (platform.equals("wxs")) {
            shareType = 1;
        } else if (platform.equals("wxt")) {
            shareType = 2;
        } else if (platform.equals("qq")) {
            shareType = 3;
        } else if (platform.equals("qzone")) {
            shareType = 4;
        } else if (platform.equals("sinawb")) {
            shareType = 5;
        }
        mPresenter.shareStatics(shareType);
    }

    @Override
    public void onShareComplete(String platform) {
        LogUtil.d("onShareComplete platform:{}", platform);
        hideLoading();
        // An empty platform closes the loading dialog without a toast; the copyURL code gets the
        // copy toast instead of the share one.
        if (!StringUtils.isEmpty(platform)) {
            if ("copyURL".equals(platform)) {
                AndroidUtils.showToast(this, R.string.copy_success);
            } else {
                AndroidUtils.showToast(this, R.string.share_success);
            }
        }
    }

    @Override
    public void onShareError(String platform) {
        hideLoading();
        if (!StringUtils.isEmpty(platform)) {
            AndroidUtils.showToast(this, R.string.share_failed);
        }
    }

    @Override
    public void onShareCancel(String platform) {
        hideLoading();
        if (!StringUtils.isEmpty(platform)) {
            AndroidUtils.showToast(this, R.string.share_cancel);
        }
    }

    private void showLoading(boolean cancelable) {
        showBlockLoading(null, cancelable);
    }

    @Override
    public void showLoading() {
        showBlockLoading();
    }

    @Override
    public void hideLoading() {
        hideBlockLoading();
    }

    @Override
    public void showError(String message) {
        TipDialogTools.showError(this, message, 1500);
    }

    @Override
    public void onReplySuccess(ForumReplyModel replyData) {
        // The count is raised before the banner is redrawn so it shows the new total.
        mForumTopicModel.setReplyCount(mForumTopicModel.getReplyCount() + 1);
        renderReplyBanner(mForumTopicModel);
        addReply(replyData, 1);
        AppTools.mainHandler().postDelayed(() -> {
            // After 500 ms a reply to a comment (replyToId not -1) gets the comment-reply toast
            // and a reply to the topic gets the topic-reply toast.
            AndroidUtils.showToast(ForumReviewActivity.this, -1 != replyData.getReplyToId() ? R.string.forum_reply_comment_success : R.string.forum_reply_topic_success);
        }, 500);

    }

    @Override
    public void onReplyFail(String errorMessage) {
        showError(StringUtils.isEmpty(errorMessage) ? getString(R.string.forum_post_error) : errorMessage);
    }

    @Override
    public void onFollowSucceed(boolean isFollowed) {
        // Only acts once the adapter has created the follow button; it also hides the progress
        // view shown by click type 15.
        if (mFollowBtn != null) {
            setFollowStatus(isFollowed);
            mFollowProgressView.setVisibility(GONE);
            AndroidUtils.showToast(ForumReviewActivity.this, isFollowed ? R.string.follow_succeed : R.string.unfollow_succeed);
        }
    }

    @Override
    public void insertTopicRecommend(final List<ForumTopicRecommendModel> recommendTopicList) {
        mForumTopicAdapter.insertOrUpdateTopicRecommend(recommendTopicList);
    }

    @Override
    public void canShare() {
        showShareDialog();
    }

    @Override
    public void onTextClick(View v, InputObject content) {
        // The clicked text's object is turned into a string and handed to the forum protocol
        // handler to open the matching page.
        String url = String.valueOf(content.getInputObject());
        LogUtil.d("protocol = {}", url);
        ForumUtils.jumpToActivityByProtocol(ForumReviewActivity.this, url);
    }

    @Override
    public void onInputDismiss() {
        // Clearing the tag makes the next send a reply to the topic.
        mCommentView.clearContent();
        mCommentView.setTag(null);
    }

    @Override
    public void onSendClick(String text, boolean remindLover) {
        int replyId;
        // A tag that is missing or not a reply gives replyId -1, the topic itself; the partner id
        // is sent only when remindLover is set, else -1.
        if (mCommentView.getTag() == null || !(mCommentView.getTag() instanceof ForumReplyModel)) {
            replyId = -1;
        } else {
            replyId = ((ForumReplyModel) mCommentView.getTag()).getReplyId();
        }
        mPresenter.postReplyTopicOrUser(mTopicId, text, replyId, remindLover ? mForumHelper.getForumLoverId() : -1);
    }

    @Override
    public void onInputPop(int height) {
        // Example: row bottom 1200, input height 700, list 1500 and bottom bar 150 give 1200 + 700
        // - 1500 - 150 = 250, so the list scrolls down 250 px; this happens once per saved target.
        if (mScrollTargetHeight != 0) {
            int target = mScrollTargetHeight + height - mRecyclerView.getHeight() - mMenuContainer.getHeight();
            mRecyclerView.smoothScrollBy(0, target);
            mScrollTargetHeight = 0;
        }
    }

    /**
     * 软件盘弹起
     *
     * @param height 软件盘高度
     */
    @Override
    public void onSoftPop(int height) {
        mCommentView.adjustInputHeight(height);
    }

    /**
     * 软件盘关闭
     *
     * @param height 软键盘高度
     */
    @Override
    public void onSoftClose(int height) {
        // Closing the keyboard also closes the comment input, which leads to onInputDismiss
        // clearing the draft and target.
        mCommentView.onInputDismiss();
    }

    /**
     * 软件盘变化
     *
     * @param height 软键盘高度
     */
    @Override
    public void onSoftChangeHeight(int height) {
        mCommentView.adjustInputHeight(height);
    }

    @Override
    public void onAttachContentItem(View view) {
        // The topic's header row from the adapter; its parent is null when it is detached, which
        // the scroll listener and comment button check.
        mHeadView = view;
    }

    @Override
    public void onCreateFollowBtn(TextView followBtn, View progressView) {
        // The follow button is hidden on the user's own topic; otherwise it is shown but stays
        // unclickable until setFollowStatus enables it.
        mFollowBtn = followBtn;
        mFollowProgressView = progressView;
        if (mForumTopicModel != null) {
            if (mForumTopicModel.getOwnerId() == mForumHelper.getForumUserId()) {
                mFollowBtn.setVisibility(View.GONE);
            } else {
                mFollowBtn.setVisibility(VISIBLE);
                mFollowBtn.setClickable(false);
            }
        }
    }

    @Override
    public void onAttachCommentItem(View view, int index) {
        // A comment row is recorded only while the header is detached or fully above the list,
        // meaning the user is reading comments, so the comment button can return here later.
        if (mHeadView == null || mHeadView.getParent() == null || mHeadView.getY() + mHeadView.getHeight() <= 0) {
            view.setTag(R.id.tag_item_index, index);
            mCurrentRecordItem = view;
        }
    }

    /**
     * Fills reply ad slots ahead of the row just attached. ids holds the configured reply ad
     * positions. When this row is the first configured position, the next preLoadPosition rows are
     * scanned for ad slots with no ad and one is fetched from remote. The single row
     * preLoadPosition ahead is checked the same way. A cached ad is used when nothing was fetched,
     * and the first empty type 8 ad row from here onward receives it.
     */
    @Override
    public void onViewAttachedToWindowPosition(ForumTopicAdapter adapter, List<ItemModel> list, int position) {
        LogUtil.d("adapter:{} list:{} position:{}", adapter, list, position);
        boolean isRefresh = false;
        TopicReplyAdModel entity = null;
        List<Integer> ids = AdConfigManager
                .getInstance()
                .getConfig()
                .getSite()
                .getForumReply();
        if (null != ids && !ids.isEmpty() && ids.get(0) == position) {
            // 预加载首个广告位之后的若干位置
            int i = ids.get(0);
            // i is raised before each check, so the scanned indices are first + 1 through first +
            // preLoadPosition. Example: ids [5] and preLoadPosition 3 scan 6, 7 and 8.
            while (i < ids.get(0) + AdConfigManager.getInstance().getConfig().getPreLoadPosition()) {
                i++;
                if (i > 0 && adapter.getAdapterItemCount() > i && null != list && list.size() > i && list.get(i) instanceof TopicReplyAdModel) {
                    TopicReplyAdModel item = (TopicReplyAdModel) list.get(i);
                    if (item.getSite() != 0 && item.getAdEntity() == null) {
                        entity = mPresenter.getAdFromRemote(item.getSite());
                    }
                }
            }
        }

        // Looks ahead to exactly position + preLoadPosition, with bounds checks on both the
        // adapter and the list; a later fetch replaces any entity found in the loop.
        if (position + AdConfigManager.getInstance().getConfig().getPreLoadPosition() > 0 && adapter.getAdapterItemCount() > position + AdConfigManager.getInstance().getConfig().getPreLoadPosition() && null != list && list.size() > position + AdConfigManager.getInstance().getConfig().getPreLoadPosition() && list.get(position + AdConfigManager.getInstance().getConfig().getPreLoadPosition()) instanceof TopicReplyAdModel) {
            TopicReplyAdModel item = (TopicReplyAdModel) list.get(position + AdConfigManager.getInstance().getConfig().getPreLoadPosition());
            if (item.getSite() != 0 && item.getAdEntity() == null) {
                entity = mPresenter.getAdFromRemote(item.getSite());
            }

        }
        if (entity == null) {
            entity = mPresenter.getAdFromCache();
        }
        // With no ad, or no list, nothing is filled.
        if (null == entity || entity.getAdEntity() == null || null == list) {
            return;
        }

        for (int i = position; i < list.size(); i++) {
            ItemModel temp = list.get(i);
            if (temp.getType() == 8 && temp instanceof ForumTopicAdModel) {
                ForumTopicAdModel topicAdModel = (ForumTopicAdModel) temp;
                if (topicAdModel.getAdInfo() == null) {
                    topicAdModel.setAdInfo(entity.getAdEntity());
                    // Only one ad row is filled per call; the presenter is told it was used and
                    // the whole adapter redraws.
                    mPresenter.onCacheAdAttached();
                    isRefresh = true;
                    break;
                }
            }
        }
        if (isRefresh) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLongClick(View v, int type) {

    }

    @Override
    public Context getContext() {
        // The activity itself is the context used for inflating views and reading theme
        // attributes.
        return this;
    }
}
