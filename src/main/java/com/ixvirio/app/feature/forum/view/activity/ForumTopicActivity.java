/*
 * Shows one forum topic with its replies and ad slots in a pull-to-refresh list, and handles what
 * the user can do there: collect, share, report, delete, follow the author, reply, open a packet
 * and dismiss ads. onCreate reads the route station from the intent, may render a topic passed in
 * directly, then asks the presenter to load the topic. The presenter answers through the view
 * callbacks (refreshList, addReplyList, refreshReplyList, addDivider and others), and each of them
 * edits mTopicList, which keeps the topic at index 0 and replies or ads after it, then hands the
 * list to the adapter. The adapter reports taps through onClick(View, int) with numeric type
 * codes, and reports attached views through the ViewListener callbacks; the activity records these
 * to work out where the comment button should jump. backAction returns an OK result carrying the
 * changed topic, the author's follow state and whether a packet was opened.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.net.forum.ForumApi;
import com.ixvirio.app.data.net.forum.PacketCountEntity;
import com.ixvirio.app.data.net.forum.PacketEntity;
import com.ixvirio.app.domain.model.forum.ForumReviewRankEntity;
import com.ixvirio.app.domain.repository.ForumRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.event.TopicDeleteEvent;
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
import com.ixvirio.app.feature.forum.model.TopicReplyGDTAdModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.model.mapper.TopicModelMapper;
import com.ixvirio.app.feature.forum.presenter.ForumTopicPresenter;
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

/**
 * @描述：论坛帖子
 */
public class ForumTopicActivity extends ForumBaseActivity implements ForumTopicView, ForumTopicAdapter.OnItemViewClick, RefreshRecyclerView.OnRefreshListener,
        MultiActionTextViewClickListener, PlatformShareActionListener, ForumCommentView.CommentInputListener, ResizeLayout.OnResizeListener, ForumTopicAdapter.ViewListener, IView {

    private ForumActivityComponent mForumActivityComponent;
    private RefreshRecyclerView mRecyclerView;
    @Inject
    protected ForumTopicAdapter mForumTopicAdapter;
    private BottomSheet menuDialog;
    private BottomSheet reportDialog;

    private ConfirmDialog mTipDialog;

    private String mGroupName;
    private int mGroupId;

    @Inject
    protected TopicModelMapper mapper;

    @Inject
    protected ForumShare mForumShare;
    @Inject
    protected ForumHelper mForumHelper;

    @Inject
    protected ForumRepository forumRepository;

    @Inject
    protected ForumTopicPresenter mPresenter;

    private ForumCommentView mCommentView;

    private ResizeLayout mRootView;

    /**
     * Image auto-loading flag given to every adapter refresh. initRecyclerView sets it to the
     * opposite of the profile's "only load images on Wi-Fi" setting.
     */
    private boolean mAutoLoad = true;

    @Inject
    protected ForumSettingRepository mConfigRepository;

    /**
     * Backing list for the adapter. It is created in initRecyclerView. Index 0 holds the topic
     * once refreshList has run, and the reply and ad items follow it.
     */
    private List<ItemModel> mTopicList;

    private TopicStation topicStation;
    private ForumTopicRepository adRepository;

    /**
     * Stays -1 until resolveToIntent takes the id from the station's topic model or from the
     * station itself. It is used for every later load, reply and report.
     */
    private int mTopicId = -1;
    /**
     * Notification id sent with getTopic. refreshNotificationReplyList sets it back to -1, so
     * pull-to-refresh afterwards loads the topic normally.
     */
    private int mNotificationId = -1;
    /**
     * Bottom edge (Y plus height) of the item being commented on, set by click type 7. onInputPop
     * reads it once to scroll that item above the keyboard, then resets it to 0.
     */
    private int mScrollTargetHeight;

    /**
     * Compared with mFrom. When they match, the floating reply banner stays hidden, the total
     * count is forced to -2, and addDivider scrolls to the end. onRefresh clears mFrom, which ends
     * this mode.
     */
    private static final String FROM_NOTIFICATION = "ForumNotificationActivity";

    private String mFrom;
    private ForumTopicModel mForumTopicModel;

    private ImageView mCollectIcon;
    private LinearLayout mMenuContainer;
    private LinearLayout mReplyOrder;
    private TextView mOrder;
    private ImageView mNarrow;
    private LinearLayout mReplyBanner;
    private TextView mReplyCount;
    private TextView mCommentCountTv;
    /**
     * Null until a reply is added or deleted ("action_update") or the topic is deleted
     * ("action_delete"). Any non-empty value makes backAction attach the mapped topic to the
     * result.
     */
    private String action;
    private PopupWindow reportPopupWindow;
    /**
     * Reply id the cached reportDialog was built for. showReportDialog rebuilds the sheet when
     * asked for a different id.
     */
    private int reportReplyId;

    /**
     * Offset the comment button uses to return to the header. The scroll listener sets it to the
     * header's Y while the header's bottom is below a quarter of the screen height, and to 0
     * otherwise.
     */
    private int mHeadHeight;
    private TextView mFollowBtn;
    private View mFollowProgressView;
    /**
     * Header view reported by the adapter in onAttachContentItem. Its Y and whether it has a
     * parent tell the comment button whether the header is on screen.
     */
    private View mHeadView;
    /**
     * Comment item that was attached while the header was off screen, tagged with its adapter
     * index. The comment button jumps back to it from the header.
     */
    private View mCurrentRecordItem;
    /**
     * Y of mCurrentRecordItem, refreshed on every scroll while that item is attached. It is used
     * as the offset when jumping back to it.
     */
    private int mCurrentRecordItemHeight;
    /**
     * Set after a packet opens successfully. refreshList then stops flagging the topic as having a
     * packet, and backAction adds extra_topic_id.
     */
    private boolean hasOpenPacket = false;

    @Override
    public void onClick(View v) {
        // Handles the title bar back button and the four bottom bar buttons. The comment button
        // moves between the header and the last remembered reply instead of always scrolling to
        // one place.
        int i = v.getId();
        if (v.getId() == R.id.ui_topbar_item_left_back) {
            backAction();
        } else if (i == R.id.btn_mark) {
            mPresenter.collectTopic();
        } else if (i == R.id.btn_comment) {
            // The count label is visible only when there are comments. In that case the button
            // toggles position; otherwise it falls through to a plain scroll to the top.
            if (mCommentCountTv.getVisibility() == View.VISIBLE) {
                if (mHeadView != null) {
                    // The header is detached or scrolled fully above the list top, so the list
                    // returns to item 0 at mHeadHeight. For example, header Y -300 with height
                    // 1000 on a 2000 px screen has its bottom at 700, which is above 500, so
                    // mHeadHeight is -300 and the header comes back exactly where it was left.
                    if (mHeadView.getParent() == null || mHeadView.getY() + mHeadView.getHeight() <= 0) {
                        mRecyclerView.scrollToPositionWithOffset(0, mHeadHeight);
                        return;
                    }
                    // The header's bottom lies inside the list, so at least part of the header is
                    // visible.
                    if (mHeadView.getY() + mHeadView.getHeight() < mRecyclerView.getHeight()) {
                        // A header that fits on screen and sits at the very top, with a reply
                        // remembered, sends the list to that reply at its recorded offset.
                        if (mHeadView.getHeight() <= mRecyclerView.getHeight() && mCurrentRecordItem != null && mHeadView.getY() == 0) {
                            mRecyclerView.scrollToPositionWithOffset((Integer) mCurrentRecordItem.getTag(R.id.tag_item_index), mCurrentRecordItemHeight);
                            return;
                        }
                        // Any other partly visible header clears the remembered reply and both
                        // offsets, then shows the list from the top.
                        mCurrentRecordItem = null;
                        mCurrentRecordItemHeight = 0;
                        mHeadHeight = 0;
                        mRecyclerView.scrollToPositionWithOffset(0, 0);
                        return;
                    }
                    // The header reaches past the list bottom. With no remembered reply, the list
                    // goes to the first adapter item of type 0; otherwise it goes to the
                    // remembered reply.
                    if (mCurrentRecordItem == null) {
                        int topicPosition = mForumTopicAdapter.findPositionByType(0);
                        mRecyclerView.scrollToPositionWithOffset(topicPosition, mCurrentRecordItemHeight);
                    } else {
                        mRecyclerView.scrollToPositionWithOffset((Integer) mCurrentRecordItem.getTag(R.id.tag_item_index), mCurrentRecordItemHeight);
                    }
                    return;
                }
            }

            // Reached when no comment count is shown or no header has been attached yet.
            mRecyclerView.scrollToPositionWithOffset(0, 0);
        } else if (i == R.id.btn_edit) {
            // The input opens only after isCanReply passes, and the hint is the plain topic-reply
            // hint.
            if (isCanReply()) {
                mCommentView.pop();
                mCommentView.setHint(getString(R.string.hint_forum_comment_input));
            }
        } else if (i == R.id.btn_share) {
            // Debug builds ask the presenter first, and the presenter can answer through canShare.
            // Other builds open the share sheet directly.
            if (AppTools.isDebug()) {
                mPresenter.checkShare();
            } else {
                showShareDialog();
            }
        }
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns 0 when the resource
     * is missing. showReportPopupWindow uses it to convert item positions into window positions.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = this.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_topic;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. initRecyclerView must run before resolveToIntent, because refreshList
        // reads mTopicList and that list is created in initRecyclerView. The station must also be
        // read before both of them.
        super.onCreate(savedInstanceState);
        topicStation = Router.Forum.getTopicStation(getIntent());
        initView();
        mRootView.setOnResizeListener(this);
        mCommentView.setCommentListener(this);
        mPresenter.setView(this);
        initRecyclerView(mRecyclerView);
        mRecyclerView.setRefreshing(true);
        resolveToIntent(topicStation);
        // The ad repository is built here and handed to both the presenter and the adapter.
        // onDestroy releases it.
        adRepository = new ForumTopicRepository(new RemoteDatasource(new ForumApi()));
        mPresenter.setAdRepository(adRepository);
        mForumTopicAdapter.setAdRepository(adRepository);
        // When the station asks for a special comment, the topic is loaded together with that
        // user's comment. Otherwise it is loaded normally with the notification id.
        if (topicStation.getShowSpecialComment()) {
            mPresenter.getTopicWithUserComment(mTopicId, topicStation.getSpecialUid());
        } else {
            mPresenter.getTopic(mTopicId, mNotificationId);
        }
    }

    /**
     * Binds the views the activity drives directly. The four bottom bar buttons go through
     * customClickListener, which leads to onClick(View).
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
        findViewById(R.id.btn_mark).setOnClickListener(customClickListener);
        findViewById(R.id.btn_comment).setOnClickListener(customClickListener);
        findViewById(R.id.btn_edit).setOnClickListener(customClickListener);
        findViewById(R.id.btn_share).setOnClickListener(customClickListener);
    }

    /**
     * If the station carries a ready topic model, it is mapped and rendered at once, before the
     * network load, and the topic id comes from it. Otherwise only the id is taken from the
     * station.
     */
    private void resolveToIntent(TopicStation topicStation) {
        ForumDataTopicModel forumDataTopic = (ForumDataTopicModel) topicStation.getForumDataTopicModel();
        if (forumDataTopic != null) {
            mForumTopicModel = mapper.transform(forumDataTopic);
            refreshList(mForumTopicModel);
            if (mFollowBtn != null && mForumTopicModel != null) {
                // The follow button is hidden when the topic owner is the current forum user.
                if (mForumTopicModel.getOwnerId() == mForumHelper.getForumUserId()) {
                    mFollowBtn.setVisibility(View.GONE);
                } else {
                    mFollowBtn.setVisibility(View.VISIBLE);
                }
            }
            mTopicId = forumDataTopic.getTopicId();

        } else {
            mTopicId = topicStation.getTopicId();
        }
        // The notification id and the source are read in both branches. mFrom decides notification
        // mode in later renders.
        mNotificationId = topicStation.getNotifyId();
        mFrom = topicStation.getFrom();
        LogUtil.d("mGroupName:{},mGroupId:{},mFrom:{}", mGroupName, mGroupId, mFrom);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the forum activity component from the activity and application components, then
        // injects every @Inject field of this activity.
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule()).build();
        mForumActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setTitle(R.string.forum_title_empty);
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
        // The right button's icon depends on whether the default skin is active. Either icon opens
        // the menu for the topic itself (replyId -1).
        if (SkinManager.getInstance().isDefaultSkin()) {
            topBarLayout.addRightImageButton(R.drawable.forum_title_bar_icon_point_black, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> showMenuDialog(ForumTopicActivity.this, -1));
        } else {
            topBarLayout.addRightImageButton(R.drawable.forum_title_bar_icon_point, R.id.ui_topbar_item_rgiht).setOnClickListener(view -> showMenuDialog(ForumTopicActivity.this, -1));
        }
    }

    /**
     * Init recycler view.
     */
    private void initRecyclerView(ViewGroup recyclerView) {
        // Load more starts disabled. addReplyList and refreshReplyList turn it on only when a page
        // arrives full (20 items).
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTopicList = new ArrayList<>();
        mForumTopicAdapter.setOnItemViewClick(this);
        mForumTopicAdapter.setViewCreateListener(this);
        mForumTopicAdapter.setForumRepository(forumRepository);
        mForumTopicAdapter.setAdRepository(adRepository);
        mForumTopicAdapter.setmMultiActionTextviewClickListener(this);
        mForumTopicAdapter.setmMultiActionTextviewClickListener(this);
        mRecyclerView.setAdapter(mForumTopicAdapter);
        View loadMoreView = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, recyclerView, false);
        mForumTopicAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadMoreView));

        mRecyclerView.disenableLoadmore();
        mRecyclerView.setOnRefreshListener(this);

        // Wraps a scroll listener that keeps the floating reply banner and the jump offsets up to
        // date on every scroll.
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Position of the first type-0 item, or 1 when none exists. Once it reaches the
                // first visible position (for example both are 1), the banner is rendered and
                // shown, except in notification mode.
                int topicPosition = mForumTopicAdapter.findPositionByType(0);
                if (topicPosition == -1) {
                    topicPosition = 1;
                }
                int fvi = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (!FROM_NOTIFICATION.equals(mFrom) && (topicPosition <= fvi)) {
                    renderReplyBanner(mForumTopicModel);
                    mReplyBanner.setVisibility(View.VISIBLE);
                } else {
                    mReplyBanner.setVisibility(View.GONE);
                }
                // The header height is recorded only while the header is attached and its bottom
                // is at or below the list top.
                if (mHeadView != null && mHeadView.getParent() != null && (mHeadView.getHeight() + mHeadView.getY() >= 0)) {
                    mHeadHeight = (int) (mHeadView.getY() + mHeadView.getHeight()) > (ScreenUtils.getScreenHeight(ForumTopicActivity.this) / 4) ? (int) mHeadView.getY() : 0;
                }
                if (mCurrentRecordItem != null && mCurrentRecordItem.getParent() != null) {
                    mCurrentRecordItemHeight = (int) mCurrentRecordItem.getY();
                }
            }
        }));

        mRecyclerView.setOnScrollListener(new RefreshRecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only logs the item at the adapter's ad position. The two visible-position
                // lookups have no effect on state.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.findFirstVisibleItemPosition();
                layoutManager.findLastVisibleItemPosition();

                if (mForumTopicAdapter.getList() != null && mForumTopicAdapter.getList().size() > mForumTopicAdapter.adPosition) {
                    ItemModel itemModel = mForumTopicAdapter.getList().get(mForumTopicAdapter.adPosition);
                    LogUtil.d("科大广告位置={}", mForumTopicAdapter.adPosition);
                    LogUtil.d("科大广告数据={}", itemModel);
                    if (itemModel instanceof TopicReplyGDTAdModel) {
                        LogUtil.d("科大广告数据={}", ((TopicReplyGDTAdModel) itemModel).getAdEntity());
                    }
                }
            }
        });


        // Takes the refresh spinner colour from a theme attribute, falling back to black, and
        // recycles the TypedArray after reading it.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        int color = typedArray.getColor(0, Color.BLACK);
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(color);
        typedArray.recycle();
        mAutoLoad = !mConfigRepository.getForumProfile().isOnlyWifiLoadImage();
    }

    /**
     * Order 0 shows the normal order label with a down arrow. Any other order shows the reversed
     * label with an up arrow. Both are hidden when there are no replies.
     */
    public void updateOrderView(ForumTopicModel model) {
        if (model.getReplyCount() > 0) {
            mOrder.setVisibility(View.VISIBLE);
            mNarrow.setVisibility(View.VISIBLE);
            mOrder.setText(model.getOrder() == 0 ? R.string.forum_item_topic_reply_order : R.string.forum_item_topic_reply_order_reverse);
            mNarrow.setImageResource(model.getOrder() == 0 ? R.drawable.forum_arrow_down : R.drawable.forum_arrow_up);
        } else {
            mOrder.setVisibility(View.GONE);
            mNarrow.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the floating banner and the bottom bar count. A total count of 0 or more is used as
     * is. A total of -2 (notification mode) hides the banner. Other negative totals fall back to
     * the reply count. For example, a total of 12345 is above 9999, so both labels show the fixed
     * over-count texts; a total of 37 shows "37".
     */
    public void renderReplyBanner(ForumTopicModel model) {
        if (model.getTotalCount() >= 0) {
            if (model.getTotalCount() > 9999) {
                mReplyCount.setText(R.string.forum_item_topic_reply_over_count);
                mCommentCountTv.setVisibility(View.VISIBLE);
                mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
            } else if (model.getTotalCount() == 0) {
                mCommentCountTv.setVisibility(View.GONE);
            } else {
                mReplyCount.setText(getString(R.string.forum_item_topic_reply_empty_count, model.getTotalCount()));
                mCommentCountTv.setVisibility(View.VISIBLE);
                mCommentCountTv.setText(String.valueOf(model.getTotalCount()));
            }
            mReplyBanner.setVisibility(View.VISIBLE);
        } else {
            if (model.getTotalCount() == -2) {
                mReplyBanner.setVisibility(View.GONE);
            } else {
                mReplyBanner.setVisibility(View.VISIBLE);
                if (model.getReplyCount() > 9999) {
                    mReplyCount.setText(R.string.forum_item_topic_reply_over_count);
                    mCommentCountTv.setVisibility(View.VISIBLE);
                    mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
                } else {
                    if (model.getReplyCount() == 0) {
                        mCommentCountTv.setVisibility(View.GONE);
                    } else {
                        mReplyCount.setText(getString(R.string.forum_item_topic_reply_empty_count, model.getReplyCount()));
                        mCommentCountTv.setVisibility(View.VISIBLE);
                        mCommentCountTv.setText(String.valueOf(model.getReplyCount()));
                    }
                }
            }
        }
        // Same order rule as updateOrderView, applied here so the banner is complete.
        if (model.getReplyCount() > 0) {
            mOrder.setVisibility(View.VISIBLE);
            mNarrow.setVisibility(View.VISIBLE);
            mOrder.setText(model.getOrder() == 0 ? R.string.forum_item_topic_reply_order : R.string.forum_item_topic_reply_order_reverse);
            mNarrow.setImageResource(model.getOrder() == 0 ? R.drawable.forum_arrow_down : R.drawable.forum_arrow_up);
        } else {
            mOrder.setVisibility(View.GONE);
            mNarrow.setVisibility(View.GONE);
        }
        // Tapping the banner's order control goes through click type 6, which asks the presenter
        // to reload.
        mReplyOrder.setOnClickListener(view -> onClick(view, 6));
    }


    /**
     * Jump to forum register activity.
     */
    private void jump2ForumRegisterActivity() {
        // Opens forum registration. isCanReply calls it when the user is not registered.
        Router.Forum.createForumRegisterStation().start(ForumTopicActivity.this);
    }

    @Override
    public void collectTopic(boolean collect) {
        mCollectIcon.setSelected(collect);
        if (collect != mForumTopicModel.isFavor()) {
            showCollectionHintDialog(collect);
            mForumTopicModel.setFavor(collect);
        }
    }

    private void showCollectionHintDialog(boolean collect) {
        TipDialogTools.showTips(this, collect ? R.string.forum_topic_collected : R.string.forum_topic_collect_cancel);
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

    @Override
    public void reportSuccess() {
        ConfirmDialog willJumpDialog = new ConfirmDialog(this);
        willJumpDialog.setMessage(R.string.forum_report_topic_success);
        willJumpDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });
        willJumpDialog.show();
    }

    private void showShareDialog() {
        mForumShare.shareTopic(this, mForumTopicModel, this);
    }

    /**
     * Does nothing until a topic is loaded. The sheet is built once and cached, so the owner check
     * and the replyId captured on the first call stay in use afterwards. The owner gets "delete
     * topic", which passes null to mean the topic; anyone else gets "report".
     */
    public void showMenuDialog(final Context context, final int replyId) {
        if (mForumTopicModel == null) {
            return;
        }
        if (menuDialog == null) {
            BottomSheet.BottomActionSheetBuilder actionSheetBuilder = new BottomSheet.BottomActionSheetBuilder(context);
            if (mForumTopicModel.getOwnerId() == mPresenter.getUserId()) {
                actionSheetBuilder.addAction(R.string.forum_delete_topic, (dialog, which) -> {
                    dialog.dismiss();
                    showDeleteConfirmDialog(null);
                });
            } else {
                actionSheetBuilder.addAction(R.string.forum_report_topic, (dialog, which) -> {
                    dialog.dismiss();
                    showReportDialog(context, replyId);
                });
            }
            menuDialog = actionSheetBuilder.build();
        }
        menuDialog.show();
    }

    public void showReportDialog(final Context context, int replyId) {
        // Rebuilt whenever a different reply id is requested, so each action reports the right
        // target. The first three reasons send the reason text to the presenter right away.
        if (reportDialog == null || reportReplyId != replyId) {
            reportReplyId = replyId;
            reportDialog = new BottomSheet.BottomActionSheetBuilder(this)
                    .setTitle(context.getString(R.string.forum_report_reason))
                    .addAction(R.string.forum_report_reason_1, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.report(replyId, getResources().getString(R.string.forum_report_reason_1));
                    })
                    .addAction(R.string.forum_report_reason_2, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.report(replyId, getResources().getString(R.string.forum_report_reason_2));
                    })
                    .addAction(R.string.forum_report_reason_3, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.report(replyId, getResources().getString(R.string.forum_report_reason_3));
                    })
                    .addAction(R.string.forum_report_reason_other, (dialog, which) -> {
                        dialog.dismiss();
                        // "Other" opens the reply screen with reply type 3 for request code 19. An
                        // OK result from it ends in reportSuccess.
                        Router.Forum.createForumReplyStation().setId(mTopicId).setReplyId(replyId).setReplyType(3).startForResult(ForumTopicActivity.this, 19);
                    }).build();
        }
        reportDialog.show();
    }

    @Override
    public void refreshList(ForumTopicModel topic) {
        // The spinner stops even when the topic is null, so a failed or empty load does not leave
        // it spinning.
        mRecyclerView.setRefreshing(false);
        if (topic == null) {
            return;
        }
        mMenuContainer.setVisibility(View.VISIBLE);
        mForumTopicModel = topic;
        // The topic shows a packet only when the station's topic says one is needed, no packet has
        // been opened here, and the station carries a PacketCountEntity.
        boolean s = topicStation.getForumDataTopicModel() instanceof ForumDataTopicModel ? ((ForumDataTopicModel) topicStation.getForumDataTopicModel()).isNeedShowPacket() : false;
        mForumTopicModel.setHasPacket(s && !hasOpenPacket && topicStation.getPacketCountEntity() instanceof PacketCountEntity);
        if (mFollowBtn != null && mForumTopicModel != null) {
            if (mForumTopicModel.getOwnerId() == mForumHelper.getForumUserId()) {
                mFollowBtn.setVisibility(View.GONE);
            } else {
                mFollowBtn.setVisibility(View.VISIBLE);
            }
        }
        // Notification mode forces the total count to -2, so the banner logic hides the floating
        // banner.
        if (FROM_NOTIFICATION.equals(mFrom)) {
            mForumTopicModel.setTotalCount(-2);
        }
        mForumTopicModel.setOrder(mPresenter.getReplyOrder());
        // Passes the model's own favour state, so no collection tip appears (see collectTopic).
        collectTopic(topic.isFavor());
        // Replaces the old topic at index 0 and leaves the replies after it in place.
        if (mTopicList.size() > 0) {
            mTopicList.remove(0);
        }
        topic.setGroupName(mGroupName);
        mTopicList.add(0, topic);
        LogUtil.d("TimeStr-> {}", topic.getTimeStr());
        mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
        // Same count rule as the banner: use the total when it is 0 or more, otherwise the reply
        // count, with the over-count text above 9999.
        if (topic.getTotalCount() >= 0) {
            if (topic.getTotalCount() > 9999) {
                mCommentCountTv.setVisibility(View.VISIBLE);
                mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
            } else if (topic.getTotalCount() == 0) {
                mCommentCountTv.setVisibility(View.GONE);
            } else {
                mCommentCountTv.setVisibility(View.VISIBLE);
                mCommentCountTv.setText(String.valueOf(topic.getTotalCount()));
            }
        } else {
            if (topic.getReplyCount() > 9999) {
                mCommentCountTv.setVisibility(View.VISIBLE);
                mCommentCountTv.setText(R.string.forum_item_topic_reply_over_count_2);
            } else if (topic.getReplyCount() == 0) {
                mCommentCountTv.setVisibility(View.GONE);
            } else {
                mCommentCountTv.setVisibility(View.VISIBLE);
                mCommentCountTv.setText(String.valueOf(topic.getReplyCount()));
            }
        }
        updateOrderView(mForumTopicModel);
    }

    @Override
    public void addReplyList(List<ItemModel> replyList) {
        if (replyList != null) {
            if (replyList.size() > 0) {
                mTopicList.addAll(replyList);
                mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
            }
            if (replyList.size() < 20) {
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }
        } else {
            mRecyclerView.hideLoadMoreView();
        }
        updateOrderView(mForumTopicModel);
    }

    @Override
    public void refreshReplyList(List<ItemModel> replyList, boolean order) {
        refreshReplyList(replyList, order, FROM_NOTIFICATION.equals(mFrom));
        updateOrderView(mForumTopicModel);
    }

    /**
     * Refresh item models.
     */
    private void refreshReplyList(List<ItemModel> items, final boolean order, boolean isNotifyId) {
        if (items != null && mTopicList.size() > 0) {
            ItemModel topicItem = mTopicList.get(0);
            mTopicList.clear();
            mTopicList.add(topicItem);
            mTopicList.addAll(items);
            if (items.size() < 20) {
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }
        } else {
            mRecyclerView.hideLoadMoreView();
        }
        mForumTopicAdapter.refresh(mTopicList, mAutoLoad, isNotifyId);
        // Waits 100 ms for the adapter to lay out. Then, when order is true and the first type-0
        // item is below the first visible position, the list scrolls to it.
        mRecyclerView.postDelayed(() -> {
            int topicPosition = mForumTopicAdapter.findPositionByType(0);
            if (order && topicPosition > mRecyclerView.getFirstVisiblePosition()) {
                mRecyclerView.scrollToPosition(topicPosition);
            }
        }, 100);
    }

    @Override
    public void addDivider(ItemModel model) {
        LogUtil.d("addDivider", model.getType());
        ((ForumReplyModel) mTopicList.get(mTopicList.size() - 1)).setHasDivider(true);
        mTopicList.add(model);
        mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
        // In notification mode the list also scrolls smoothly to the newly appended item.
        if (FROM_NOTIFICATION.equals(mFrom)) {
            mRecyclerView.smoothScrollToPosition(mTopicList.size() - 1);
        }
    }


    @Override
    public void deleteTopicAd(int position) {
        mForumTopicAdapter.deleteTopicAd(position);
    }

    /**
     * onReplySuccess inserts at 1, right after the topic. The action is marked as an update so
     * backAction returns the topic, and the list scrolls back to that reply.
     */
    private void addReply(ForumReplyModel replyModel, int postion) {
        if (replyModel != null) {
            action = "action_update";
            mTopicList.add(postion, replyModel);
            mForumTopicAdapter.refresh(mTopicList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
            mRecyclerView.scrollToPosition(1);
        }

    }

    @Override
    public void deleteReply(ForumReplyModel deleteData) {
        if (mTopicList != null && mTopicList.contains(deleteData)) {
            mTopicList.remove(deleteData);
            mForumTopicModel.setReplyCount(mForumTopicModel.getReplyCount() - 1);
            mForumTopicAdapter.notifyDataChanged(mTopicList, false);
            action = "action_update";
            TipDialogTools.showOk(this, R.string.forum_delete_success, 1000L);
        }

    }

    @Override
    public void refreshFail() {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void deleteTopicSuccess() {
        action = "action_delete";
        TipDialogTools.showOk(this, R.string.forum_delete_success, 1500, dialogInterface -> {
            if (mForumTopicModel != null) {
                EventBus.postMain(TopicDeleteEvent.class).topicDeleteSuccess(mForumTopicModel.getTopicId());
            }
            backAction();
        });
    }

    @Override
    public void refreshNotificationReplyList(List<ForumReplyModel> list) {
        mNotificationId = -1;
        refreshReplyList(new ArrayList<>(list), true);
    }

    @Override
    public void onClick(View view, int type) {
        LogUtil.d("view:{} type:{}", view, type);
        switch (type) {
            case 0: // group name
                Router.Forum.createForumGroupDetailStation().setGroupId(mGroupId).start(this);
                break;
            case 1: // image preview
                LogUtil.d("CLICK_TYPE_IMAGE_PREVIEW");
                int position = (Integer) view.getTag();
                mPresenter.previewImage(position);
                break;
            case 2: // text ad clicked
                if (view.getTag(R.id.id_data) instanceof TopicReplyAdModel) {
                    TopicReplyAdModel adModel = (TopicReplyAdModel) view.getTag(R.id.id_data);
                    // Only reports the click through an ad event. The landing URL is read here
                    // just for logging.
                    if (adModel.getAdEntity() != null && adModel.getAdEntity().getEffect() != null && adModel.getAdEntity().getEffect() != null) {
                        String url = adModel.getAdEntity().getEffect().getLandingUrl();
                        EventBus.postMain(AdReportEvent.class).onAdClickAction(this, adModel.getAdEntity());
                        LogUtil.d("ad jump url = {} ", url);
                    }
                }
                break;
            case 3: // ad deleted
                // Each ad kind is removed from the list first: by the index tag when it has one,
                // or by model for topic recommends. The server delete that follows ignores its
                // result. The last kind is removed only from the list, with no server call.
                Object item = view.getTag(R.id.id_data);
                if (item instanceof TopicReplyAdModel) {
                    TopicReplyAdModel adModel = (TopicReplyAdModel) item;
                    if (view.getTag(R.id.tag_item_index) instanceof Integer) {
                        deleteTopicAd((Integer) view.getTag(R.id.tag_item_index));
                    }
                    adRepository.deleteAd(adModel.getAdEntity(), new DefaultSubscriber<>());
                } else if (item instanceof ForumTopicAdModel) {
                    ForumTopicAdModel adModel = (ForumTopicAdModel) item;
                    if (view.getTag(R.id.tag_item_index) instanceof Integer) {
                        deleteTopicAd((Integer) view.getTag(R.id.tag_item_index));
                    }
                    adRepository.deleteAd(adModel.getAdInfo(), new DefaultSubscriber<>());
                } else if (item instanceof ForumTopicRecommendModel) {
                    ForumTopicRecommendModel adModel = (ForumTopicRecommendModel) item;
                    mForumTopicAdapter.removeTopicRecommendAd(adModel);
                    adRepository.deleteAd(adModel.getAdEntity(), new DefaultSubscriber<>());
                } else if (item instanceof TopicReplyGDTAdModel) {
                    TopicReplyGDTAdModel adModel = (TopicReplyGDTAdModel) item;
                    if (view.getTag(R.id.tag_item_index) instanceof Integer) {
                        deleteTopicAd((Integer) view.getTag(R.id.tag_item_index));
                    }
                }
                break;
            case 4: // reply button
                Router.Forum.createForumRepliesStation().setTopicId(mTopicId).start(this);
                break;
            case 5: // reply layout
                showReportPopupWindow(view);
                break;
            case 6: // reply order
                mPresenter.getFeedSdkConfig(mTopicId, true, true);
                break;
            case 7: // comment
                // Records the bottom of the commented item so that onInputPop can scroll it above
                // the keyboard after the input opens.
                View commentedItem = (View) view.getTag(R.id.tag_item_view);
                if (commentedItem != null) {
                    mScrollTargetHeight = (int) (commentedItem.getY() + commentedItem.getHeight());
                }
                comment((ForumReplyModel) view.getTag());
                break;
            case 8: // report
                showReportDialog(this, ((ForumReplyModel) view.getTag()).getReplyId());
                break;
            case 9: // delete
                showDeleteConfirmDialog((ForumReplyModel) view.getTag());
                break;
            case 10: // set autoload
                LogUtil.d("CLICK_TYPE_SET_AUTOLOAD");
                refreshReplyList(null, false);
                break;
            case 13: // reload
                onRefresh();
                break;
            case 14: // user
                // Uses the reply's owner when the tap came from a reply, otherwise the topic
                // owner. Request code 22 lets onActivityResult sync the follow state on return.
                int userId = view.getTag(R.id.id_data) instanceof ForumReplyModel ? ((ForumReplyModel) view.getTag(R.id.id_data)).getOwnerId() : mForumTopicModel.getOwnerId();
                Router.Forum.createForumUserStation().setUserId(userId).startForResult(this, 22);
                break;
            case 15: // follow
                // The follow button stays disabled and blank, with its progress view shown, until
                // onFollowSucceed or setFollowStatus. The request asks for the opposite of the
                // current selected state.
                if (view instanceof TextView) {
                    mFollowBtn = (TextView) view;
                    mFollowBtn.setClickable(false);
                    mFollowBtn.setText("");
                    mFollowProgressView.setVisibility(View.VISIBLE);
                    mPresenter.followUser(mForumTopicModel.getOwnerId(), !view.isSelected());
                }
                break;
            case 16: // topic recommend
                if (view.getTag() != null && view.getTag() instanceof ForumTopicRecommendModel) {
                    int topicId = ((ForumTopicRecommendModel) view.getTag()).getTopicRecommend().getId();
                    Router.Forum.createTopicStation().setTopicId(topicId).start(this);
                }
                break;
            case 17: // packet icon
                // The station's packet entity is checked again after it is read, and the packet
                // dialog opens only for a PacketCountEntity.
                if (topicStation.getPacketCountEntity() instanceof PacketCountEntity) {
                    Parcelable entity = topicStation.getPacketCountEntity();
                    if (entity instanceof PacketCountEntity) {
                        showPacketDialog((PacketCountEntity) entity);
                    }
                }
                break;
            default:
                break;
        }

    }

    private void showPacketDialog(PacketCountEntity entity) {
        // Builds a type-3 packet dialog from the entity's explain and supplement texts. Pressing
        // its action asks the ad repository to open the packet.
        new PacketDialog.CanOpenPacketBuilder(this)
                .setType(3)
                .explain(entity.getExplain())
                .title(entity.getSupplement())
                .setActionListener(new PacketDialogBuilder.ActionListener() {
                    @Override
                    public void onAction(PacketDialog dialog) {
                        adRepository.openPacket(new DefaultSubscriber<PacketEntity>() {
                            @Override
                            public void onNext(PacketEntity packetEntity) {
                                super.onNext(packetEntity);
                                // A successful open marks the packet as opened and shows the
                                // result title and amount. Dismissing the dialog clears the
                                // topic's packet flag and redraws item 0 on the main thread.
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
                                // A failed open closes the dialog without marking the packet as
                                // opened.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .create()
                .show();
    }

    public void showDeleteConfirmDialog(final ForumReplyModel deleteData) {
        // The dialog is created once, but its listener is replaced on every call so that it acts
        // on the current deleteData. Null deletes the whole topic; a reply model deletes only that
        // reply. Both cases show the same message.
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
                if (deleteData == null) {
                    mPresenter.deleteTopic(mForumTopicModel.getTopicId());
                } else {
                    mPresenter.deleteReply(deleteData);
                }
            }
        });
        mTipDialog.setMessage(R.string.forum_confirm_dialog_title_delete_topic);
        mTipDialog.show();
    }

    /**
     * The parameter is the reply being answered. It is stored as the input's tag so onSendClick
     * can read its reply id. Null means a reply to the topic.
     */
    private void comment(ForumReplyModel deleteData) {
        if (isCanReply()) {
            mCommentView.setTag(deleteData);
            if (deleteData != null) {
                mCommentView.setHint(getString(R.string.hint_forum_comment_reply, deleteData.getName()));
            } else
                mCommentView.setHint(getString(R.string.hint_forum_comment_input));
            mCommentView.pop();
        }
    }

    /**
     * Checks run in order: the user has a lover, is registered, and has waited out the reply level
     * time. The first failing check shows its tip or opens registration, and the method returns
     * false.
     */
    private boolean isCanReply() {
        boolean canReply = false;
        if (!mForumHelper.isHasLover()) {
            TipDialogTools.showError(this, R.string.forum_profile_no_lover_tips, 1500);
        } else if (!mForumHelper.isRegister()) {
            jump2ForumRegisterActivity();
        } else if (!mForumHelper.isCan(mForumHelper.getReplyLevelSeconds())) {
            mForumHelper.showTipDialog(getContext(), mForumHelper.getReplyLevelSeconds(), ForumHelper.TYPE_REPLY);
        } else {
            canReply = true;
        }
        return canReply;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than OK are ignored. 19 and 20 confirm a report. 22 applies the follow
        // state returned from the user page, but only when that user owns this topic; a missing
        // user_id defaults to 0.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case 19:
            case 20:
                reportSuccess();
                break;
            case 22:
                if (mForumTopicModel.getOwnerId() == data.getIntExtra("user_id", 0)) {
                    setFollowStatus(data.getBooleanExtra("is_followed", false));
                }
                break;
            default:
                break;
        }
    }

    private void showReportPopupWindow(View view) {

        // Only one popup is shown at a time, and a new one is inflated for each tap.
        if (reportPopupWindow != null && reportPopupWindow.isShowing()) {
            return;
        }
        View rootView = LayoutInflater.from(this).inflate(R.layout.popupwindow_topic_report, null);
        reportPopupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LogUtil.d("view location {} {} ", view.getTop(), view.getHeight());
        reportPopupWindow.setTouchable(true);
        reportPopupWindow.setOutsideTouchable(true);
        reportPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ForumReplyModel replyModel = (ForumReplyModel) view.getTag();
        LinearLayout reportLayout = rootView.findViewById(R.id.ll_forum_topic_report);
        LinearLayout deleteLayout = rootView.findViewById(R.id.ll_forum_topic_report_delete);
        // Owners see delete, anyone else sees report, and everyone sees reply. Each row closes the
        // popup and sends its tagged reply to click types 9, 8 or 7. The reply row also carries
        // the item view for type 7.
        if (replyModel.getOwnerId() == mPresenter.getUserId()) {
            reportLayout.setVisibility(View.GONE);
            deleteLayout.setTag(replyModel);
            deleteLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportPopupWindow.dismiss();
                    ForumTopicActivity.this.onClick(v, 9);
                }
            });
        } else {
            deleteLayout.setVisibility(View.GONE);
            reportLayout.setTag(replyModel);
            reportLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportPopupWindow.dismiss();
                    ForumTopicActivity.this.onClick(v, 8);
                }
            });
        }
        LinearLayout replyLayout = rootView.findViewById(R.id.ll_forum_topic_report_reply);
        replyLayout.setTag(replyModel);
        replyLayout.setTag(R.id.tag_item_view, view);
        replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportPopupWindow.dismiss();
                ForumTopicActivity.this.onClick(v, 7);
            }
        });

        // y estimates the window position of the item's centre. minHeight is where content starts
        // below the status bar, title bar and banner. For example, with status 60, title 120 and
        // banner 100, minHeight is 280 and arrowHeight is 192 px at density 3. y 200 places the
        // popup at 290 with the up arrow. y 400 places it at the item centre plus the arrow
        // height. y 1000 places it at the item centre. Larger values anchor it near the list
        // bottom.
        int y = view.getTop() + view.getHeight() / 2 + topBarLayout.getHeight() + getStatusBarHeight();
        int minHeight = getStatusBarHeight() + topBarLayout.getHeight() + mReplyBanner.getHeight();
        int arrowHeight = ScreenUtils.dip2px(view.getContext(), 64);
        if (y < minHeight) {
            rootView.findViewById(R.id.iv_forum_topic_report_arrow_up).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_forum_topic_report_arrow_down).setVisibility(View.GONE);
            reportPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, minHeight + 10);
            LogUtil.d("showReportPopupWindow {} ,replyContainer.getHeight():{}", 1, replyLayout.getHeight());
        } else if (minHeight + arrowHeight > y && y > minHeight) {
            rootView.findViewById(R.id.iv_forum_topic_report_arrow_up).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.iv_forum_topic_report_arrow_down).setVisibility(View.GONE);
            reportPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, view.getTop() + view.getHeight() / 2 + arrowHeight);
            LogUtil.d("showReportPopupWindow {} ", 2);
        } else if (ScreenUtils.getScreenHeight(view.getContext()) - mMenuContainer.getHeight() > y && y > arrowHeight + minHeight) {
            reportPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, view.getTop() + view.getHeight() / 2);
            LogUtil.d("showReportPopupWindow {} ", 3);
        } else {
            reportPopupWindow.showAtLocation(mRecyclerView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, mRecyclerView.getHeight() - 10);
            LogUtil.d("showReportPopupWindow {} ", 4);
        }
    }

    @Override
    public void setFollowStatus(boolean followed) {
        if (mFollowBtn != null) {
            mFollowBtn.setSelected(followed);
            mFollowBtn.setText(followed ? R.string.already_followed : R.string.follow);
            mFollowBtn.setClickable(true);
        }
    }

    @Override
    public void onLoadMore() {
        mPresenter.getFeedSdkConfig(mTopicId, false, false);
    }

    @Override
    public void onRefresh() {
        mFrom = "";
        mPresenter.getTopic(mTopicId, mNotificationId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mCommentView.getVisibility() == View.VISIBLE) {
            mCommentView.dismiss();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onLongClick(View view, int type) {

    }

    private void backAction() {
        // The result is always OK. The mapped topic is added only after an update or delete. The
        // owner id and follow state are added whenever a topic is loaded. The topic id is added
        // when a packet was opened.
        Intent intent = new Intent();
        if (!StringUtils.isEmpty(action)) {
            intent.putExtra("extra_topic", new ForumDataMapper().transform(mForumTopicModel));
            if (mForumTopicModel != null) {
                intent.putExtra("user_id", mForumTopicModel.getOwnerId());
                if (mFollowBtn != null) {
                    intent.putExtra("is_followed", mFollowBtn.isSelected());
                }
            }
        }
        if (mForumTopicModel != null) {
            intent.putExtra("user_id", mForumTopicModel.getOwnerId());
            if (mFollowBtn != null) {
                intent.putExtra("is_followed", mFollowBtn.isSelected());
            }
        }
        if (hasOpenPacket && mForumTopicModel != null) {
            intent.putExtra("extra_topic_id", mForumTopicModel.getTopicId());
        }
        setResult(Activity.RESULT_OK, intent);
        back();
    }


    @Override
    public void onShareStart(String platform) {
        LogUtil.d("onShareStart:{}", platform);
        int shareType = 0;
        if (!platform.equals("sinawb")) {
            showLoading(true);
        }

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

    /**
     * Overload with a cancel flag, used by share start. The public no-argument form comes from the
     * view interface.
     */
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
        TipDialogTools.showError(this, message, 1500L);
    }

    @Override
    public void onReplySuccess(final ForumReplyModel model) {
        mForumTopicModel.setReplyCount(mForumTopicModel.getReplyCount() + 1);
        renderReplyBanner(mForumTopicModel);
        addReply(model, 1);
        AppTools.mainHandler().postDelayed(() -> AndroidUtils.showToast(this, -1 != model.getReplyToId() ? R.string.forum_reply_comment_success : R.string.forum_reply_topic_success), 500);
    }

    @Override
    public void onReplyFail(String msg) {
        showError(StringUtils.isEmpty(msg) ? getString(R.string.forum_post_error) : msg);
    }

    @Override
    public void onFollowSucceed(boolean isFollowed) {
        if (mFollowBtn != null) {
            setFollowStatus(isFollowed);
            mFollowProgressView.setVisibility(View.GONE);
            AndroidUtils.showToast(this, isFollowed ? R.string.follow_succeed : R.string.unfollow_succeed);
        }
    }

    @Override
    public void insertTopicRecommend(List<ForumTopicRecommendModel> forumTopicRecommendModEntities) {
        mForumTopicAdapter.insertOrUpdateTopicRecommend(forumTopicRecommendModEntities);
    }

    @Override
    public void canShare() {
        showShareDialog();
    }


    @Override
    public void onTextClick(View view, InputObject inputObject) {
        String protocol = String.valueOf(inputObject.getInputObject());
        LogUtil.d("protocol = {}", protocol);
        ForumUtils.jumpToActivityByProtocol(this, protocol);
    }

    @Override
    public void onShowRankCount(ForumReviewRankEntity entity) {

    }

    @Override
    public void onInputDismiss() {
        mCommentView.clearContent();
        mCommentView.setTag(null);
    }

    @Override
    public void onSendClick(String text, boolean isTips) {
        int replyId = -1;
        if (mCommentView.getTag() != null && mCommentView.getTag() instanceof ForumReplyModel) {
            replyId = ((ForumReplyModel) mCommentView.getTag()).getReplyId();
        }
        mPresenter.postReplyTopicOrUser(mTopicId, text, replyId, isTips ? mForumHelper.getForumLoverId() : -1);
    }

    @Override
    public void onInputPop(int imeHeight) {
        if (mScrollTargetHeight != 0) {
            int targetOffset = imeHeight + mScrollTargetHeight - mRecyclerView.getHeight() - mMenuContainer.getHeight();
            mRecyclerView.smoothScrollBy(0, targetOffset);
            mScrollTargetHeight = 0;
        }
    }

    @Override
    public void onSoftPop(int imeHeight) {
        mCommentView.adjustInputHeight(imeHeight);
    }

    @Override
    public void onSoftClose(int imeHeight) {
        mCommentView.onInputDismiss();
    }

    @Override
    public void onSoftChangeHeight(int imeHeight) {
        mCommentView.adjustInputHeight(imeHeight);
    }

    @Override
    public void onAttachContentItem(View view) {
        mHeadView = view;
    }

    @Override
    public void onCreateFollowBtn(TextView view, View progressView) {
        mFollowBtn = view;
        mFollowProgressView = progressView;
        if (mForumTopicModel != null) {
            if (mForumTopicModel.getOwnerId() == mForumHelper.getForumUserId()) {
                view.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view.setClickable(false);
            }
        }
    }

    @Override
    public void onAttachCommentItem(View view, int index) {
        if (mHeadView == null || mHeadView.getParent() == null || mHeadView.getY() + mHeadView.getHeight() <= 0) {

            view.setTag(R.id.tag_item_index, index);
            mCurrentRecordItem = view;
        }
    }

    @Override
    public void onViewAttachedToWindowPosition(ForumTopicAdapter adapter, List<ItemModel> topicList, int position) {
        LogUtil.d("adapter:{} list:{} position:{}", adapter, topicList, position);
        boolean needNotifyAd = false;
        List<Integer> requestAdList = AdConfigManager.getInstance().getConfig().getSite().getForumReply();
        TopicReplyAdModel nextAdModel = null;
        // When the attached position equals the first configured reply position, the following
        // preload slots are checked. The counter is increased before each check, so first 5 with
        // preload 3 checks 6, 7 and 8. The last fetch wins.
        if (requestAdList != null && !requestAdList.isEmpty() && requestAdList.get(0) == position) {
            // preload the ad slots following the first configured reply position
            for (int i = requestAdList.get(0); i < requestAdList.get(0) + AdConfigManager.getInstance().getConfig().getPreLoadPosition(); ) {
                ++i;
                if (i > 0 && adapter.getAdapterItemCount() > i && topicList != null && topicList.size() > i && topicList.get(i) instanceof TopicReplyAdModel) {
                    TopicReplyAdModel model = (TopicReplyAdModel) topicList.get(i);
                    if (model.getSite() != 0 && model.getAdEntity() == null) {
                        nextAdModel = mPresenter.getAdFromRemote(model.getSite());
                    }
                }
            }
        }
        // Also checks the single slot that is preload positions ahead of the attached item.
        if (position + AdConfigManager.getInstance().getConfig().getPreLoadPosition() > 0 && adapter.getAdapterItemCount() > position + AdConfigManager.getInstance().getConfig().getPreLoadPosition() &&
                topicList != null && topicList.size() > position + AdConfigManager.getInstance().getConfig().getPreLoadPosition() && topicList.get(position + AdConfigManager.getInstance().getConfig().getPreLoadPosition()) instanceof TopicReplyAdModel) {
            TopicReplyAdModel model = (TopicReplyAdModel) topicList.get(position + AdConfigManager.getInstance().getConfig().getPreLoadPosition());
            if (model.getSite() != 0 && model.getAdEntity() == null) {
                nextAdModel = mPresenter.getAdFromRemote(model.getSite());
            }
        }
        // Falls back to a cached ad when nothing was fetched.
        if (nextAdModel == null) {
            nextAdModel = mPresenter.getAdFromCache();
        }
        if (nextAdModel != null && nextAdModel.getAdEntity() != null && topicList != null) {
            // Gives the ad to the first type-8 topic ad at or after this position that has no ad
            // info. The cache is told it was used, and the whole adapter is refreshed.
            for (int i = position; i < topicList.size(); i++) {
                ItemModel itemModel = topicList.get(i);
                if (itemModel.getType() == 8 && itemModel instanceof ForumTopicAdModel) {
                    ForumTopicAdModel topicAdModel = (ForumTopicAdModel) itemModel;
                    if (topicAdModel.getAdInfo() == null) {
                        topicAdModel.setAdInfo(nextAdModel.getAdEntity());
                        mPresenter.onCacheAdAttached();
                        needNotifyAd = true;
                        break;
                    }
                }
            }

            if (needNotifyAd) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public Context getContext() {
        return this;
    }
}
