/*
 * Lists hot replies for either an event or a topic, chosen from the router station in the
 * launching intent, and lets the user favour, report or refresh them. The injected presenter loads
 * data and calls back into addReplyList or refreshReplyList, which fill repliesList, the list
 * handed to ForumTopicAdapter. Adapter item clicks come back through onClick(view, viewType).
 * Reply ids whose state changed are collected in changedReplyIds and returned with RESULT_OK on
 * back. Lifecycle callbacks are forwarded to the presenter.
 */
package com.ixvirio.app.feature.forum.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.router.forum.ForumRepliesStation;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.ixvirio.app.domain.repository.ForumSettingRepository;
import com.ixvirio.app.feature.forum.R;
import com.ixvirio.app.feature.forum.internal.di.components.DaggerForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.components.ForumActivityComponent;
import com.ixvirio.app.feature.forum.internal.di.modules.ForumActivityModule;
import com.ixvirio.app.feature.forum.model.DividerItemModel;
import com.ixvirio.app.feature.forum.model.ForumReplyModel;
import com.ixvirio.app.feature.forum.model.ItemModel;
import com.ixvirio.app.feature.forum.presenter.ForumRepliesPresenter;
import com.ixvirio.app.feature.forum.view.ForumReplyView;
import com.ixvirio.app.feature.forum.view.adapter.ForumTopicAdapter;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;
import com.ixvirio.app.utils.extras.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 热评详情页
 */
public class ForumRepliesActivity extends ForumBaseActivity implements ForumReplyView, ForumTopicAdapter.OnItemViewClick, RefreshRecyclerView.OnRefreshListener {

    @Inject
    protected ForumRepliesPresenter mPresenter;
    /**
     * One adapter instance shows the replies, the trailing divider and the load-more footer view.
     */
    @Inject
    protected ForumTopicAdapter mForumTopicAdapter;
    /**
     * 回复列表id
     */
    private int mReplyerId1;
    private int mReplyerId2;
    private int mTopicId;
    private RefreshRecyclerView mRecyclerView;
    /**
     * Backing list for the adapter: ForumReplyModel entries and, after a short page, a trailing
     * DividerItemModel.
     */
    private List<ItemModel> repliesList;
    /**
     * Reply ids reported through refreshReplyList(int); backAction sends them to the caller.
     */
    private ArrayList<Integer> changedReplyIds = new ArrayList<>();
    private ForumActivityComponent mForumActivityComponent;
    /**
     * -1 means topic mode; any other value selects the event hot-reply requests.
     */
    private int mEventId = -1;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_replies;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The recycler view must be found before init, because initRecyclerView configures it.
        mRecyclerView = findViewById(R.id.recycler_replies_detial_recyclerview);
        init();
    }

    private void init() {
        mPresenter.setView(this);
        // The adapter and repliesList are set up before any request is made, so presenter
        // callbacks find the list already created.
        initRecyclerView(mRecyclerView);
        Intent intent = getIntent();
        ForumRepliesStation station = Router.Forum.getForumRepliesStation(intent);
        // Ids marked hot by the caller; refreshReplyList(int) ignores every update while this is
        // null.
        mHotReplyIds = station.getHotReplyIds();
        // An event id of -1 in the station selects topic mode.
        if (-1 != station.getEventId()) {
            mEventId = station.getEventId();
            // Passes true here and in onRefresh; onLoadMore passes false.
            mPresenter.getEventHotReplies(mEventId, true);
        } else {
            mTopicId = station.getTopicId();
            mPresenter.getReplies(mTopicId, mReplyerId1, mReplyerId2);
        }
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mForumActivityComponent = DaggerForumActivityComponent.builder()
                .activityModule(getActivityModule())
                .applicationComponent(getApplicationComponent())
                .forumActivityModule(new ForumActivityModule())
                .build();
        // Injection also fills mConfigRepository and the adapter, which initRecyclerView reads.
        mForumActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        topBarLayout.setTitle(R.string.forum_item_event_all_hot_reply);
        topBarLayout.removeAllLeftViews();
        topBarLayout.addLeftBackImageButton().setOnClickListener(customClickListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ui_topbar_item_left_back) {
            // Leaving through the top bar goes through backAction, so the changed ids are
            // returned.
            backAction();
        }
    }

    private void initRecyclerView(ViewGroup recycler) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        repliesList = new ArrayList<>();
        mForumTopicAdapter.setOnItemViewClick(this);
        mRecyclerView.setAdapter(mForumTopicAdapter);
        mRecyclerView.disenableLoadmore();
        // The recycler parameter serves only as the inflation parent, so the footer gets its
        // layout params. attachToRoot false keeps the footer out of that view group; the adapter
        // holds it instead.
        View loadView = LayoutInflater.from(this).inflate(R.layout.view_forum_loadmore_progress, recycler, false);
        mForumTopicAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadView));
        mRecyclerView.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerViewPauseOnScrollListener(this, true, true, null));
        //初始化下拉刷新样色
        TypedArray array = this.obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
        mRecyclerView.disenableLoadmore();
        // The refresh spinner colour comes from a theme attribute, falling back to black. The
        // TypedArray must be recycled once read.
        mRecyclerView.getSwipeRefreshLayout().setColorSchemeColors(array.getColor(0, Color.BLACK));
        array.recycle();
        // Images load automatically unless the profile setting limits image loading to Wi-Fi.
        // Every adapter refresh in this class passes this flag.
        mAutoLoad = !mConfigRepository.getForumProfile().isOnlyWifiLoadImage();
    }

    private boolean mAutoLoad;


    @Inject
    protected ForumSettingRepository mConfigRepository;
    private List<Integer> mHotReplyIds;
    private BottomSheet reportDialog;

    /**
     * Appends a page, using 20 as the page-size check. Example: a page of 12 is appended, load
     * more turns off and a divider closes the list; a page of exactly 20 keeps load more on. An
     * empty page still counts as short and adds a divider. Null only hides the load-more view.
     */
    @Override
    public void addReplyList(List<ForumReplyModel> replyslist) {
        if (replyslist != null) {
            if (replyslist.size() > 0) {
                repliesList.addAll(replyslist);
                mForumTopicAdapter.refresh(repliesList, mAutoLoad, false);
            }
            if (replyslist.size() < 20) {
                mRecyclerView.disenableLoadmore();
                addDivider();
            } else {
                mRecyclerView.enableLoadmore();
            }
        } else {
            mRecyclerView.hideLoadMoreView();
        }
    }

    public void addDivider() {
        // Appends the divider after the replies and redraws.
        DividerItemModel divider = new DividerItemModel(6);
        repliesList.add(divider);
        mForumTopicAdapter.refresh(repliesList, mAutoLoad, false);
    }

    @Override
    public void refreshFail() {
        mRecyclerView.setRefreshing(false);
    }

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

    @Override
    public void refreshReplyList(List<ForumReplyModel> replyslist) {
        // Replaces the list rather than appending, and stops the spinner first in every case. Null
        // or empty input leaves the earlier replies on screen, hides the load-more view and still
        // redraws.
        mRecyclerView.setRefreshing(false);
        if (replyslist != null && replyslist.size() > 0) {
            repliesList.clear();
            repliesList.addAll(replyslist);
            if (replyslist.size() < 20) {
                mRecyclerView.disenableLoadmore();
                addDivider();
            } else {
                mRecyclerView.enableLoadmore();
            }
        } else {
            mRecyclerView.hideLoadMoreView();
        }
        mForumTopicAdapter.refresh(repliesList, mAutoLoad, false);
    }

    @Override
    public void refreshReplyList(int replyId) {
        if (mHotReplyIds == null) {
            LogUtil.d("mHotReplyIds is null");
            return;
        }
        // An id in mHotReplyIds is added, once more on each call. An id found only in
        // changedReplyIds is removed.
        if (mHotReplyIds.contains(replyId)) {
            changedReplyIds.add(replyId);
        } else if (changedReplyIds.contains(replyId)) {
            // Integer.valueOf selects remove(Object); remove(int) would treat the id as a list
            // position.
            changedReplyIds.remove(Integer.valueOf(replyId));
        }
        mForumTopicAdapter.refresh(repliesList, mAutoLoad, false);
    }

    /**
     * 点击举报按钮后显示的PopipWindow
     */
    private void showReportPopipWindow(final View view) {
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.popupwindow_topic_report, null);
        // The last argument makes the popup focusable. With outside touch enabled and a background
        // set, a touch outside dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Precondition: the tapped view's plain tag must be a ForumReplyModel.
        final ForumReplyModel model = (ForumReplyModel) view.getTag();
        LinearLayout mLlReport = popupWindow_view.findViewById(R.id.ll_forum_topic_report);
        LinearLayout mLlReportDelete = popupWindow_view.findViewById(R.id.ll_forum_topic_report_delete);
        // For the user's own reply, only the delete row shows and it forwards viewType 9. For
        // anyone else's reply, only the report row shows and it forwards 8. The row carries the
        // model as its plain tag, which onClick reads when R.id.id_data is absent.
        if (model.getOwnerId() == mPresenter.getUserId()) {
            mLlReport.setVisibility(View.GONE);
            mLlReportDelete.setTag(model);
            mLlReportDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForumRepliesActivity.this.onClick(v, 9);
                    popupWindow.dismiss();
                }
            });
        } else {
            mLlReportDelete.setVisibility(View.GONE);
            mLlReport.setTag(model);
            mLlReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForumRepliesActivity.this.onClick(v, 8);
                    popupWindow.dismiss();
                }
            });
        }
        LinearLayout replyLayout = popupWindow_view.findViewById(R.id.ll_forum_topic_report_reply);
        // replyLayout is hidden and never laid out before the checks below, so its getHeight()
        // returns 0 there.
        replyLayout.setVisibility(View.GONE);

        // Placement depends on the tapped view's midpoint m = getTop() + getHeight()/2, where
        // getTop is relative to the view's parent. T is the dip2px value for 7 plus replyLayout's
        // height. B is the screen height minus the top bar and status bar heights. Example: top
        // 300 and height 100 give m = 350; with B = 1728 and T = 14, the popup is placed at y 350.
        if (view.getTop() + view.getHeight() / 2 > (ScreenUtils.dip2px(view.getContext(), 7) + replyLayout.getHeight()) && (view.getTop() + view.getHeight() / 2 < ScreenUtils.getScreenHeight(view.getContext()) - topBarLayout.getHeight() - getStatusBarHeight())) {
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, view.getTop() + view.getHeight() / 2);
        } else if (view.getTop() + view.getHeight() / 2 >= ScreenUtils.getScreenHeight(view.getContext()) - topBarLayout.getHeight() - getStatusBarHeight()) {
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, ScreenUtils.getScreenHeight(view.getContext()) - 10 - topBarLayout.getHeight() - getStatusBarHeight());
        } else if (view.getTop() + view.getHeight() / 2 <= (ScreenUtils.dip2px(view.getContext(), 7) + replyLayout.getHeight()) && view.getTop() + view.getHeight() / 2 > topBarLayout.getHeight()) {
            ImageView mIvArrowUp = popupWindow_view.findViewById(R.id.iv_forum_topic_report_arrow_up);
            ImageView mIvArrowDown = popupWindow_view.findViewById(R.id.iv_forum_topic_report_arrow_down);
            mIvArrowUp.setVisibility(View.VISIBLE);
            mIvArrowDown.setVisibility(View.GONE);
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, view.getTop() + view.getHeight() + ScreenUtils.dip2px(view.getContext(), 7) + replyLayout.getHeight());
        } else {
            ImageView mIvArrowUp = popupWindow_view.findViewById(R.id.iv_forum_topic_report_arrow_up);
            ImageView mIvArrowDown = popupWindow_view.findViewById(R.id.iv_forum_topic_report_arrow_down);
            mIvArrowUp.setVisibility(View.VISIBLE);
            mIvArrowDown.setVisibility(View.GONE);
            popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, topBarLayout.getHeight() + getStatusBarHeight() + 10);
        }
    }

    /**
     * 获取状态栏高度
     */
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform status_bar_height dimen. getIdentifier returns 0 when the dimen is
        // absent, so the method then yields 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 显示举报原因Dialog
     */
    public void showReportDialog(final Context context, int replyId) {
        // rebuilt on every call so the actions use the current replyId
        reportDialog = new BottomSheet.BottomActionSheetBuilder(this)
                .setTitle(context.getString(R.string.forum_report_reason))
                .addAction(R.string.forum_report_reason_1, (dialog, which) -> {
                    dialog.dismiss();
                    // The fixed reasons send their localized text with the reply id straight to
                    // the presenter.
                    mPresenter.report(replyId, getResources().getString(R.string.forum_report_reason_1));
                }).addAction(R.string.forum_report_reason_2, (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.report(replyId, getResources().getString(R.string.forum_report_reason_2));
                }).addAction(R.string.forum_report_reason_3, (dialog, which) -> {
                    dialog.dismiss();
                    mPresenter.report(replyId, getResources().getString(R.string.forum_report_reason_3));
                }).addAction(R.string.forum_report_reason_other, (dialog, which) -> {
                    dialog.dismiss();
                    // The other reason opens a reply screen with the event id, the reply id and
                    // type 4, under request code 19. onActivityResult shows the success dialog
                    // when that screen returns OK.
                    Router.Forum.createForumReplyStation()
                            .setId(mEventId)
                            .setReplyId(replyId)
                            .setReplyType(4)
                            .startForResult(this, 19);
                }).build();
        // Only the title uses the context argument; the builder and the string lookups use this
        // activity.
        reportDialog.show();
    }

    @Override
    public void onClick(View view, int viewType) {
        // Clicks from the adapter and the popup rows arrive here by viewType. For report and
        // favour, the model is read from tag R.id.id_data first, then from the plain tag that the
        // popup rows set. A tag of any other type is ignored.
        switch (viewType) {
            case 8:
                //举报
                final Object reportObj = view.getTag(R.id.id_data);
                if (reportObj instanceof ForumReplyModel) {
                    showReportDialog(ForumRepliesActivity.this, ((ForumReplyModel) reportObj).getReplyId());
                } else {
                    final Object reportObj1 = view.getTag();
                    if (reportObj1 instanceof ForumReplyModel) {
                        showReportDialog(ForumRepliesActivity.this, ((ForumReplyModel) reportObj1).getReplyId());
                    }
                }
                break;
            case 11:
                final Object objFavor = view.getTag(R.id.id_data);
                if (objFavor instanceof ForumReplyModel) {
                    mPresenter.favor((ForumReplyModel) objFavor);
                } else {
                    final Object objFavor1 = view.getTag();
                    if (objFavor1 instanceof ForumReplyModel) {
                        mPresenter.favor((ForumReplyModel) objFavor1);
                    }
                }
                break;
            case 10:
                // The cast picks the list overload. With null it keeps the current replies, hides
                // the load-more view and redraws.
                refreshReplyList((List<ForumReplyModel>) null);
                break;
            case 5:
                showReportPopipWindow(view);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLongClick(View view, int viewType) {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Each lifecycle step is forwarded to the presenter after the framework call.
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back here stops the default handling from finishing without the result intent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backAction();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backAction() {
        Intent intent = new Intent();
        Bundle extras = new Bundle();
        // Always returns RESULT_OK, even when nothing changed; the list is then empty.
        extras.putIntegerArrayList("extra_event_hot_reply_ids", changedReplyIds);
        intent.putExtras(extras);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLoadMore() {
        // Loads the next page with false, unlike the initial load and refresh, which pass true.
        mPresenter.getEventHotReplies(mEventId, false);
    }

    @Override
    public void onRefresh() {
        // Same branch as init: event mode reloads with true, topic mode reruns getReplies.
        if (-1 != mEventId) {
            mPresenter.getEventHotReplies(mEventId, true);
        } else {
            mPresenter.getReplies(mTopicId, mReplyerId1, mReplyerId2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Only request code 19 shows the report success dialog.
            if (requestCode == 19) {
                reportSuccess();
            }
        }
    }
}
