/*
 * Shows one forum event and its replies in a pull-to-refresh list, with join and share buttons
 * under it. onCreate gives the presenter this view, binds the views, sets up the list and reads
 * the event id, notification id and source from the intent before asking the presenter for the
 * event. The presenter answers through the ForumEventView callbacks, which all edit the shared
 * mEventList and hand it back to the adapter. That list keeps the event at index 0, with replies
 * and dividers after it. Results from the reply, report and replies screens come back through
 * onActivityResult, and the back key returns the updated event when replies were added or deleted.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumEventDetailStation;
import com.dorrotro.common.tools.SPTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.DividerItemModel;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ForumTopicModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.model.mapper.ForumDataMapper;
import com.ixvirio.app.feature.forum.presenter.ForumEventDetailPresenter;
import com.ixvirio.app.feature.forum.utils.ForumHelper;
import com.ixvirio.app.feature.forum.utils.ForumShare;
import com.ixvirio.app.feature.forum.utils.ForumUtils;
import com.ixvirio.app.feature.forum.view.ForumEventView;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.share.PlatformShareActionListener;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.ui.component.view.textview.InputObject;
import com.ixvirio.app.ui.component.view.textview.MultiActionTextViewClickListener;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view, the click target for adapter items, the refresh and load-more
 * listener, the handler for links in item text and the receiver of share results.
 */
public class ForumEventDetailActivity extends ForumBaseActivity
        implements
        ForumEventView,    //活动View
        ForumTopicAdapter.OnItemViewClick, //ItemView 事件ForumItemView
        RefreshRecyclerView.OnRefreshListener, //刷新监听
        MultiActionTextViewClickListener, //自定义TextView监听
        PlatformShareActionListener, View.OnClickListener {

    /**
     * When mFrom equals this value, every adapter refresh gets true as its last flag and
     * addDivider scrolls to the newly added divider.
     */
    private static final String FROM_NOTIFICATION = "ForumNotificationActivity";

    @Inject
    protected ForumShare mForumShare;

    @Inject
    protected ForumSettingRepository mConfigRepository;

    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    @Inject
    protected ForumEventDetailPresenter mPresenter;

    @Inject
    protected ForumHelper mForumHelper;
    @Inject
    protected ForumTopicAdapter mForumEventAdapter;

    private ForumActivityComponent mForumActivityComponent;

    /**
     * The event from the latest refreshList. It is used for sharing, for the reply count and for
     * the back result, and stays null until the first event arrives.
     */
    private ForumTopicModel mForumEventModel;
    private RefreshRecyclerView mRecyclerView;
    private LinearLayout mMenuContainer;
    /**
     * Created in initRecyclerView and handed to the adapter on each refresh. Index 0 is the event,
     * and replies and dividers follow it.
     */
    private List<ItemModel> mEventList;
    /**
     * Replaced by the id read from the intent before the first request.
     */
    private int mEventId = 1;
    /**
     * -1 means no notification. The intent's value is sent with the first getEvent, while
     * pull-to-refresh always sends -1.
     */
    private int mNotificationId = -1;
    /**
     * Turned off when the forum profile limits image loading to Wi-Fi. It is passed to every
     * adapter refresh.
     */
    private boolean mAutoLoad = true;//默认自动加载

    /**
     * Built once, on first use. Its actions read mReportReplyId when they are clicked, so that
     * field is set before each show.
     */
    private BottomSheet reportDialog;
    private int mReportReplyId;

    private TextView mJoin;
    private ImageView mJoinIcon;
    private RelativeLayout mJoinContainer;
    /**
     * Set to "action_update" when a reply is added or deleted. Any non-empty value makes
     * backAction return the event to the caller.
     */
    private String action;
    /**
     * Supplied by the presenter and forwarded to the replies screen opened by item type 12.
     */
    private ArrayList<Integer> mHotReplyIds;

    /**
     * Created once and reused. showDeleteConfirmDialog replaces its listener on every call.
     */
    private ConfirmDialog mTipDialog;

    /**
     * Request code for the replies screen. Its result carries hot reply ids for the adapter.
     */
    private static final int REPLIESACTIVITY = 2;
    /**
     * Source of the launch, from the intent. onRefresh empties it, so notification handling only
     * lasts until the first pull-to-refresh.
     */
    private String mFrom;

    @Override
    public void onClick(View v) {
        // Only the join and share containers send clicks here. List items use the two-argument
        // onClick.
        int id = v.getId();
        if (id == R.id.rl_forum_event_join) {
            join();
        } else if (id == R.id.rl_forum_event_share) {
            showShareDialog();
        }
    }

    /**
     * 加入活动
     */
    private void join() {
        // The checks run in order: a missing lover shows an error for 1.5 seconds, an unregistered
        // user goes to registration, and only then is the reply level time checked.
        if (!mForumHelper.isHasLover()) {
            TipDialogTools.showError(this, R.string.forum_profile_no_lover_tips, 1500);
        } else if (!mForumHelper.isRegister()) {
            jump2ForumRegisterActivity();
        } else {
            // When isCan rejects the helper's event reply seconds, the helper shows its own tip
            // dialog instead of opening the reply screen.
            if (!mForumHelper.isCan(mForumHelper.getEventReplyLevelSeconds())) {
                mForumHelper.showTipDialog(getContext(), mForumHelper.getEventReplyLevelSeconds(), ForumHelper.TYPE_EVENT_REPLY);
            } else {
                jump2ReplyActivity();
            }
        }
    }


    private void showShareDialog() {
        // Passing this as the listener routes the onShareStart, onShareComplete, onShareError and
        // onShareCancel callbacks back to this activity.
        mForumShare.shareEvent(this, mForumEventModel, this);
    }

    private void jump2ReplyActivity() {
        // Reply type 1 with request code 19. The returned reply is inserted by case 19 of
        // onActivityResult.
        Router.Forum
                .createForumReplyStation()
                .setReplyType(1)
                .setId(mEventId)
                .startForResult(this, 19);

    }

    private void jump2ForumRegisterActivity() {
        Router.Forum
                .createForumRegisterStation()
                .start(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_event_detail;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter gets its view before any request, so its callbacks have a target.
        mPresenter.setView(this);
        // Views must be found first, because initRecyclerView works on mRecyclerView.
        initView();

        initRecyclerView(mRecyclerView);
        mRecyclerView.setRefreshing(true);
        // The intent is read before getEvent, so the request carries the intent's ids and not the
        // defaults 1 and -1.
        resolveToIntent(getIntent());
        LogUtil.d("mEventId {} ", mEventId);
        mPresenter.getEvent(mEventId, mNotificationId);
    }

    private void initView() {
        mMenuContainer = findViewById(R.id.ll_forum_event_menu_container);
        mRecyclerView = findViewById(R.id.forum_list_swipeRefreshLayout);
        mJoin = findViewById(R.id.tv_forum_event_join);
        mJoinIcon = findViewById(R.id.iv_forum_event_join);
        mJoinContainer = findViewById(R.id.rl_forum_event_join);
        mJoinContainer.setOnClickListener(this);
        findViewById(R.id.rl_forum_event_share).setOnClickListener(this);
    }

    private void resolveToIntent(Intent intent) {
        // A station with a URI supplies only the event id. Otherwise the notification id and
        // source are also read, and the scan time is checked.
        ForumEventDetailStation station = Router.Forum.getForumEventDetailStation(intent);
        if (station.getUri() != null) {
            mEventId = station.getEventId();
        } else {
            mEventId = station.getEventId();
            mNotificationId = station.getNotificationId();
            mFrom = station.getFrom();
            // The stored last scan time, defaulting to -1, is passed as endTs. When nothing is
            // stored, the endTs > 0 test fails and nothing is written.
            dealWithRedScanTime(station.getEventStartTs(), SPTools.getUserSP().getLong("forum_long_has_event_last_scan_ts", -1));
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();

        // Combines the activity module, the application component and a new forum module into one
        // component for this screen.
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();
        mForumActivityComponent.inject(this);
    }

    /**
     * The viewGroup argument only serves as the parent for inflating the load-more view. The list
     * itself is always mRecyclerView.
     */
    private void initRecyclerView(ViewGroup viewGroup) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every list callback below relies on this list existing, so this method runs before the
        // first presenter request.
        mEventList = new ArrayList<>();
        mForumEventAdapter.setOnItemViewClick(this);
        mForumEventAdapter.setmMultiActionTextviewClickListener(this);
        mRecyclerView.setAdapter(mForumEventAdapter);
        // Inflating with the parent but without attaching gives the load-more view proper layout
        // params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_forum_loadmore_progress, viewGroup, false);
        mForumEventAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(view));
        // Load-more stays off until addReplyList receives a full page.
        mRecyclerView.disenableLoadmore();
        mRecyclerView.setOnRefreshListener(this);
        // Pauses image loading while the list scrolls.
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, null));

        // Reads the refresh spinner color from the theme, falling back to black. The TypedArray is
        // recycled once the color is read.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(typedArray.getColor(0, Color.BLACK));
        typedArray.recycle();
        mAutoLoad = mConfigRepository.getForumProfile().isOnlyWifiLoadImage() ? false : true;
    }


    @Override
    public void onClick(View v, int type) {
        switch (type) {
            case 11:
                //点赞
                ForumReplyModel forumReplyModel = (ForumReplyModel) v.getTag();
                mPresenter.favor(forumReplyModel);
                break;

            case 5:
                //更多
                showReportPopupWindow(v);
                break;
            case 8:
                //举报
                ForumReplyModel deleteData = (ForumReplyModel) v.getTag();
                showReportDialog(this, deleteData.getReplyId());
                break;
            case 9:
                //删除
                ForumReplyModel deleteModel = (ForumReplyModel) v.getTag();
                showDeleteConfirmDialog(deleteModel);
                break;
            case 12:
                Router.Forum
                        .createForumRepliesStation()
                        .setEventId(mEventId)
                        .setHotReplyIds(mHotReplyIds)
                        .startForResult(this, REPLIESACTIVITY);
                break;
            case 10:
                // A null list skips the rebuild in refreshReplyList: it hides the load-more view
                // and re-renders the current list.
                refreshReplyList(null);
                break;
            case 13:
                // Type 13 runs the same full reload as a pull-to-refresh.
                onRefresh();
                break;
        }
    }


    @Override
    public void onLongClick(View v, int type) {

    }

    public void showDeleteConfirmDialog(final ForumReplyModel deleteData) {

        // The dialog is created once. Its listener is set again on every call, so confirming
        // deletes the reply passed most recently.
        if (mTipDialog == null) {
            mTipDialog = new ConfirmDialog(this);
            mTipDialog.hasCancelButton();
            mTipDialog.setCancelText(getString(R.string.cancel));
            mTipDialog.setConfirmText(getString(R.string.confirm));
        }
        mTipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                mPresenter.deleteReply(deleteData);
            }
        });
        mTipDialog.setMessage(R.string.forum_confirm_dialog_title_delete_topic);
        mTipDialog.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle callback is forwarded to the presenter method of the same stage.
        mPresenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resume();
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                // Code 20 shows the report success dialog.
                case 20://举报
                    reportSuccess();
                    break;
                case 19: {
                    // Request code 19 also returns here from the "other" report reason screen
                    // opened in showReportDialog; that result carries no reply.
                    if (data == null) {
                        reportSuccess();
                        break;
                    }
                    // Index 0 of mEventList holds the event and the hot replies follow it, so a
                    // new reply goes right after them. For example, with 3 hot replies it lands at
                    // index 4.
                    ForumReplyModel forumReplyModel = (ForumReplyModel) data.getParcelableExtra("extra_reply");
                    int index = mPresenter.getHotReplyCount();
                    LogUtil.d("forumReplyModel.getAvatar: {},hotReplyCount{} ", forumReplyModel.getAvatar(), index);
                    mForumEventModel.setTotalCount(mForumEventModel.getTotalCount() + 1);
                    addReply(forumReplyModel, index + 1);
                }
                break;
                case REPLIESACTIVITY: {
                    // Expects the replies screen to return extras with the hot reply id list.
                    // Those ids go to the same adapter refresh overload used after a favor.
                    Bundle bundle = data.getExtras();
                    ArrayList<Integer> hotReplyIds = bundle.getIntegerArrayList("extra_event_hot_reply_ids");
                    LogUtil.d("hotReplyIds.size() {} ", hotReplyIds.size());
                    mForumEventAdapter.refresh(hotReplyIds);
                    break;
                }
            }
        }
    }


    @Override
    public void onLoadMore() {
        // Asks the presenter for the next page of replies, which arrives through addReplyList.
        mPresenter.getReply(false, false);
    }

    @Override
    public void onRefresh() {
        // Clearing mFrom ends notification mode, and -1 asks for the event without a notification.
        mFrom = "";
        mPresenter.getEvent(mEventId, -1);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key is consumed here so a result can be set before leaving.
            case KeyEvent.KEYCODE_BACK:
                backAction();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void backAction() {
        // The event is only mapped and returned as "extra_topic" after a reply was added or
        // deleted in this screen.
        if (!StringUtils.isEmpty(action)) {
            Intent intent = new Intent();
            intent.putExtra("extra_topic", new ForumDataMapper().transform(mForumEventModel));
            setResult(RESULT_OK, intent);
        }
        back();
    }


    private void showReportPopupWindow(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_topic_report, null);
        // The popup is focusable. A background drawable together with outside touch lets a tap
        // outside close it.
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        LogUtil.d("view location {} {} ", v.getTop(), v.getHeight());
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        ForumReplyModel forumReplyModel = (ForumReplyModel) v.getTag();

        LinearLayout deleteLayout = view.findViewById(R.id.ll_forum_topic_report_delete);
        LinearLayout reportLayout = view.findViewById(R.id.ll_forum_topic_report);

        LinearLayout replyLayout = view.findViewById(R.id.ll_forum_topic_report_reply);
        // The reply row is always hidden on this screen. Only delete or report is shown.
        replyLayout.setVisibility(View.GONE);

        // The owner of the reply sees only delete. Anyone else sees only report.
        if (forumReplyModel.getOwnerId() == mForumHelper.getForumUserId() ) {
            reportLayout.setVisibility(View.GONE);
            deleteLayout.setTag(forumReplyModel);
            // The row carries the reply as its tag and goes through the same onClick path as
            // adapter items, with types 9 and 8.
            deleteLayout.setOnClickListener(deleteRow -> {
                onClick(deleteRow, 9);
                popupWindow.dismiss();
            });
        } else {
            deleteLayout.setVisibility(View.GONE);
            reportLayout.setTag(forumReplyModel);
            reportLayout.setOnClickListener(reportRow -> {
                onClick(reportRow, 8);
                popupWindow.dismiss();
            });

        }

        // y approximates the vertical center of the item on screen: its top within its parent,
        // plus half its height, the top bar and the status bar. For example, a 24 px status bar
        // and a 56 px bar give top = 80. An item at 300 with height 100 then gives y = 430.
        int y = v.getTop() + v.getHeight() / 2 + topBarLayout.getHeight() + getStatusBarHeight();
        int top = getStatusBarHeight() + topBarLayout.getHeight();
        // The popup's height, 64 dp. At density 2 this is 128 px, so the second case below covers
        // y from 80 to 208.
        int popupHeight = ScreenUtils.dip2px(v.getContext(), 64.0f);
        //体现在上方
        if (y < top) {
            view.findViewById(R.id.iv_forum_topic_report_arrow_up).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_forum_topic_report_arrow_down).setVisibility(View.GONE);
            popupWindow.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, top + 10);
            LogUtil.d("showReportPopupWindow {} ,replyContainer.getHeight():{}", 1, replyLayout.getHeight());
            return;
        }
        // When the center lies within one popup height of the bar, the popup is pushed down by
        // that height and keeps the up arrow.
        if (top + popupHeight > y && y > top) {
            view.findViewById(R.id.iv_forum_topic_report_arrow_up).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_forum_topic_report_arrow_down).setVisibility(View.GONE);
            popupWindow.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, v.getTop() + v.getHeight() / 2 + popupHeight);
            LogUtil.d("showReportPopupWindow {} ", 2);
            return;
        }

        // When the center lies between that band and the bottom menu, the popup opens at the
        // item's center. In the example, y = 430 falls here on a 1920 px screen with a 150 px
        // menu.
        if (ScreenUtils.getScreenHeight(v.getContext()) - mMenuContainer.getHeight() > y && y > top + popupHeight) {
            popupWindow.showAtLocation(v, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, v.getTop() + v.getHeight() / 2);
            LogUtil.d("showReportPopupWindow {} ", 3);
            return;
        }
        // Otherwise the popup is anchored near the bottom of the list.
        popupWindow.showAtLocation(mRecyclerView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, mRecyclerView.getHeight() - 10);
        LogUtil.d("showReportPopupWindow {} ", 4);

    }

    public int getStatusBarHeight() {
        int result = 0;
        // Reads the system status bar dimension by name and returns 0 when the resource is not
        // found.
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }


    @Override
    public void refreshList(ForumTopicModel forumTopic) {
        // The spinner stops even when the event is null. In that case the list is left unchanged.
        mRecyclerView.setRefreshing(false);
        if (forumTopic == null) {
            return;
        }
        dealWithRedScanTime(forumTopic.getStartTs(), forumTopic.getEndTs());
        mMenuContainer.setVisibility(View.VISIBLE);
        mForumEventModel = forumTopic;
        // Replaces only index 0, so replies already loaded stay below the new event.
        if (mEventList.size() > 0) {
            mEventList.remove(0);
        }
        mEventList.add(0, forumTopic);
        mForumEventAdapter.refresh(mEventList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
        // Once the current time is past the end time, the join button becomes a disabled
        // "finished" label with the past-event title and a themed background.
        if (TimeTools.getAdjustCurrentSeconds() > forumTopic.getEndTs()) {
            mJoin.setText(R.string.forum_event_finished);
            topBarLayout.setTitle(R.string.forum_event_title_past);
            mJoinIcon.setVisibility(View.GONE);
            TypedArray typedArray = obtainStyledAttributes(new int[]{R.attr.forum_event_join_bg});
            // Context.getColor exists from API 23. Older devices read the fallback through
            // Resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mJoinContainer.setBackgroundColor(typedArray.getColor(0, getColor(R.color.color_bg_ad)));
            } else {
                mJoinContainer.setBackgroundColor(typedArray.getColor(0, getResources().getColor(R.color.color_bg_ad)));
            }
            mJoinContainer.setClickable(false);
            typedArray.recycle();

        }
    }

    /**
     * Saves the current time as the last scan time while an event is running and started after the
     * last saved scan. For example, start 1000, end 5000, now 3000 and stored 500 writes 3000, but
     * a stored value of 1200 writes nothing.
     */
    private void dealWithRedScanTime(long startTs, long endTs) {
        long currentTs = TimeTools.getAdjustCurrentSeconds();
        if (startTs > 0 && endTs > 0 && currentTs < endTs && startTs > SPTools.getUserSP().getLong("forum_long_has_event_last_scan_ts", 0)) {
            SPTools.getUserSP().put("forum_long_has_event_last_scan_ts", currentTs, true);
        }
    }

    @Override
    public void addReplyList(List<ForumReplyModel> replies) {
        // A null list only hides the load-more view and leaves load-more as it was.
        if (replies != null) {
            if (replies.size() > 0) {
                mEventList.addAll(replies);
                mForumEventAdapter.refresh(mEventList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
            }

            // A page of fewer than 20 replies means the end was reached. Exactly 20, say,
            // re-enables load-more, while 7 turns it off.
            if (replies.size() < 20) {
                mRecyclerView.disenableLoadmore();
            } else {
                mRecyclerView.enableLoadmore();
            }

        } else {
            mRecyclerView.hideLoadMoreView();
        }
    }


    @Override
    public void refreshReplyList(List<ForumReplyModel> replies) {
        // Keeps the event at index 0 and replaces everything after it. A null list, or an empty
        // list with no event yet, just hides the load-more view before the re-render.
        if (replies != null && mEventList.size() > 0) {
            ItemModel forumEvent = mEventList.get(0);
            mEventList.clear();
            mEventList.add(forumEvent);
            mEventList.addAll(replies);
        } else {
            mRecyclerView.hideLoadMoreView();
        }
        mForumEventAdapter.refresh(mEventList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
    }

    private void addReply(ForumReplyModel forumReplyModel, int index) {
        if (forumReplyModel != null) {
            // Marks the event as changed, so leaving with the back key returns it to the caller.
            action = "action_update";
            mEventList.add(index, forumReplyModel);
            mForumEventAdapter.refresh(mEventList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));
        }
    }


    //点赞成功
    @Override
    public void setFavorSuccess(int replyId) {
        // The adapter takes a list of ids, so the single favored reply is wrapped in a one-element
        // list.
        ArrayList<Integer> favoriteIds = new ArrayList<>();
        favoriteIds.add(replyId);
        mForumEventAdapter.refresh(favoriteIds);
    }


    public void showReportDialog(final Context context, int replyId) {
        // Stored in a field because the dialog is built once. Its actions must report the reply
        // chosen on this call, not the first one.
        mReportReplyId = replyId;
        if (reportDialog == null) {
            reportDialog = new BottomSheet.BottomActionSheetBuilder(this)
                    .setTitle(context.getString(R.string.forum_report_reason))
                    .addAction(R.string.forum_report_reason_1, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.report(mReportReplyId, getResources().getString(R.string.forum_report_reason_1));
                    })
                    .addAction(R.string.forum_report_reason_2, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.report(mReportReplyId, getResources().getString(R.string.forum_report_reason_2));
                    })
                    .addAction(R.string.forum_report_reason_3, (dialog, which) -> {
                        dialog.dismiss();
                        mPresenter.report(mReportReplyId, getResources().getString(R.string.forum_report_reason_3));
                    })
                    .addAction(R.string.forum_report_reason_other, (dialog, which) -> {
                        dialog.dismiss();
                        Router.Forum
                                .createForumReplyStation()
                                .setId(mEventId)
                                .setReplyId(mReportReplyId)
                                .setReplyType(4)
                                .startForResult(this, 19);
                    }).build();
        }
        reportDialog.show();

    }


    @Override
    public void reportSuccess() {
        // A new dialog each time, and both of its buttons just dismiss it.
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(R.string.forum_report_topic_success);
        confirmDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
            }
        });

        confirmDialog.show();
    }

    @Override
    public void addDivider(ItemModel model) {
        LogUtil.d("addDivider", model.getType());
        // The last item is cast to ForumReplyModel, so a reply must already follow the event. The
        // model must be a DividerItemModel.
        ForumReplyModel forumReplyModel = (ForumReplyModel) mEventList.get(mEventList.size() - 1);
        // The reply just above the divider is marked only when the divider's text is the "all
        // replies" string.
        if (((DividerItemModel) model).getmText().equals(getString(R.string.forum_item_event_reply_all))) {
            forumReplyModel.setHasDivider(true);
        } else {
            forumReplyModel.setHasDivider(false);
        }
        mEventList.add(model);
        mForumEventAdapter.refresh(mEventList, mAutoLoad, FROM_NOTIFICATION.equals(mFrom));

        // Coming from a notification, the list scrolls to the divider just added.
        if (FROM_NOTIFICATION.equals(mFrom)) {
            mRecyclerView.smoothScrollToPosition(mEventList.size() - 1);
        }
    }

    @Override
    public void refreshFail() {
        mRecyclerView.setRefreshing(false);
    }


    @Override
    public void setHotReplyIds(ArrayList<Integer> ids) {
        mHotReplyIds = ids;
    }

    @Override
    public void refreshReply(ForumReplyModel forumReplyModel) {
        // Shows only the event and one reply, turns load-more off, and always passes true as the
        // adapter's last flag.
        if (forumReplyModel != null) {
            ItemModel topicModel = mEventList.get(0);
            mEventList.clear();
            mEventList.add(topicModel);
            mEventList.add(forumReplyModel);
            mRecyclerView.disenableLoadmore();
        } else {
            mRecyclerView.hideLoadMoreView();
        }
        mForumEventAdapter.refresh(mEventList, mAutoLoad, true);

        // mNotificationId goes back to -1 once the single reply has been shown.
        mNotificationId = -1;
    }

    @Override
    public void deleteReply(ForumReplyModel deleteData) {
        // Removal relies on ForumReplyModel equality through contains and remove. A reply not in
        // the list changes nothing and shows no message.
        if (mEventList != null && mEventList.contains(deleteData)) {
            mEventList.remove(deleteData);
            mForumEventAdapter.notifyDataChanged(mEventList, false);
            action = "action_update";
            TipDialogTools.showOk(this, R.string.forum_delete_success, 1000);
        }
    }


    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        // refreshList replaces this title when the event has already ended.
        topBarLayout.setTitle(R.string.forum_event_title);
    }

    @Override
    public void onShareStart(String platform) {
        LogUtil.d("onShareStart:{}", platform);
        // Every platform except "sinawb" gets a blocking loading view. Each share callback hides
        // it again.
        if (!platform.equals("sinawb")) {
            showBlockLoading(null, true);
        }
        // Each known platform string maps to a number from 1 to 5, and any other platform sends 0
        // to shareStatics.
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
        hideBlockLoading();
        // An empty platform hides the loading view without a toast. "copyURL" gets the copy
        // message, and any other platform the share message.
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
        hideBlockLoading();
        if (!StringUtils.isEmpty(platform)) {
            AndroidUtils.showToast(this, R.string.share_failed);
        }
    }

    @Override
    public void onShareCancel(String platform) {
        hideBlockLoading();
        if (!StringUtils.isEmpty(platform)) {
            AndroidUtils.showToast(this, R.string.share_cancel);
        }
    }


    @Override
    public void onTextClick(View view, InputObject inputObject) {
        // String.valueOf turns the clicked object into the protocol string that ForumUtils uses to
        // pick the screen to open.
        String protocol = String.valueOf(inputObject.getInputObject());
        LogUtil.d("protocol = {}", protocol);
        ForumUtils.jumpToActivityByProtocol(this, protocol);
    }

    @Override
    public Context getContext() {
        // The activity itself is the context for the presenter and the helper dialogs.
        return this;
    }
}
