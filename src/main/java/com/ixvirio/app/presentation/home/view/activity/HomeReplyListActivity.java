/*
 * Shows a paged list of love-track replies backed by HomeReplyPresenter, with long-press delete, a
 * clear-all title button and tap-through to the track detail. onCreate builds the list and adapter
 * in init, then getData picks the first request from the launch intent. A new-reply launch shows a
 * footer with a more button and asks for new replies; any other launch loads from cursor 0. The
 * presenter answers through onRenderList, which appends each batch to mReplyList, the list the
 * adapter was built with. Later pages pass the reply id of the last shown entry as cursor, and a
 * sync event clears the list and reloads.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.router.Router;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.event.LoveTrackEvent;
import com.ixvirio.app.feature.forum.view.viewholder.ForumListItemBaseViewHolder;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeActivityComponent;
import com.ixvirio.app.presentation.home.internal.di.components.HomeActivityComponent;
import com.ixvirio.app.presentation.home.presenter.HomeReplyPresenter;
import com.ixvirio.app.presentation.home.view.HomeReplyListView;
import com.ixvirio.app.presentation.home.view.adapter.HomeReplyListAdapter;
import com.ixvirio.app.presentation.home.view.lovetrack.HomeItemDecoration;
import com.ixvirio.app.ui.component.view.recyclerview.RefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves as the presenter's view and as the adapter's item listener; it receives LoveTrackEvent
 * callbacks from the EventBus between onCreate's register and onDestroy's unregister.
 */
public class HomeReplyListActivity extends LoveTitleBarActivity implements HomeReplyListView,
        HomeReplyListAdapter.ReplyItemListener,
        View.OnClickListener,
        RefreshRecyclerView.OnRefreshListener,
        LoveTrackEvent {

    private HomeActivityComponent mHomeActivityComponent;

    /**
     * Must be injected before init runs, because init hands this activity to it as its view.
     */
    @Inject
    protected HomeReplyPresenter mPresenter;

    private RefreshRecyclerView mRlvReply;
    private HomeReplyListAdapter mAdapter;
    /**
     * Inflated footer that holds the btn_more button used to start paging in new-reply mode.
     */
    private View mFooterView;
    private LinearLayout mLlEmpty;
    /**
     * Clear button in the title bar; it is hidden whenever the empty view shows, so clearing is
     * not offered on an empty screen.
     */
    private View vRight;
    /**
     * Built on first use and then reused.
     */
    private BottomSheet mClearDialog;

    /**
     * The same list object given to the adapter's constructor; entries are added, removed and
     * cleared here.
     */
    private List<LoveTrackReplyEntity> mReplyList;

    private ConfirmDialog mTipDialog;

    /**
     * Cursor for a sync reload: the first entry's id plus one, kept from the previous sync if the
     * list is empty at that moment.
     */
    private long mFirstReplyId = 0;
    /**
     * Paging cursor for the more button: the last id of the first batch, refreshed from the last
     * shown entry before each more request.
     */
    private long mLastReplyId = 0;

    @Override
    public int getContentLayout() {
        return R.layout.activity_home_reply_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        getData();
        EventBus.register(this);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        mHomeActivityComponent = DaggerHomeActivityComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        mHomeActivityComponent.inject(this);
    }

    @Override
    protected void initTitleBar() {
        super.initTitleBar();
        vRight = topBarLayout.addRightTextButton(R.string.clear, R.id.ui_topbar_item_rgiht);
        vRight.setOnClickListener(view -> showClearDialog());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.unregister(this);
    }

    private void init() {
        // The presenter gets its view before any request, since getData runs right after init.
        mPresenter.setView(this);

        mRlvReply = findViewById(R.id.rlv_reply);
        mLlEmpty = findViewById(R.id.ll_empty);
        // Inflated against the list for layout params but not attached here; it is passed to the
        // adapter as its footer.
        mFooterView = LayoutInflater.from(this).inflate(R.layout.view_home_reply_footer, mRlvReply, false);
        mReplyList = new ArrayList<>();
        mAdapter = new HomeReplyListAdapter(mReplyList);
        mAdapter.setListener(this);
        mAdapter.setFooterView(mFooterView);
        // Progress row from the forum feature, wrapped in the forum view holder and set as the
        // adapter's load-more row.
        View loadMoreView = LayoutInflater.from(this).inflate(com.ixvirio.app.feature.forum.R.layout.view_forum_loadmore_progress, mRlvReply, false);
        mAdapter.setLoadMoreView(new ForumListItemBaseViewHolder(loadMoreView));
        mRlvReply.setAdapter(mAdapter);
        mRlvReply.addItemDecoration(new HomeItemDecoration());
        // Pull-to-refresh is turned off, matching the empty onRefresh.
        mRlvReply.getSwipeRefreshLayout().setEnabled(false);
        mRlvReply.setLayoutManager(new LinearLayoutManager(this));
        mRlvReply.setOnRefreshListener(this);
        // Load-more stays off until onRenderList sees a non-empty batch while no footer is set.
        mRlvReply.disenableLoadmore();
        mFooterView.findViewById(R.id.btn_more).setOnClickListener(customClickListener);
    }

    private void getData() {
        // A new-reply launch keeps the footer and waits for a tap on more; any other launch starts
        // paging at cursor 0, with load-more turned on by onRenderList.
        if (Router.Home.getHomeReplyListStation(getIntent()).getIsFromNewReply()) {
            mAdapter.setHasFoot(true);
            mPresenter.getNewReplyList();
        } else {
            mAdapter.setHasFoot(false);
            mPresenter.loadMoreReplyList(0);
        }
    }

    private void hideEmptyView() {
        mRlvReply.setVisibility(View.VISIBLE);
        mLlEmpty.setVisibility(View.GONE);
        vRight.setVisibility(View.VISIBLE);
    }

    private void showEmptyView() {
        mRlvReply.setVisibility(View.GONE);
        mLlEmpty.setVisibility(View.VISIBLE);
        vRight.setVisibility(View.GONE);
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

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public Context context() {
        return this;
    }

    @Override
    public void onReplyItemClick(LoveTrackReplyEntity replyData) {
        LogUtil.d("onReplyItemClick");
        // Null entries are ignored; otherwise the presenter looks up the track behind this reply,
        // and no navigation happens here.
        if (replyData != null) {
            LogUtil.d("onReplyItemClick replyId = {}", replyData.getReplyId());
            //拉取爱情轨迹 跳转详情
            mPresenter.getLoveTrackDetail(replyData);
        }
    }

    @Override
    public void onReplyItemLongClick(LoveTrackReplyEntity replyData) {
        LogUtil.d("onReplyItemLongClick");
        // Only a non-null entry opens the delete sheet for that reply.
        if (replyData != null) {
            LogUtil.d("onReplyItemLongClick replyId = {}, replyContent = {}", replyData.getReplyId(), replyData.getContent());
            showDeleteDialog(replyData);
        }
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onRenderList(List<LoveTrackReplyEntity> list) {
        // size treats a null batch like an empty one; load-more is enabled only for a non-empty
        // batch while no footer is set.
        int size = list != null && !list.isEmpty() ? list.size() : 0;
        LogUtil.d("onRenderList list count = {}", size);
        // 添加上 footview  计算会多出来一个item
        if (size != 0 && !mAdapter.hasFoot()) {
            mRlvReply.enableLoadmore();
        } else {
            mRlvReply.disenableLoadmore();
        }
        // Only a batch arriving into an empty list sets mLastReplyId. For example, a first batch
        // ending with reply id 10 stores 10, which the more button still uses if every entry is
        // later deleted.
        if (!list.isEmpty() && mReplyList.isEmpty()) {
            mLastReplyId = list.get(size - 1).getReplyId();
        }
        mReplyList.addAll(list);
        mAdapter.notifyDataSetChanged();

        // While the footer is set the list stays visible even with no entries, so the more button
        // stays reachable.
        if (mReplyList.isEmpty() && !mAdapter.hasFoot()) {
            showEmptyView();
        } else {
            hideEmptyView();
        }
    }

    @Override
    public void showTrackDetailNoneDialog() {
        // Created once and reused; both of its buttons only dismiss it.
        if (mTipDialog == null) {
            mTipDialog = new ConfirmDialog(this);
            mTipDialog.setMessage(R.string.home_reply_track_detail_none);
            mTipDialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
                @Override
                public void onCancel(Dialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(Dialog dialog) {
                    dialog.dismiss();
                }
            });
        }
        mTipDialog.show();
    }

    @Override
    public void jumpToTrackDetail(LoveTrackEntity loveTrackEntity) {
        Router.Home.createTrackDetailStation()
                .setTrackId(loveTrackEntity.getTrackId())
                .start(this);
    }

    @Override
    public void clearSuccess(boolean success) {
        LogUtil.d("clearSuccess = {}", success);
        // A failed clear leaves the list unchanged; a successful one shows the empty view even if
        // the footer was set.
        if (success) {
            mReplyList.clear();
            mAdapter.notifyDataSetChanged();
            showEmptyView();
        }
    }

    @Override
    public void deleteItemSuccess(LoveTrackReplyEntity replyEntity, boolean success) {
        LogUtil.d("deleteItemSuccess = {}", success);
        // Removes the first entry with a matching reply id, compared by id rather than by object,
        // then redraws the whole list.
        if (success && mReplyList != null) {
            for (int i = 0; i < mReplyList.size(); i++) {
                if (mReplyList.get(i).getReplyId() == replyEntity.getReplyId()) {
                    mReplyList.remove(i);
                    mAdapter.notifyItemChanged(i);
                    mAdapter.notifyDataSetChanged();
                    break;
                }
            }

            // Applies the same empty-view rule as onRenderList.
            if (mReplyList.isEmpty() && !mAdapter.hasFoot()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    private void showClearDialog() {
        // Built once; its single action dismisses the sheet and asks the presenter to clear, while
        // the list itself is emptied only in clearSuccess.
        if (mClearDialog == null) {
            mClearDialog = new BottomSheet.BottomActionSheetBuilder(this)
                    .addAction(new UIDialogAction(this, R.string.home_reply_clear, 2, (dialog, i) -> {
                        dialog.dismiss();
                        mPresenter.clear();
                    }))
                    .build();
        }
        mClearDialog.show();
    }

    private void showDeleteDialog(LoveTrackReplyEntity replyEntity) {
        // A new sheet is built for each long press because its action captures the entry to
        // delete; the list changes only in deleteItemSuccess.
        BottomSheet dialog = new BottomSheet.BottomActionSheetBuilder(this)
                .addAction(new UIDialogAction(this, R.string.delete, 2, (dialog1, i) -> {
                    dialog1.dismiss();
                    mPresenter.deleteItem(replyEntity);
                }))
                .build();

        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // btn_more starts the next page; any other id goes to the base activity's handler.
        if (v.getId() == R.id.btn_more) {
            getMoreReply();
        } else {
            super.onClick(v);
        }
    }

    private void getMoreReply() {
        // Drops the footer so later batches switch on scroll paging. The cursor is the last shown
        // reply's id, so entries ending with id 42 request from 42; with no entries the stored
        // mLastReplyId is sent.
        mAdapter.setHasFoot(false);
        mAdapter.notifyDataSetChanged();
        if (!mReplyList.isEmpty()) {
            mLastReplyId = mReplyList.get(mReplyList.size() - 1).getReplyId();
        }
        mPresenter.loadMoreReplyList(mLastReplyId);
    }

    @Override
    public void onLoadMore() {
        // Uses the last shown reply's id as cursor; with no entries nothing is requested.
        if (mReplyList != null && !mReplyList.isEmpty()) {
            LoveTrackReplyEntity lastReply = mReplyList.get(mReplyList.size() - 1);
            mPresenter.loadMoreReplyList(lastReply.getReplyId());
        }
    }

    @Override
    public void syncLoveTrack() {
        // Reloads from just past the first shown reply, so a list starting with id 57 requests
        // from 58. With an empty list the previous mFirstReplyId, 0 at first, is reused. Clearing
        // before the request makes onRenderList treat the result as a first batch and reset
        // mLastReplyId.
        mAdapter.setHasFoot(false);
        if (!mReplyList.isEmpty()) {
            mFirstReplyId = mReplyList.get(0).getReplyId() + 1;
        }
        mReplyList.clear();
        mPresenter.loadMoreReplyList(mFirstReplyId);
    }
}
