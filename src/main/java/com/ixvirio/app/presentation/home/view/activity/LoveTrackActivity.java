/*
 * Shows a paged list of love-track entries in a RecyclerView and lets the user comment on, reply
 * to and delete entries and comments, keeping unsent comment text as drafts. Requests go to the
 * injected presenter, and results come back through the TrackView callbacks (showTracks,
 * onTrackDeleted, onCommentAdded, onCommentDeleted, showError). Those callbacks change the shared
 * trackList in place and then notify the adapter. Taps on adapter rows open the comment view,
 * which reports keyboard and submit events back here. commentAnchorY carries the tapped row's
 * bottom edge from the click to adjustForKeyboard, so the list can scroll that row above the
 * keyboard. Scrolling near the end calls loadMoreOnScroll, which pages from the last loaded
 * track's id until an empty page sets noMore.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirio.router.Router;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.common.image.imagePreview.ImageViewPager;
import com.ixvirio.app.common.view.activity.TitleBarActivity;
import com.ixvirio.app.domain.error.model.ErrorInfo;
import com.ixvirio.app.domain.usecase.TrackUseCase;
import com.ixvirio.app.domain.model.track.Track;
import com.ixvirio.app.domain.model.track.TrackComment;
import com.ixvirio.app.net.error.handler.ErrorHandler;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerLoveTrackComponent;
import com.ixvirio.app.presentation.home.presenter.LoveTrackPresenter;
import com.ixvirio.app.presentation.home.view.TrackView;
import com.ixvirio.app.presentation.home.view.adapter.LoveTrackAdapter;
import com.ixvirio.app.presentation.home.view.lovetrack.LoveTrackItemDecoration;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.ui.dialog.ActionDialog;
import com.ixvirio.app.ui.dialog.ConfirmDialog;
import com.ixvirio.app.ui.dialog.LoadingDialog;
import com.ixvirio.app.ui.dialog.OptionsDialog;
import com.ixvirio.app.utils.DimenUtils;
import com.ixvirio.app.utils.storage.CommentCache;
import com.ixvirio.app.utils.toast.Toaster;
import com.ixvirio.app.utils.scroll.ServiceLocator;
import com.ixvirio.app.utils.scroll.callback.ScrollCallback;
import com.ixvirio.app.utils.scroll.listener.ScrollLoadListener;
import com.ixvirio.app.utils.log.Logger;
import com.ixvirio.app.widget.ResizeLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * 恋爱记录
 */
public class LoveTrackActivity extends TitleBarActivity implements LoveTrackAdapter.OnTrackItemListener,
        LoveTrackAdapter.OnTrackReplyListener,
        TrackView,
        TrackCommentView.TrackCommentListener,
        ResizeLayout.ResizeListener,
        ScrollCallback {
    @Inject
    protected LoveTrackPresenter presenter;
    @Inject
    protected TrackUseCase trackUseCase;

    private RecyclerView recyclerView;
    private View emptyView;
    /**
     * Rows shown by the adapter. Every notify call in this class adds one to a list index to get
     * the adapter position.
     */
    private LinkedList<Track> trackList;
    private LoadingDialog loadingDialog;
    private View footerView;
    private TextView noMoreText;
    private View progressView;
    /**
     * Set by showTracks when a page comes back null or empty. While it is true, loadMoreOnScroll
     * requests nothing.
     */
    private boolean noMore;
    private TrackCommentView commentView;
    /**
     * Bottom edge of the tapped row, set by onCommentClick or onReplyClick. adjustForKeyboard uses
     * it once and resets it to 0, so 0 means no scroll is pending.
     */
    private int commentAnchorY;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_love_track;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData must run before initViews, because the adapter is built from trackList.
        // showLoading then keeps a non-cancelable dialog up until showTracks or another callback
        // hides it.
        super.onCreate(savedInstanceState);
        initData();
        initViews();
        showLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back closes an open comment view and consumes the event instead of finishing the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && commentView.getVisibility() == View.VISIBLE) {
            commentView.dismiss();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    protected void initInjector() {
        super.initInjector();
        // Fills presenter and trackUseCase from a component built on the app and activity modules.
        DaggerLoveTrackComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    private void initData() {
        trackList = new LinkedList<>();
    }

    private void initViews() {
        presenter.setView(this);
        // Each reload or loadMore call asks the presenter for pages of 10 tracks.
        presenter.setPageSize(10);
        ResizeLayout rlRoot = (ResizeLayout) findViewById(R.id.rl_root);
        recyclerView = (RecyclerView) findViewById(R.id.rv_love_track);
        commentView = (TrackCommentView) findViewById(R.id.comment_view);
        emptyView = findViewById(R.id.empty_view);

        // footer view
        footerView = LayoutInflater.from(this).inflate(R.layout.layout_love_track_footer, recyclerView, false);
        footerView.setTag(R.id.tag_home_item_decoration, "no_divider");
        noMoreText = (TextView) footerView.findViewById(R.id.tv_no_more);
        progressView = footerView.findViewById(R.id.progress_view);
        // Later code changes trackList and then notifies this adapter, so it relies on the adapter
        // rendering from that same list.
        LoveTrackAdapter adapter = new LoveTrackAdapter(LoveTrackActivity.this, trackList, this);
        adapter.addFooterView(footerView);
        adapter.setOnTrackReplyListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new LoveTrackItemDecoration());
        titleBar.setLeftButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoveTrackActivity.this.finish();
            }
        });
        titleBar.setRootClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title bar jumps to the top. The cast assumes the layout gives the
                // list a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
        rlRoot.setOnResizeListener(this);
        commentView.setCommentListener(this);

        // The listener holds this activity through a WeakReference and calls back into
        // loadMoreOnScroll.
        recyclerView.addOnScrollListener(new ScrollLoadListener(new WeakReference<ScrollCallback>(this), false, true));
    }

    /**
     * true restarts from the first page. false pages after the last track's id, so calling it with
     * false on an empty list would throw from getLast. loadMoreOnScroll avoids this by passing
     * isEmpty().
     */
    public void loadTracks(boolean isFromReload) {
        if (isFromReload) {
            presenter.reload();
        } else {
            presenter.loadMore(trackList.getLast().getId());
        }
    }

    private void showReplyDeleteDialog(final TrackComment comment) {
        // Shown only for the user's own comments. The outcome arrives later in onCommentDeleted.
        OptionsDialog dialog = new OptionsDialog(this);
        dialog.setTitle(R.string.txt_delete_my_comment);
        dialog.addButton(R.string.delete, 1, new OptionsDialog.ActionDialogListener() {
            @Override
            public void onClick(OptionsDialog action) {
                presenter.deleteComment(comment);
                action.dismiss();
            }
        });
        dialog.show();
    }

    private void showEmptyView() {
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showListView() {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void saveCommentCache(long trackId, long replyId, String content) {
        // The draft key is formatted from the track id, the reply id and the activity's simple
        // name. For example, a top-level draft on track 42 uses (42, 0, "LoveTrackActivity").
        // Empty content removes the entry, so a cleared draft does not reappear.
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyId, LoveTrackActivity.class.getSimpleName());
        if (!TextUtils.isEmpty(content)) {
            CommentCache.put(key, content);
        } else {
            CommentCache.remove(key);
        }
    }

    private String loadCommentCache(long trackId, long replyId) {
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyId, LoveTrackActivity.class.getSimpleName());
        // Returns "" when no draft is stored under the key.
        String content = CommentCache.get(key, "");
        return content;
    }

    private void showTrackOptionsDialog(final Track track) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        String[] items = getResources().getStringArray(R.array.txt_home_dialog_confirm);
        // The message is picked by track type, and the order is not the type order. Type 1 uses
        // items[2], type 2 uses items[1], and any other type uses items[3], so the array needs at
        // least four entries.
        switch (track.getType()) {
            case 0:
                dialog.setMessage(items[0]);
                break;
            case 1:
                dialog.setMessage(items[2]);
                break;
            case 2:
                dialog.setMessage(items[1]);
                break;
            default:
                dialog.setMessage(items[3]);
                break;
        }
        dialog.setNegativeButton(R.string.cancel, new ActionDialog.OnButtonClickListener() {
            @Override
            public void onClick(ActionDialog action, View view) {
                action.dismiss();
            }
        });
        dialog.setPositiveButton(R.string.delete, new ActionDialog.OnButtonClickListener() {
            @Override
            public void onClick(ActionDialog action, View view) {
                action.dismiss();
                // The deleting dialog is kept in loadingDialog so that onTrackDeleted can dismiss
                // it when the result arrives.
                loadingDialog = LoadingDialog.create(LoveTrackActivity.this);
                loadingDialog.setCancelable(false);
                loadingDialog.setMessage(R.string.txt_hint_deleting);
                loadingDialog.show();
                presenter.deleteTrack(track.getId(), track.getDataId(), track.getType());
            }
        });
        dialog.show();
    }

    @Override
    public void onTrackContentClick(Track track, View view) {
        // Only types 3, 4 and -1 navigate here, using the track's protocol. A routing exception is
        // printed and otherwise ignored.
        if (track.getType() == 3
                || track.getType() == 4
                || track.getType() == -1) {
            Logger.info("love track content jump with protocol -> {}", track.getProtocol());
            try {
                Router.build(track.getProtocol()).from("main").open(LoveTrackActivity.this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onTrackClick(Track track, View view) {

    }

    @Override
    public void onTrackLinkClick(Track track, View view) {
        // Unlike a content click, a link click navigates for any track type.
        Logger.info("love track content jump with protocol -> {}", track.getProtocol());
        try {
            Router.build(track.getProtocol()).from("main").open(LoveTrackActivity.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommentClick(Track track, View triggerView, View anchorView) {
        // Deleted tracks refuse new comments, and the comment view stays closed.
        if (track.isDeleted()) {
            Toaster.show(this, R.string.txt_already_deleted_by);
            return;
        }
        // Bottom of the tapped row in its parent's coordinates, used later by adjustForKeyboard.
        commentAnchorY = (int) (triggerView.getY() + triggerView.getHeight());
        commentView.setTag(R.id.tag_comment_track, track);
        commentView.show();
        commentView.setHint(getString(R.string.hint_love_track_comment));
        // A top-level comment draft is stored under reply id 0.
        String cache = loadCommentCache(track.getId(), 0L);
        if (!TextUtils.isEmpty(cache)) {
            commentView.setText(cache);
        }
    }

    @Override
    public void onReplyClick(Track track, TrackComment comment, View triggerView, View anchorView) {
        // Tapping your own comment offers deletion instead of a reply. This check runs before the
        // deleted-track check, so own comments can still be deleted on a deleted track.
        if (comment.isMine()) {
            showReplyDeleteDialog(comment);
            return;
        }
        if (track.isDeleted()) {
            Toaster.show(this, R.string.txt_already_deleted_by);
            return;
        }
        float parentY = triggerView.getY();
        // Adds the Y offsets of the row, the anchor's parent and the anchor, plus the anchor
        // height, giving the bottom of the tapped comment. For example, 300 + 120 + 40 + 30 gives
        // 490.
        commentAnchorY = (int) (parentY + ((View) anchorView.getParent()).getY() + anchorView.getY() + anchorView.getHeight());
        commentView.setTag(R.id.tag_comment_track, track);
        commentView.setTag(R.id.tag_reply_comment, comment);
        commentView.show();
        commentView.setHint(getString(R.string.hint_love_track_reply, comment.getNickname()));
        // Reply drafts are keyed by the current user's id, not the comment, so all replies on one
        // track share a single draft.
        String cache = loadCommentCache(track.getId(), trackUseCase.getCurrentUser().getUserId());
        if (!TextUtils.isEmpty(cache)) {
            commentView.setText(cache);
        }
    }

    @Override
    public void onImageClick(Track track, View view, int position) {
        // Collects the image URLs in order and opens the viewer at the tapped position.
        List<Track.ImageInfo.TrackImage> trackImages = track.getImageInfo().getImages();
        String[] imageUrls = new String[trackImages.size()];
        for (int i = 0; i < trackImages.size(); i++) {
            imageUrls[i] = trackImages.get(i).getUrl();
        }
        Intent intent = new Intent(this, ImageViewPager.class);
        intent.putExtra("mImageUrls", imageUrls);
        intent.putExtra("position", position);
        intent.putExtra("from", 11);
        startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter_faster, R.anim.activity_open_exit_faster);
    }

    @Override
    public void onDeleteClick(Track track, View triggerView, View anchorView) {
        // Directly deletable or already-deleted tracks skip the confirmation and show no deleting
        // dialog. onTrackDeleted copes with loadingDialog being null.
        if (track.canDeleteDirectly() || track.isDeleted()) {
            presenter.deleteTrack(track.getId(), track.getDataId(), track.getType());
            return;
        }
        // confirm dialog to delete
        showTrackOptionsDialog(track);
    }

    @Override
    public void onTrackLongClick(Track track, View view) {

    }

    @Override
    public void onKeyboardShow(int keyboardHeight) {
        if (commentView != null) {
            // The height is stored through DimenUtils and passed to the comment view so it can
            // position itself above the keyboard.
            DimenUtils.saveKeyboardHeight(keyboardHeight);
            commentView.onKeyboardShown(keyboardHeight);
        }
    }

    @Override
    public void onKeyboardHide(int keyboardHeight) {
        if (commentView != null) {
            commentView.onKeyboardHidden();
        }
    }

    @Override
    public void onKeyboardChange(int keyboardHeight) {
        if (commentView != null) {
            DimenUtils.saveKeyboardHeight(keyboardHeight);
            commentView.onKeyboardShown(keyboardHeight);
        }
    }

    @Override
    public void submitComment() {
        String content = commentView.getContent();
        long trackId = 0L;
        Object tag = commentView.getTag(R.id.tag_comment_track);
        if (tag != null && tag instanceof Track) {
            trackId = ((Track) tag).getId();
        }
        long replyId = 0;
        tag = commentView.getTag(R.id.tag_reply_comment);
        // The reply id mirrors onReplyClick: the current user's id for a reply, and 0 for a
        // top-level comment.
        if (tag != null && tag instanceof TrackComment) {
            replyId = trackUseCase.getCurrentUser().getUserId();
        }
        saveCommentCache(trackId, replyId, content);
        commentView.clearContent();
        commentView.setTag(R.id.tag_comment_track, null);
        commentView.setTag(R.id.tag_reply_comment, null);

        ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        footerView.setLayoutParams(layoutParams);
    }

    @Override
    public void sendReply(String content) {
        // Text longer than 1000 characters is refused with a toast and left in the box.
        if (content.length() > 1000) {
            Toaster.show(this, R.string.toast_track_comment_limit);
            return;
        }
        // Relies on the click handlers having set the track tag before the view was shown.
        Track track = (Track) commentView.getTag(R.id.tag_comment_track);
        TrackComment replyTo = (TrackComment) commentView.getTag(R.id.tag_reply_comment);
        TrackComment comment = new TrackComment();
        comment.setTrackId(track.getId());
        comment.setContent(content);
        comment.setTrackType(track.getType());
        // A reply to someone else's comment is flagged. onReplyClick never opens the view for your
        // own comment.
        if (replyTo != null && !replyTo.isMine()) {
            // 回复评论
            comment.setReply(true);
        }
        long replyId = 0L;
        if (replyTo != null && !replyTo.isMine()) {
            replyId = trackUseCase.getCurrentUser().getUserId();
        }
        // Clears the draft under the same key submitComment would have used, so sent text does not
        // come back.
        saveCommentCache(track.getId(), replyId, "");
        // The result comes back in onCommentAdded.
        presenter.addComment(comment);
        commentView.clearContent();
        commentView.dismiss();
    }

    @Override
    public void adjustForKeyboard(int keyboardHeight) {
        // Acts only once per comment or reply tap, because commentAnchorY is reset to 0
        // afterwards.
        if (commentAnchorY != 0) {
            ViewGroup.LayoutParams layoutParams = footerView.getLayoutParams();
            // Expands the footer to fill the list, so that even the last rows have room to scroll
            // above the keyboard.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            footerView.setLayoutParams(layoutParams);

            // smooth scroll to the y position
            int dy = commentAnchorY + keyboardHeight - recyclerView.getHeight();
            recyclerView.smoothScrollBy(0, dy);
            commentAnchorY = 0;
        }
    }

    @Override
    public void showLoading() {
        // A new dialog is created on every call and replaces any earlier reference.
        loadingDialog = LoadingDialog.create(LoveTrackActivity.this);
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showTracks(List<Track> tracks, boolean isFromReload) {
        hideLoading();
        if (isFromReload) {
            trackList.clear();
            if (tracks == null) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        if (tracks != null) {
            trackList.addAll(tracks);
            if (tracks.size() > 0 || isFromReload) {
                recyclerView.getAdapter().notifyDataSetChanged();
            }
        }
        if (tracks == null || tracks.size() == 0) {
            noMore = true;
            noMoreText.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);
        } else {
            noMore = false;
            noMoreText.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
        if ((tracks == null || tracks.size() == 0) && trackList.size() == 0) {
            showEmptyView();
        } else {
            showListView();
        }
    }

    @Override
    public void onTrackUpdated(Track track, boolean res) {

    }

    @Override
    public void onPageChanged(int next) {

    }

    @Override
    public void onTrackDeleted(long trackId, boolean res) {
        Logger.info("track id {} succeed {}", trackId, res);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (res) {
            LoadingDialog.showSuccess(this, R.string.txt_love_track_delete_succeed, 1000L);
            Track target = null;
            for (Track track : trackList) {
                if (track.getId() == trackId) {
                    target = track;
                    break;
                }
            }
            // If no track had that id, target is null, indexOf returns -1 and nothing is removed.
            int index = trackList.indexOf(target);
            if (index >= 0) {
                trackList.remove(target);
                recyclerView.getAdapter().notifyItemRemoved(index + 1);
            }
            // Deleting the last loaded track triggers a fresh reload, which brings in the first
            // page or the empty view.
            if (trackList.size() <= 0) {
                presenter.reload();
            }
        }
        Logger.info("deleted track id {} succeed {}", trackId, res);
    }

    @Override
    public void onCommentDeleted(TrackComment comment, boolean res) {
        if (res) {
            LoadingDialog.showSuccess(this, R.string.txt_love_track_delete_succeed, 1000L);
            Track target = null;
            for (Track track : trackList) {
                if (track.getId() == comment.getTrackId()) {
                    target = track;
                }
            }
            if (target == null || target.getComments() == null) {
                return;
            }
            List<TrackComment> commentList = target.getComments();
            int removeIndex = -1;
            for (int i = 0; i < commentList.size(); i++) {
                if (commentList.get(i).getCommentId() == comment.getCommentId()) {
                    removeIndex = i;
                    break;
                }
            }
            if (removeIndex != -1) {
                commentList.remove(removeIndex);
                recyclerView.getAdapter().notifyItemChanged(trackList.indexOf(target) + 1);
            }
        }
    }

    @Override
    public void onCommentAdded(TrackComment comment, boolean res) {
        if (!res || comment == null || TextUtils.isEmpty(comment.getNickname()) || TextUtils.isEmpty(comment.getContent())) {
            return;
        }
        Track target = null;
        for (Track track : trackList) {
            if (track.getId() == comment.getTrackId()) {
                target = track;
            }
        }
        if (target != null) {
            // Creates the comment list on demand for a track that had none. The new comment is
            // appended at the end.
            if (target.getComments() == null) {
                target.setComments(new LinkedList<TrackComment>());
            }
            target.getComments().add(comment);
            recyclerView.getAdapter().notifyItemChanged(trackList.indexOf(target) + 1);
        }
    }

    @Override
    public void showError(ErrorInfo errorInfo) {
        // Error type 0 shows a generic network error dialog. Otherwise showType 1, 2 and 3 select
        // a toast, a dialog or an alert, and any other showType shows nothing.
        if (errorInfo.getErrorType() == 0) {
            LoadingDialog.createError(this, R.string.network_error, 1000L).show();
        } else {
            ErrorHandler errorHandler = new ErrorHandler();
            if (errorInfo.getShowType() == 1) {
                errorHandler.showToastError(this, errorInfo.getMessage(),
                        errorInfo.getCode());
            } else if (errorInfo.getShowType() == 2) {
                errorHandler.showDialogError(this, errorInfo.getMessage(),
                        errorInfo.getCode());
            } else if (errorInfo.getShowType() == 3) {
                errorHandler.showAlertError(this, errorInfo.getMessage(),
                        errorInfo.getCode());
            }
        }
    }

    @Override
    public void appendTracks(@NonNull List<Track> tracks, boolean res) {
        // ignore
    }

    @Override
    public void loadMoreOnScroll() {
        // An empty list reloads from the start. Otherwise the next page starts after the last
        // loaded track.
        if (!noMore) {
            loadTracks(trackList.isEmpty());
        }
    }
}
