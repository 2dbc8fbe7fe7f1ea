/*
 * Shows the couple's shared timeline of tracks in a RecyclerView and lets the user comment on
 * entries, reply to the partner and delete entries. Paging starts when the adapter reports that
 * its footer is visible (onFootShow) or when the user pulls to refresh; the injected presenter
 * sends results back through the LoveTrackView callbacks, which edit mContents and notify the
 * adapter. mContents is the list instance the adapter was built with, and the adapter's header
 * sits at position 0, so every list index is notified at index + 1. Comment input runs through a
 * TrackCommentView from CommentViewProvider: the target track and reply are stored as view tags,
 * and unsent drafts are cached by track and reply target.
 */
package com.ixvirio.app.presentation.home.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.AdReportEvent;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.listener.RecyclerViewPauseOnScrollListener;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.lib.ads.entity.AdEntity;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.TipDialog;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.fragment.BaseFragment;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.domain.net.http.HttpError;
import com.ixvirio.app.event.LoveTrackEvent;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeFragmentComponent;
import com.ixvirio.app.presentation.home.presenter.LoveTrackPresenter;
import com.ixvirio.app.presentation.home.view.LoveTrackView;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.adapter.LoveTrackAdapter;
import com.ixvirio.app.presentation.home.view.lovetrack.HomeItemDecoration;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.redpoint.RedDotGroup;
import com.ixvirio.redpoint.RedDotGroupDataChangeListener;
import com.ixvirio.redpoint.RedDotManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 两人消息
 */
public class CoupleFragment extends BaseFragment implements LoveTrackView, LoveTrackAdapter.HomeLoadMoreListener, LoveTrackAdapter.HomeMainListener,
        TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, LoveTrackEvent {

    /**
     * TAG is also part of the draft cache key built in cacheComment and getCacheComment, so
     * changing its value makes drafts saved under the old value unreachable.
     */
    public static final String TAG = "CoupleFragment";
    /**
     * 跳转评论列表请求码
     */
    public static final int NEW_REPLY_REQUES = 2;

    /**
     * The first footer appearance runs a full refresh plus an ad-config request instead of a
     * load-more; onFootShow clears the flag after that first use.
     */
    private boolean firstLoad = true;

    /**
     * Set by the Dagger component built in initializeInjector; initPresenter calls into it, so
     * injection must finish before createView first inflates the layout.
     */
    @Inject
    protected LoveTrackPresenter mPresenter;

    /**
     * Kept across view recreation, so inflation, presenter setup and bindView run only once per
     * fragment instance; later createView calls return this same view.
     */
    private View mRootView;

    /**
     * 点击评论后，该item 最底部应该处于的屏幕位置
     */
    private int mScrollTargetHeight;
    /**
     * Footer text shown when a load returns no rows and hidden again when rows arrive;
     * showEmptyView hides it.
     */
    private TextView mNoMoreTv;
    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The null check makes the inflate, setup and bind steps run once; registration below
        // still happens on every call.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_couple, container, false);
            initPresenter();
            bindView();
            showDefLoadView();
        }
        // Registered on every createView and released in onDestroyView, so each view lifecycle
        // holds one group. Its listener is empty, and setNewMessage writes the count to red dot 2
        // of this group.
        coupleGroup = RedDotManager.registerGroup(new RedDotGroupDataChangeListener() {
            @Override
            public void notifyDataChange(RedDotGroup redDotGroup) {

            }
        }, new int[]{1, 2});
        // Paired with the unregister call in onDestroyView; registering twice without that call
        // would leave the fragment registered after its view is gone.
        EventBus.register(this);
        return mRootView;
    }

    @Override
    public void syncLoveTrack() {
        // Runs an incremental update plus a new-comment count refresh, not the full reload that
        // getData(true) does.
        getUpdate();
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides any soft keyboard left open, for example by the comment input, each time the
        // fragment comes back into view.
        ScreenUtils.hideIme(getActivity());
        mPresenter.resume();
    }

    private void refreshAdData(){
        // Asks the presenter for the feed ad configuration; this runs only on the first footer
        // load and on pull-to-refresh.
        LogUtil.d(" 二人界面刷新广告 ");
        mPresenter.getFeedSdkConfig();
    }

    @Override
    public void onStop() {
        // Dismisses and clears the loading dialog so it does not stay on screen while the fragment
        // is stopped.
        super.onStop();
        if (mWaitingDialog != null) {
            hideLoading();
        }
    }

    @Override
    public void onDestroyView() {
        // Undoes the red dot and EventBus registrations from createView; mRootView is kept, so the
        // next createView reuses it.
        super.onDestroyView();
        RedDotManager.unRegisterGroup(coupleGroup);
        coupleGroup=null;
        EventBus.unregister(this);
    }

    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Casts the host to HomeActivity to get the parent component, so attaching this fragment
        // to any other activity throws ClassCastException here.
        DaggerHomeFragmentComponent.builder()
                .homeActivityComponent(((HomeActivity) getActivity()).getHomeActivityComponent())
                .fragmentModule(getFragmentModule())
                .build().inject(this);
    }

    private void initPresenter() {
        // Creates the list before bindView hands it to the adapter; the field is not reassigned
        // elsewhere in this class, so every later change must be followed by an adapter notify
        // call.
        mContents = new LinkedList<>();
        mPresenter.setView(this);
        // Page size used by the presenter for each refresh or load-more request.
        mPresenter.setLimit(20);
    }

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mMainRv;
    private LoveTrackAdapter mAdapter;

    /**
     * Header banner that becomes visible only while the unread-reply count is above zero.
     */
    private View mNewMessageView;
    private TextView mNewMessageBtn;
    private ProgressView mProgressView;
    /**
     * Footer holding the progress view, the "no more" text and the empty-state view; onInputPop
     * and onInputDismiss also switch its height.
     */
    private View mFooterView;
    private View mNoTrackView;

    /**
     * Finds the list views, builds the header and footer, applies the theme's refresh color and
     * attaches the adapter; it is called only from the first createView.
     */
    private void bindView() {
        mRefreshLayout = mRootView.findViewById(R.id.rl);
        mMainRv = mRootView.findViewById(R.id.rv);

        //创建Header
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_couple_head, mMainRv, false);
        headView.setTag(R.id.tag_home_item_decoration, "no_divider");
        mNewMessageView = headView.findViewById(R.id.fl_new_message);
        mNewMessageBtn = headView.findViewById(R.id.btn_new_message);
        //创建footView
        mFooterView = LayoutInflater.from(getContext()).inflate(R.layout.layout_couple_foot, mMainRv, false);
        mFooterView.setTag(R.id.tag_home_item_decoration, "no_divider");
        mNoMoreTv = mFooterView.findViewById(R.id.tv_no_more);
        mNoTrackView = mFooterView.findViewById(R.id.ll_no_track);
        mProgressView = mFooterView.findViewById(R.id.progress_view);

        mNewMessageBtn.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mProgressView.setType(ProgressView.TYPE_GREY);

        //刷新样式颜色设置
        int refreshColor;
        // Without a context the theme color cannot be read, so the refresh colors are left at
        // their defaults; if the attribute is missing, black is used.
        if (getContext() != null) {
            TypedArray array = getContext().obtainStyledAttributes(new int[]{R.attr.forum_swiperefreshlayout_refrush});
            refreshColor = array.getColor(0, Color.BLACK);
            // The TypedArray must be recycled after reading, as the platform requires.
            array.recycle();
            mRefreshLayout.setColorSchemeColors(refreshColor, refreshColor, refreshColor);
        }

        // The adapter is given the same mContents list, so edits to the list show only after a
        // notify call; with the header added below, list index i is adapter position i + 1.
        mAdapter = new LoveTrackAdapter(getContext(), mContents, this);
        mAdapter.setHeaderView(headView);
        mAdapter.setFooterView(mFooterView);
        mAdapter.setLoadMoreListener(this);
        mMainRv.setAdapter(mAdapter);
        mMainRv.addItemDecoration(new HomeItemDecoration());
        mMainRv.addOnScrollListener(new RecyclerViewPauseOnScrollListener(getActivity(), false, true));
    }

    /**
     * A full refresh reloads the first page and the unread-reply count. Load-more asks for the
     * page after the last track's id, so it needs a non-empty list because getLast throws on an
     * empty LinkedList; onFootShow sends empty lists to the full-refresh branch.
     */
    private void getData(boolean allFresh) {
        if (mPresenter != null) {
            if (allFresh) {

                mPresenter.refreshLoveTrack();
                mPresenter.refreshNewComment();
            } else {
                mPresenter.loadMoreLoveTrack(mContents.getLast().getTrackId());
            }
        }
    }

    /**
     * Incremental sync that does not clear the list; used by syncLoveTrack.
     */
    private void getUpdate() {
        if (mPresenter != null) {
            mPresenter.updateLoveTrack();
            mPresenter.refreshNewComment();
        }
    }

    /**
     * Timeline rows in display order, shared with the adapter. Entries with data type -1 are ad
     * rows and are left out of getTrackContentLength.
     */
    private LinkedList<LoveTrackEntity> mContents;

    /**
     * Marks the track read on the server through the presenter, clears the local flag, then
     * rebinds only that row: index + 1 skips the header, and payload 2 requests a partial rebind
     * instead of a full one.
     */
    private void markRead(LoveTrackEntity content) {
        mPresenter.markRead(content.getTrackId());
        content.setNew(false);
        mMainRv.getAdapter().notifyItemChanged(mContents.indexOf(content) + 1, 2);
    }

    private RedDotGroup coupleGroup;

    /**
     * The red dot count is written even when the fragment is detached. The banner is updated only
     * while the fragment is added, because getString needs an attached fragment; a count of 3, for
     * example, shows the banner with 3 formatted into the text.
     */
    private void setNewMessage(int count) {
        RedDotManager.getRedDotInstance(2).setNewCount(count);
        if (isAdded()) {
            if (count > 0) {
                mNewMessageView.setVisibility(View.VISIBLE);
                mNewMessageBtn.setText(getString(R.string.btn_new_message, count));
            } else {
                mNewMessageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In the empty state, the spinner and the "no more" text are hidden so that only the no-track
     * view is shown in the footer.
     */
    private void showEmptyView() {
        mNoTrackView.setVisibility(View.VISIBLE);
        mProgressView.setVisibility(View.GONE);
        mNoMoreTv.setVisibility(View.GONE);
    }

    private void hideEmptyView() {
        mNoTrackView.setVisibility(View.GONE);
    }

    /**
     * Initial footer state before the first page arrives: the spinner is shown and the empty view
     * is hidden.
     */
    private void showDefLoadView() {
        mNoTrackView.setVisibility(View.GONE);
        mProgressView.setVisibility(View.VISIBLE);
    }

    /**
     * The confirm text is picked by data type: 0 uses entry 0, 2 uses entry 1, 1 uses entry 2, and
     * any other type uses entry 3, so the string array needs at least four entries. On confirm, a
     * loading dialog is shown and the delete request is sent; onTrackDelete dismisses the dialog
     * when the result arrives.
     */
    private void showDelTrackDialog(final LoveTrackEntity content) {
        ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.hasCancelButton();
        dialog.setConfirmText(R.string.delete);
        String[] confirm = getResources().getStringArray(R.array.txt_home_dialog_confirm);
        switch (content.getDataType()) {
            case 0:
                dialog.setMessage(confirm[0]);
                break;
            case 2:
                dialog.setMessage(confirm[1]);
                break;
            case 1:
                dialog.setMessage(confirm[2]);
                break;
            default:
                dialog.setMessage(confirm[3]);
                break;
        }
        dialog.setClickListener(new ConfirmDialog.OnConfirmDialogListener() {
            @Override
            public void onCancel(Dialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(Dialog dialog) {
                dialog.dismiss();
                // Reuses an existing waiting dialog so only one is kept in mWaitingDialog.
                if (mWaitingDialog == null) {
                    mWaitingDialog = new TipDialog.Builder(getActivity())
                            .setIconType(TipDialog.ICON_TYPE_LOADING)
                            .setTipWord(getString(R.string.txt_hint_deleting))
                            .create();
                }
                mWaitingDialog.show();
                mPresenter.deleteLoveTrack(content.getTrackId(), content.getTrackType(), content.getDataType());
            }
        });
        dialog.show();
    }

    private void showDelCommentDialog(final LoveTrackReplyEntity comment) {
        // Single-action sheet for deleting one of the user's own replies; the presenter reports
        // the result through onCommentDeleted.
        BottomSheet bottomActionSheet = new BottomSheet.BottomActionSheetBuilder(getActivity())
                .setTitle(R.string.txt_delete_my_comment)
                .addAction(new UIDialogAction(getContext(), R.string.delete, 2, (dialog, index) -> {
                    mPresenter.deleteComment(comment);
                    dialog.dismiss();
                }))
                .build();
        bottomActionSheet.show();
    }

    private CommentViewProvider mCommentProvider;

    /**
     * Supplies the comment input view, which this fragment does not create; any method that opens
     * or reads the input goes through this provider.
     */
    public interface CommentViewProvider {
        TrackCommentView getCommentView();
    }

    /**
     * The listener is attached only if the provider already returns a view; a view created later
     * does not get this fragment as its listener.
     */
    public void setCommentViewProvider(CommentViewProvider provider) {
        mCommentProvider = provider;
        if (provider != null) {
            if (provider.getCommentView() != null) {
                provider.getCommentView().setCommentListener(this);
            }
        }
    }

    /**
     * The key combines the track id, the reply target (0 for a top-level comment, or the partner's
     * uid for a reply) and TAG. An empty draft removes the entry instead of storing an empty
     * string, so a sent or cleared comment leaves nothing behind.
     */
    private void cacheComment(long trackId, long replyToId, String content) {
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyToId, TAG);
        if (!StringUtils.isEmpty(content)) {
            AppTools.getAppCache().put(key, content);
        } else {
            AppTools.getAppCache().remove(key);
        }
    }

    /**
     * Returns an empty string when no draft was saved for this track and reply target.
     */
    private String getCacheComment(long trackId, long replyToId) {
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyToId, TAG);
        return AppTools.getAppCache().getString(key, "");
    }

    /**
     * Index in mContents of the last unread row jumped to; -1 means the next search starts from
     * the first row. New data and the wrap-around to the top both reset it.
     */
    private int mCurrentUnread = -1;

    /**
     * 滚动到未读信息位置,没有未读就强制滚到最顶部
     */
    public void scrollToNextUnread() {
        // Finds the first unread row, skipping data type 5, whose index is past mCurrentUnread,
        // and scrolls it to the top; +1 accounts for the header. With unread rows at 3 and 8, the
        // first call shows 3, the second shows 8, and the third finds none, scrolls to the top and
        // resets the cursor so the cycle starts over.
        LoveTrackEntity targetTrack = null;
        if (mContents != null) {
            for (LoveTrackEntity track : mContents) {
                if (track.isNew() && track.getDataType() != 5) {
                    int index = mContents.indexOf(track);
                    if (index > mCurrentUnread) {//超过当前未读位置才处理
                        targetTrack = track;
                        mCurrentUnread = index;
                        if (mMainRv != null) {
                            ((LinearLayoutManager) mMainRv.getLayoutManager()).scrollToPositionWithOffset(++index, 0);
                        }
                        break;
                    }
                }
            }
        }
        if (targetTrack == null) {
            scrollToTop();
            mCurrentUnread = -1;
        }
    }

    /**
     * Uses the offset form when possible so the header ends up flush with the top, not just partly
     * visible.
     */
    public void scrollToTop() {
        if (mMainRv != null) {
            if (mMainRv.getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) mMainRv.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } else {
                mMainRv.scrollToPosition(0);
            }
        }
    }

    public void newMessageActivity(boolean isFromNewReply) {
        // Opens the reply list for a result so that onActivityResult can refresh the unread count
        // when the user returns.
        Router.Home.createHomeReplyListStation().setIsFromNewReply(isFromNewReply).startForResult(this, NEW_REPLY_REQUES);
    }

    /**
     * 接收评论列表
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NEW_REPLY_REQUES) {
            mPresenter.refreshNewComment();
        }
    }

    /**
     * Loading dialog shared by showLoading, the delete-confirm flow and onTrackDelete; each of
     * them sets it to null after dismissing it, so a non-null value means a dialog may be showing.
     */
    private TipDialog mWaitingDialog;

    @Override
    public void showLoading() {
        // Dismisses any earlier dialog first so only one is referenced. Nothing new is shown while
        // the fragment is being removed.
        hideLoading();
        if(isRemoving()){
            return;
        }
        mWaitingDialog = new TipDialog.Builder(getActivity())
                .setIconType(TipDialog.ICON_TYPE_LOADING)
                .create();
        mWaitingDialog.setCancelable(true);
        if(!mWaitingDialog.isShowing() && !isRemoving()){
            mWaitingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if(!isRemoving()){
            if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
                mWaitingDialog.dismiss();
            }
        }
        // Cleared even while removing, so the next showLoading always builds a new dialog.
        mWaitingDialog = null;
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void stopRefresh() {
        // Lets the presenter end the pull-to-refresh spinner when no data is rendered.
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * Set when a load returns null or no rows, which makes onFootShow stop requesting pages; the
     * next non-empty result clears it, and pull-to-refresh reloads regardless of it.
     */
    private boolean mIsNoMore = false;

    @Override
    public void renderLoveTrackRecycleView(List<LoveTrackEntity> dataList, boolean allFresh) {
        hideLoading();
        // A full refresh drops old rows first. When the result is null, the adapter is notified
        // right away, because the branch below would skip the notify.
        if (allFresh) {
            mContents.clear();
            if (dataList == null) {
                mMainRv.getAdapter().notifyDataSetChanged();
            }
        }
        // New rows are appended. The unread cursor resets because indexes may have shifted. A full
        // refresh notifies even with zero rows, so the cleared list is drawn.
        if (dataList != null) {
            mContents.addAll(dataList);
            mCurrentUnread = -1;

            if (dataList.size() > 0 || allFresh) {
                mMainRv.getAdapter().notifyDataSetChanged();
            }
        }

        // The footer state follows only this page: an empty page, such as a load-more returning 0
        // rows, shows "no more" and stops paging, while any rows bring the spinner back.
        if (dataList == null || dataList.size() == 0) {
            mIsNoMore = true;
            mNoMoreTv.setVisibility(View.VISIBLE);
            mProgressView.setVisibility(View.GONE);
        } else {
            mIsNoMore = false;
            mNoMoreTv.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
        }

        // The empty view appears only when this page was empty and the whole list is also empty;
        // an empty load-more after earlier pages keeps the rows.
        if (dataList == null || dataList.size() == 0) {
            if (mContents.size() == 0) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        } else {
            hideEmptyView();
        }

        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void renderNewReply(int count) {
        setNewMessage(count);
    }

    @Override
    public void showExceptionDialog(HttpError httpError) {
        // Code 0 always gets the generic network-error tip for one second. Otherwise type 1 shows
        // an error, type 2 an OK tip and type 3 a titled confirm; any other type shows nothing.
        if (httpError.getCode() == 0) {
            TipDialogTools.showError(getActivity(), R.string.network_error, 1000);
        } else if (httpError.getType() == 1) {
            TipDialogTools.showError(getActivity(), httpError.getMessage());
        } else if (httpError.getType() == 2) {
            TipDialogTools.showOk(getActivity(), httpError.getMessage());
        } else if (httpError.getType() == 3) {
            TipDialogTools.showConfirm(getActivity(), httpError.getTitle(), httpError.getMessage());
        }
    }

    @Override
    public void onTrackDelete(long trackId, boolean succeed) {
        // The loading dialog from the delete confirm is closed whether or not the delete worked.
        if (mWaitingDialog != null) {
            mWaitingDialog.dismiss();
            mWaitingDialog = null;
        }
        if (succeed) {
            TipDialogTools.showOk(getActivity(), R.string.txt_love_track_delete_succeed, 1000);
            // With a real id, only the matching row is removed, and it is notified at pos + 1 for
            // the header. An id of 0 gives nothing to match, so the whole list is rebound instead.
            if (trackId != 0) {
                LoveTrackEntity removeEntity = null;
                for (LoveTrackEntity entity : mContents) {
                    if (entity.getTrackId() == trackId) {
                        removeEntity = entity;
                        break;
                    }
                }
                int pos = mContents.indexOf(removeEntity);
                if (pos >= 0) {
                    mContents.remove(removeEntity);
                    mMainRv.getAdapter().notifyItemRemoved(pos + 1);
                }
            } else {//单数据刷新失败,不如全部刷一遍
                mMainRv.getAdapter().notifyDataSetChanged();
            }

            // Deleting the last row switches the footer to the empty state.
            if (mContents.isEmpty()) {
                showEmptyView();
            } else {
                hideEmptyView();
            }
        }
    }

    @Override
    public void onCommentDeleted(LoveTrackReplyEntity comment, boolean succeed) {
        if (succeed) {
            TipDialogTools.showOk(getActivity(), R.string.txt_love_track_delete_succeed, 1000);
            if (comment != null) {
                //1.remove reply data
                LoveTrackEntity targetTrack = null;
                // The loop has no break, so if several rows share the track id, the last one is
                // used.
                for (LoveTrackEntity entity : mContents) {
                    if (entity.getTrackId() == comment.getTrackId()) {
                        targetTrack = entity;
                    }
                }
                if (targetTrack != null && targetTrack.getTrackReplyDataList() != null) {
                    List<LoveTrackReplyEntity> replys = targetTrack.getTrackReplyDataList();
                    for (int i = 0; i < replys.size(); i++) {
                        // Only the first reply with the matching id is removed; payload 1 asks the
                        // adapter to rebind that row's reply list only.
                        if (replys.get(i).getReplyId() == comment.getReplyId()) {
                            replys.remove(i);
                            //2.notify reply list change
                            mMainRv.getAdapter().notifyItemChanged(mContents.indexOf(targetTrack) + 1, 1);
                            break;
                        }
                    }
                }
            } else {//单数据刷新失败,不如全部刷一遍
                mMainRv.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCommentComplete(LoveTrackReplyEntity comment, boolean succeed) {
        if (succeed) {
            // A reply without a sender name or content cannot be shown locally, so a full reload
            // is run instead of a local insert.
            if (comment != null && !StringUtils.isEmpty(comment.getSenderName()) && !StringUtils.isEmpty(comment.getContent())) {
                //1.find track
                LoveTrackEntity targetTrack = null;
                for (LoveTrackEntity entity : mContents) {
                    if (entity.getTrackId() == comment.getTrackId()) {
                        targetTrack = entity;
                    }
                }
                if (targetTrack != null) {
                    //2.add reply list
                    if (targetTrack.getTrackReplyDataList() == null) {
                        targetTrack.setTrackReplyDataList(new LinkedList<>());
                    }
                    // Commenting on an unread row (other than data type 5) also marks it read;
                    // markRead sends its own payload-2 notify before the reply-list notify below.
                    if (targetTrack.isNew() && targetTrack.getDataType() != 5) {//评论去除未读
                        markRead(targetTrack);
                    }
                    // The new reply is appended to the end of the track's reply list, and payload
                    // 1 rebinds only the replies.
                    targetTrack.getTrackReplyDataList().add(comment);
                    //3.notify reply list change
                    mMainRv.getAdapter().notifyItemChanged(mContents.indexOf(targetTrack) + 1, 1);
                }
            } else {//单数据刷新失败,不如全部刷一遍
                getData(true);
            }
        }
    }

    @Override
    public void onAdDelete(LoveTrackEntity loveTrackEntity, boolean success) {
        // Removes the row from the adapter only when the server delete worked.
        if (success && loveTrackEntity != null) {
            mAdapter.removeGdtAd(loveTrackEntity);
        }
    }

    @Override
    public void insertNewTrackAd(List<LoveTrackEntity> loveTrackData, boolean success) {
        // The adapter decides whether ad rows may be inserted right now; when it refuses, the
        // result is dropped even if it succeeded.
        if(!mAdapter.allowInsertAd()){
            return;
        }
        if (success) {
            mAdapter.insertNewAd(loveTrackData);
        }
    }

    @Override
    public int getTrackContentLength() {
        // Counts real tracks by subtracting data-type -1 rows; for example, 20 rows including 2
        // ads gives 18.
        int size = 0;
        if (mContents != null) {
            int adCount = 0;
            for (LoveTrackEntity entity : mContents){
                if(-1 == entity.getDataType()){
                    adCount++;
                }
            }
            size = mContents.size() - adCount;
        }
        return size;
    }

    @Override
    public void onFootShow() {
        // No request is made once a page came back empty. The first footer view triggers a full
        // refresh plus the ad config; after that, a non-empty list loads more and an empty list
        // reloads from the start.
        if (!mIsNoMore) {
            if (!firstLoad) {
                getData(mContents.isEmpty());
            } else {
                firstLoad = false;
                getData(true);
                refreshAdData();
            }
        }
    }

    @Override
    public void onItemClick(LoveTrackEntity content, View v) {
        // Only data types 3, 4 and -1 react to a whole-item click: -1 posts an ad-click event, and
        // 3 or 4 route by the jump URI. Errors from routing are caught and printed, and the row is
        // marked read either way.
        if (content.getDataType() == 3 || content.getDataType() == 4 || content.getDataType() == -1) {
            LogUtil.d("love track content jump with protocol -> {}", content.getJumpProtocol());
            try {
                if (content.getDataType() == -1) {
                    EventBus.postMain(AdReportEvent.class)
                            .onAdClickAction(getActivity(), (AdEntity) content.getAdEntity());
                } else {
                    Router.createStationWithUri(content.getJumpProtocol()).setFrom("main").start(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (content.isNew()) {
                markRead(content);
            }
        }
    }

    @Override
    public void onItemLongClick(LoveTrackEntity content, View v) {
        // A long press only marks the row read.
        if (content.isNew()) {
            markRead(content);
        }
    }

    @Override
    public void onContentClick(LoveTrackEntity content, View v) {
        // Routes by the track's jump URI with "main" as the source; a routing failure is printed
        // and the row is still marked read.
        LogUtil.d("love track content jump with protocol -> {}", content.getJumpProtocol());
        try {
            Router.createStationWithUri(content.getJumpProtocol()).setFrom("main").start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (content.isNew()) {
            markRead(content);
        }
    }

    @Override
    public void onItemOptionClick(LoveTrackEntity content, View v, View anchor) {
        // Order of checks matters: ad rows (-1) are removed at once; rows already deleted by the
        // user or the partner are deleted without a confirm dialog before any type check; types 6,
        // 7 and 8 go to the GDT-ad removal; all other rows get the popup menu.
        LogUtil.d("点击删除广告按钮");
        if (content.getDataType() == -1) {
            mAdapter.removeAd(content);
            mPresenter.deletedAd(content);
        } else if (content.isContentDelete() || content.isLoverDelete()) {
            mPresenter.deleteLoveTrack(content.getTrackId(), content.getTrackType(), content.getDataType());
        } else if (content.getDataType() == 6) {
            mAdapter.removeGdtAd(content);
            mPresenter.deleteGdtAd(content);
        } else if (content.getDataType() == 7) {
            mAdapter.removeGdtAd(content);
            mPresenter.deleteGdtAd(content);
        }else if (content.getDataType() == 8) {
            mAdapter.removeGdtAd(content);
            mPresenter.deleteGdtAd(content);
        } else {
            showItemMenu(content, anchor);
        }
    }

    /**
     * The "mark read" entry is shown only for unread rows that are not data type 5, the same rule
     * that scrollToNextUnread and onCommentComplete use.
     */
    private void showItemMenu(LoveTrackEntity content, View v) {
        PopupMenu popup = new PopupMenu(getContext(), v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_love_track_item, popup.getMenu());
        popup.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.read_check) {
                onCheckRead(content);
            } else if (itemId == R.id.delete) {
                onDeleteContent(content);
            }
            return true;
        });
        boolean canCheckRead = content.isNew() && (content.getDataType() != 5);
        popup.getMenu().findItem(R.id.read_check).setVisible(canCheckRead);
        popup.show();
    }

    private void onDeleteContent(final LoveTrackEntity content) {
        showDelTrackDialog(content);
    }

    private void onCheckRead(LoveTrackEntity content) {
        if (content.isNew()) {
            markRead(content);
        }
    }

    @Override
    public void onAdClicked(LoveTrackEntity data, View anchor) {
        // Posts an ad click only when the row is type -1 and its payload really is an AdEntity;
        // otherwise the click is ignored.
        if (data.getDataType() == -1) {
            if (data.getAdEntity() instanceof AdEntity) {
                EventBus.postMain(AdReportEvent.class)
                        .onAdClickAction(getActivity(), (AdEntity) data.getAdEntity());
            }
        }
    }

    @Override
    public void onCommentBtnClick(LoveTrackEntity content, View v, View anchor) {
        if (content.isLoverDelete()) {
            AndroidUtils.showToast(getActivity(), R.string.txt_already_deleted_by);
        } else {
            // Bottom edge of the item within the RecyclerView; onInputPop uses it to scroll this
            // edge just above the input once the input opens.
            mScrollTargetHeight = (int) (v.getY() + v.getHeight());
            if (mCommentProvider.getCommentView() != null) {
                mCommentProvider.getCommentView().setTag(R.id.tag_comment_track, content);
                mCommentProvider.getCommentView().pop();
                mCommentProvider.getCommentView().setHint(getString(R.string.hint_love_track_comment));
                // Top-level comments use reply target 0 in the draft key, so replies to the
                // partner keep a separate draft for the same track.
                String cacheComment = getCacheComment(content.getTrackId(), 0);
                if (!StringUtils.isEmpty(cacheComment)) {
                    mCommentProvider.getCommentView().setText(cacheComment);
                }
            }
        }
        // The row is marked read even when the partner's deletion blocks commenting.
        if (content.isNew()) {
            markRead(content);
        }
    }

    @Override
    public void onCommentClick(LoveTrackEntity content, LoveTrackReplyEntity reply, View v, View commentLayout) {
        // Tapping one's own reply offers deletion; tapping the partner's reply opens the input to
        // answer it, unless the partner deleted the track.
        if (!reply.isMine()) {
            if (content.isLoverDelete()) {
                AndroidUtils.showToast(getActivity(), R.string.txt_already_deleted_by);
            } else {
                //滚动辅助高度计算
                mScrollTargetHeight = (int) (v.getY() + ((View) commentLayout.getParent()).getY() + commentLayout.getY() + commentLayout.getHeight());
                if (mCommentProvider != null) {
                    mCommentProvider.getCommentView().setTag(R.id.tag_comment_track, content);
                    mCommentProvider.getCommentView().setTag(R.id.tag_reply_comment, reply);
                    mCommentProvider.getCommentView().pop();
                    mCommentProvider.getCommentView().setHint(getString(R.string.hint_love_track_reply, reply.getSenderName()));
                    // A reply draft is keyed by the partner's uid, the same value that
                    // onInputDismiss and onSendClick use when a reply tag is set.
                    String cacheComment = getCacheComment(content.getTrackId(), AccountManager.getAccount().getCoupleInfo().getLoverUid());
                    if (!StringUtils.isEmpty(cacheComment)) {
                        mCommentProvider.getCommentView().setText(cacheComment);
                    }
                }
            }
        } else {
            showDelCommentDialog(reply);
        }
    }

    @Override
    public void onImageClick(LoveTrackEntity content, View v, int index) {
        LogUtil.d("content:{} index:{}", content, index);
        // Gathers the image URLs and posts them as a sticky event before starting the preview,
        // which is given the tapped index; index dots are shown only when there is more than one
        // image.
        List<LoveTrackEntity.DataBean.ImageListBean> imageListBeans = content.getData().getImageList();
        List<String> imageList = new ArrayList<>();
        for (int i = 0; i < imageListBeans.size(); i++) {
            imageList.add(imageListBeans.get(i).getUrl());
        }
        EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(imageList);

        Intent intent = new Intent(getActivity(), SavePreviewPager.class);
        intent.putExtra("position", index);
        intent.putExtra("show_index_dot", imageList.size() > 1);
        intent.putExtra("key_int_item_layout_type", 0);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_open_enter_faster, R.anim.activity_open_exit_faster);
        if (content.isNew()) {
            markRead(content);
        }
    }

    @Override
    public void onInputDismiss() {
        // The draft is saved under the same key scheme used when the input opens: track id, then
        // the partner's uid if a reply tag is set, else 0. The tags are then cleared so later
        // keyboard events are ignored.
        String inputContent = mCommentProvider.getCommentView().getContent();
        Object track = mCommentProvider.getCommentView().getTag(R.id.tag_comment_track);
        Object reply = mCommentProvider.getCommentView().getTag(R.id.tag_reply_comment);
        cacheComment(track instanceof LoveTrackEntity ? ((LoveTrackEntity) track).getTrackId() : 0,
                reply instanceof LoveTrackReplyEntity ? AccountManager.getAccount().getCoupleInfo().getLoverUid() : 0,
                inputContent);
        mCommentProvider.getCommentView().clearContent();
        mCommentProvider.getCommentView().setTag(R.id.tag_comment_track, null);
        mCommentProvider.getCommentView().setTag(R.id.tag_reply_comment, null);
        ViewGroup.LayoutParams params = mFooterView.getLayoutParams();
        // WRAP_CONTENT undoes the MATCH_PARENT footer set in onInputPop.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mFooterView.setLayoutParams(params);
    }

    @Override
    public void onSendClick(String content) {
        // Comments over 1000 characters are rejected with a toast and the input stays open.
        // Otherwise the draft is cleared by caching an empty string, which removes the entry, the
        // comment goes to the presenter, and the result arrives in onCommentComplete.
        if (content.length() <= 1000) {
            LoveTrackEntity track = (LoveTrackEntity) mCommentProvider.getCommentView().getTag(R.id.tag_comment_track);
            LoveTrackReplyEntity reply = (LoveTrackReplyEntity) mCommentProvider.getCommentView().getTag(R.id.tag_reply_comment);
            LoveTrackReplyEntity comment = new LoveTrackReplyEntity();
            comment.setTrackId(track.getTrackId());
            comment.setContent(content);
            comment.setDataType(track.getDataType());
            // Marked as a reply to the partner only when a reply tag is set and that reply is not
            // the user's own.
            if (reply != null && !reply.isMine()) {
                comment.setReplyToLover(true);
            }
            cacheComment(track.getTrackId(), reply != null && !reply.isMine() ? AccountManager.getAccount().getCoupleInfo().getLoverUid() : 0, "");
            mPresenter.sendComment(comment);
            mCommentProvider.getCommentView().clearContent();
            mCommentProvider.getCommentView().dismiss();
        } else {
            AndroidUtils.showToast(getActivity(), R.string.toast_track_comment_limit);
        }
    }

    @Override
    public void onInputPop(int height) {
        // Runs only after a comment or reply tap has set a target. The footer is stretched so the
        // list can scroll far enough, then it scrolls by target + input height - list height; for
        // example 1500 + 800 - 1800 scrolls 500 px. The target is reset so later pops do not
        // scroll again.
        if (mScrollTargetHeight != 0) {
            ViewGroup.LayoutParams params = mFooterView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mFooterView.setLayoutParams(params);
            mMainRv.smoothScrollBy(0, mScrollTargetHeight + height - mMainRv.getHeight());
            mScrollTargetHeight = 0;
        }
    }

    @Override
    public void onSoftPop(int height) {
        // Keyboard height is recorded and the input resized only while the input is bound to a
        // track.
        if (mCommentProvider != null && mCommentProvider.getCommentView() != null && mCommentProvider.getCommentView().getTag(R.id.tag_comment_track) != null) {
            ScreenUtils.setDefKeyboardHeight(height);
            mCommentProvider.getCommentView().adjustInputHeight(height);
        }
    }

    @Override
    public void onSoftClose(int height) {
        // When the soft keyboard closes, the comment input is told to dismiss as well.
        if (mCommentProvider != null && mCommentProvider.getCommentView() != null && mCommentProvider.getCommentView() != null) {
            mCommentProvider.getCommentView().onInputDismiss();
        }
    }

    @Override
    public void onSoftChangeHeight(int height) {
        // Same handling as onSoftPop, for keyboard height changes while the input is open.
        if (mCommentProvider != null && mCommentProvider.getCommentView() != null && mCommentProvider.getCommentView().getTag(R.id.tag_comment_track) != null) {
            ScreenUtils.setDefKeyboardHeight(height);
            mCommentProvider.getCommentView().adjustInputHeight(height);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh always reloads from the first page, even after paging stopped, and also
        // refreshes the ad config.
        getData(true);
        refreshAdData();
    }

    @Override
    public void onClick(View v) {
        // The new-message banner opens the reply list flagged as coming from new replies;
        // returning from it refreshes the unread count.
        if (v.getId() == R.id.btn_new_message) {
            newMessageActivity(true);
        }
    }
}
