/*
 * Shows one love-track entry with its comment thread, and lets the user comment, reply, delete
 * comments or delete the entry. onCreate reads the track id from the launch intent and asks the
 * injected presenter to load it. The presenter answers through the TrackDetailView callbacks such
 * as setLoveTrackData, onCommentSend and onCommentDeleted. The entry is drawn into a header view
 * of the comment RecyclerView, and a Space footer is stretched while the comment input is open so
 * a tapped comment can scroll above the keyboard. Drafts are cached per track and reply target
 * when the input closes and restored when it opens again; most handlers read mContent, which is
 * set only once data has arrived.
 */
package com.ixvirio.app.presentation.home.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.app.dialog.ConfirmDialog;
import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.router.Router;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.common.tools.TipDialogTools;
import com.dorrotro.common.tools.TipsToastTools;
import com.dorrotro.lib.eventbus.EventBus;
import com.dorrotro.lib.log.LogUtil;
import com.dorrotro.lib.ui.widget.dialog.BottomSheet;
import com.dorrotro.lib.ui.widget.dialog.UIDialogAction;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.common.view.activity.LoveTitleBarActivity;
import com.ixvirio.app.data.repository.AppSettingsRepository;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.event.LoveTrackEvent;
import com.ixvirio.app.feature.anniversary.AnniversaryUtils;
import com.ixvirio.app.feature.photopreview.view.impl.SavePreviewPager;
import com.ixvirio.app.presentation.home.internal.di.components.DaggerHomeActivityComponent;
import com.ixvirio.app.presentation.home.presenter.TrackDetailPresenter;
import com.ixvirio.app.presentation.home.view.TrackDetailView;
import com.ixvirio.app.presentation.home.view.adapter.TrackDetailCommentAdapter;
import com.ixvirio.app.presentation.home.view.widget.TrackCommentView;
import com.ixvirio.app.ui.component.view.ResizeLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.app.utils.TimeUtils;
import com.ixvirio.app.utils.extras.AndroidUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the view for the presenter, the listener for comment rows, the comment input and
 * root-layout resizes, and a LoveTrackEvent receiver on the EventBus.
 */
public class TrackDetailActivity extends LoveTitleBarActivity implements TrackDetailCommentAdapter.CommentListener, View.OnClickListener
        , TrackCommentView.CommentInputListener, ResizeLayout.OnResizeListener, TrackDetailView, LoveTrackEvent {
    public static final String TAG = "TrackDetailActivity";
    private RecyclerView mCommentRv;
    private TrackCommentView mCommentView;
    private View mEmptyView;

    private ImageView mAvatarIv;
    private TextView mNameTv;
    private TextView mContentTv;
    private GridLayout mAlbumGl;
    private View mDairyView;
    private TextView mDairyTv;
    private ImageView mDairyIv;
    private View mAnniversaryView;
    private TextView mAnniversaryTitleTv;
    private TextView mAnniversaryCountTv;
    private View mAnniversaryUnitTv;
    private TextView mTimeTv;
    private TextView mFromTv;
    private View mCommentBtn;
    private TextView mDeletedTv;
    private Space mFooterView;
    private View mTipView;

    /**
     * Backing list shared with the adapter created in bindViews; it is only changed in place,
     * followed by notifyDataSetChanged, so the adapter keeps seeing the same list.
     */
    private LinkedList<LoveTrackReplyEntity> mComments;
    /**
     * Id of the entry to show, read from the launch intent in initData and passed to the presenter
     * on every load.
     */
    private long mTrackId;
    /**
     * Bottom edge, in RecyclerView pixels, of the comment tapped for a reply. It is set in
     * onCommentClick and consumed once by onInputPop; 0 means no scroll is pending.
     */
    private int mScrollTargetHeight;
    /**
     * The loaded entry; null until the presenter first calls setLoveTrackData, and replaced on
     * each reload.
     */
    private LoveTrackEntity mContent;
    /**
     * Receives this activity as its view in initData and delivers all load, send and delete
     * results back through the TrackDetailView methods.
     */
    @Inject
    protected TrackDetailPresenter mPresenter;
    @Inject
    protected AppSettingsRepository mAppSettingsRepository;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_track_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData must run before bindViews because the adapter is built around mComments. The
        // presenter must also have its view before getData starts a load whose result comes back
        // through setLoveTrackData.
        super.onCreate(savedInstanceState);
        initData();
        bindViews();
        getData();
        // Registration lets syncLoveTrack be called for LoveTrackEvent updates while the screen
        // exists.
        EventBus.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops calling into a destroyed
        // activity.
        EventBus.unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the comment input is open, Back only closes it; dismiss leads to onInputDismiss,
        // which caches the draft, and the screen stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mCommentView.getVisibility() == View.VISIBLE) {
            mCommentView.dismiss();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Initializes the activity's component.
     */
    @Override
    protected void initializeInjector() {
        super.initializeInjector();
        // Builds the home activity component from the application component and this activity's
        // module, then fills mPresenter and mAppSettingsRepository; mPresenter must be set before
        // initData uses it.
        DaggerHomeActivityComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
    }

    private void initData() {
        mComments = new LinkedList<>();
        mPresenter.setTrackDetailView(this);
        // The track id comes from the router station attached to the launching intent.
        mTrackId = Router.Home.getTrackDetailStation(getIntent()).getTrackId();
    }

    private void bindViews() {
        ResizeLayout rootLayout = findViewById(R.id.rl_root);
        mCommentRv = findViewById(R.id.rv_comment);
        mCommentView = findViewById(R.id.comment_view);
        mEmptyView = findViewById(R.id.vg_empty);
        // Inflated against the RecyclerView without attaching so the header gets layout params
        // from that parent; the adapter places it above the comment rows.
        View headerView = getLayoutInflater().inflate(R.layout.layout_love_track_detail, mCommentRv, false);

        mAvatarIv = headerView.findViewById(R.id.iv_avatar);
        TextView deleteBtn = headerView.findViewById(R.id.btn_delete);
        mNameTv = headerView.findViewById(R.id.tv_name);
        mContentTv = headerView.findViewById(R.id.tv_content);
        mAlbumGl = headerView.findViewById(R.id.gl_album);
        mDairyView = headerView.findViewById(R.id.v_dairy);
        mDairyTv = headerView.findViewById(R.id.tv_dairy);
        mDairyIv = headerView.findViewById(R.id.iv_dairy);
        mAnniversaryView = headerView.findViewById(R.id.ll_anniversary);
        mAnniversaryTitleTv = headerView.findViewById(R.id.tv_anniversary_title);
        mAnniversaryCountTv = headerView.findViewById(R.id.tv_anniversary_day);
        mAnniversaryUnitTv = headerView.findViewById(R.id.tv_anniversary_unit);
        mTimeTv = headerView.findViewById(R.id.tv_time);
        mFromTv = headerView.findViewById(R.id.tv_from);
        mCommentBtn = headerView.findViewById(R.id.btn_comment);
        mDeletedTv = headerView.findViewById(R.id.tv_content_deleted);
        mTipView = headerView.findViewById(R.id.iv_tip);

        // Footer spacer kept at 41dp normally; onInputPop stretches it to MATCH_PARENT so the last
        // rows can be scrolled up above the keyboard, and onInputDismiss shrinks it back.
        mFooterView = new Space(this);
        mFooterView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ScreenUtils.dip2px(41)));
        TrackDetailCommentAdapter adapter = new TrackDetailCommentAdapter(mComments, this);
        adapter.setHeaderView(headerView);
        adapter.setFooterView(mFooterView);
        mCommentRv.setAdapter(adapter);

        mContentTv.setOnClickListener(customClickListener);
        mCommentBtn.setOnClickListener(customClickListener);
        deleteBtn.setOnClickListener(customClickListener);
        mCommentView.setCommentListener(this);

        mAnniversaryView.setOnClickListener(customClickListener);
        mDairyTv.setOnClickListener(customClickListener);

        // Root size changes report keyboard open, close and height changes through onSoftPop,
        // onSoftClose and onSoftChangeHeight.
        rootLayout.setOnResizeListener(this);
    }

    private void getData() {
        mPresenter.getLoveTrackData(mTrackId);
    }

    /**
     * Bottom sheet with a single delete action; the presenter's result arrives later in
     * onCommentDeleted, and the sheet closes right away without waiting for it.
     */
    private void showDelCommentDialog(final LoveTrackReplyEntity comment) {
        BottomSheet.BottomActionSheetBuilder builder = new BottomSheet.BottomActionSheetBuilder(this);
        UIDialogAction delAction = new UIDialogAction(this, R.string.delete, 2
                , (dialog, index) -> {
            mPresenter.deleteComment(comment);
            dialog.dismiss();
        });
        builder.setTitle(R.string.txt_delete_my_comment);
        builder.addAction(delAction);
        builder.build().show();
    }

    private void cacheComment(long trackId, long replyToId, String comment) {
        // The key combines the track id, the reply target id (0 for a top-level comment, the
        // lover's uid for a reply) and the class name. For example, track 42 gets one top-level
        // draft and one reply draft.
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyToId, "TrackDetailActivity");
        // An empty draft removes the key rather than storing an empty string, so a later
        // getCacheComment falls back to "".
        if (!StringUtils.isEmpty(comment)) {
            AppTools.getAppCache().put(key, comment);
        } else {
            AppTools.getAppCache().remove(key);
        }
    }

    private String getCacheComment(long trackId, long replyToId) {
        String key = getString(R.string.key_love_track_comment_cache, trackId, replyToId, "TrackDetailActivity");
        // Returns "" when no draft was cached under the key; callers only fill the input for a
        // non-empty result.
        return AppTools.getAppCache().getString(key, "");
    }

    @Override
    public void onCommentClick(LoveTrackReplyEntity comment, View itemView) {
        // Tapping one's own comment offers deletion, and the entry's data type is copied onto the
        // comment so deleteComment receives it. Tapping anyone else's comment opens a reply,
        // unless the entry has been deleted by either side.
        if (comment.isMine()) {
            comment.setDataType(mContent.getDataType());
            showDelCommentDialog(comment);
        } else {
            if (!mContent.isUserDelete() && !mContent.isLoverDelete()) {
                // Bottom of the tapped row inside the list: a row at y=300 with height 120 stores
                // 420. onInputPop uses it to scroll that row just above the keyboard.
                mScrollTargetHeight = (int) (itemView.getHeight() + itemView.getY());
                // The tag marks the input as a reply; onSendClick and onInputDismiss read it to
                // choose the reply flag and the draft key.
                mCommentView.setTag(R.id.tag_reply_comment, comment);
                mCommentView.pop();
                mCommentView.setHint(getString(R.string.hint_love_track_reply, comment.getSenderName()));
                // Reply drafts are keyed by the lover's uid, the same id onInputDismiss and
                // onSendClick use when the tag holds a reply.
                String cache = getCacheComment(mContent.getTrackId(), AccountManager.getAccount().getCoupleInfo().getLoverUid());
                if (!StringUtils.isEmpty(cache)) {
                    mCommentView.setText(cache);
                }
            } else {
                TipsToastTools.showToast(R.string.txt_already_deleted_by);
            }
        }
    }

    @Override
    public void onInputDismiss() {
        // Nothing is cached before the entry has loaded, since the draft key needs its track id.
        if (mContent != null) {
            String content = mCommentView.getContent();
            long trackId = mContent.getTrackId();
            Object obj = mCommentView.getTag(R.id.tag_reply_comment);
            // 0 selects the top-level draft key; a reply target in the tag selects the lover's
            // uid, matching the keys read in onClick and onCommentClick.
            long replyUid = 0;
            if (obj != null && obj instanceof LoveTrackReplyEntity) {
                replyUid = AccountManager.getAccount().getCoupleInfo().getLoverUid();
            }
            // Stores the draft, or clears the key when the input was empty, before the input and
            // reply tag are reset.
            cacheComment(trackId, replyUid, content);
            mCommentView.clearContent();
            mCommentView.setTag(R.id.tag_reply_comment, null);
            // Returns the footer to its normal 41dp after onInputPop stretched it.
            ViewGroup.LayoutParams params = mFooterView.getLayoutParams();
            params.height = ScreenUtils.dip2px(41);
            mFooterView.setLayoutParams(params);
        }
    }

    @Override
    public void onSendClick(String content) {
        // Content longer than 1000 characters is refused with a toast, and the input stays open
        // with the text kept.
        if (content.length() <= 1000) {
            LoveTrackReplyEntity comment = (LoveTrackReplyEntity) mCommentView.getTag(R.id.tag_reply_comment);

            LoveTrackReplyEntity entity = new LoveTrackReplyEntity();
            entity.setTrackId(mContent.getTrackId());
            // Only a reply to someone else's comment is flagged as a reply to the lover; with no
            // tag it is a top-level comment.
            if (comment != null && !comment.isMine()) {
                entity.setReplyToLover(true);
            }
            entity.setContent(content);
            entity.setDataType(mContent.getDataType());

            long replyUid = 0;
            if (comment != null && !comment.isMine()) {
                replyUid = AccountManager.getAccount().getCoupleInfo().getLoverUid();
            }
            // The draft for this target is removed before sending, so the content does not come
            // back next time the input opens.
            cacheComment(mContent.getTrackId(), replyUid, "");
            // The result arrives in onCommentSend, which appends the returned comment to the list.
            mPresenter.sendComment(entity);
            mCommentView.clearContent();
            mCommentView.dismiss();
            // The tag is cleared after dismiss, so the dismiss touches only the sent draft's key.
            mCommentView.setTag(R.id.tag_reply_comment, null);
        } else {
            AndroidUtils.showToast(this, R.string.toast_track_comment_limit);
        }
    }

    @Override
    public void onInputPop(int virtualKeyHeight) {
        // Scrolls only when the input was opened by tapping a comment. The footer is stretched
        // first so the list has room to move even its last row up.
        if (mScrollTargetHeight != 0) {
            ViewGroup.LayoutParams params = mFooterView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mFooterView.setLayoutParams(params);
            // Worked case: row bottom 1500, keyboard 800, list height 1800 gives a 500px scroll,
            // leaving the row's bottom at 1000, the keyboard's top edge. A negative result scrolls
            // up.
            mCommentRv.smoothScrollBy(0, mScrollTargetHeight + virtualKeyHeight - mCommentRv.getHeight());
            // Cleared so later keyboard pops, such as a top-level comment, do not scroll again.
            mScrollTargetHeight = 0;
        }
    }

    @Override
    public void onSoftPop(int height) {
        // Stores the measured keyboard height as the default and resizes the comment input panel
        // to sit above it.
        ScreenUtils.setDefKeyboardHeight(height);
        mCommentView.adjustInputHeight(height);
    }

    @Override
    public void onSoftClose(int height) {
        if (mCommentView != null && mCommentView.getVisibility() == View.VISIBLE) {
            // Closing the soft keyboard is handled as dismissing the comment input, so the draft
            // is cached. An input already dismissed, as after sending, is left alone.
            mCommentView.onInputDismiss();
        }
    }

    @Override
    public void onSoftChangeHeight(int height) {
        // Same as onSoftPop, for a keyboard that changes height while open.
        ScreenUtils.setDefKeyboardHeight(height);
        mCommentView.adjustInputHeight(height);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id, with any other ImageView treated as an album image.
        // Branches other than the comment button read mContent, so they rely on the entry having
        // loaded.
        if (v.getId() == R.id.btn_comment) {
            if (mContent != null) {
                if (!mContent.isLoverDelete() && !mContent.isUserDelete()) {
                    mCommentView.pop();
                    mCommentView.setHint(getString(R.string.hint_love_track_comment));
                    // A top-level comment uses draft key 0, separate from any reply draft.
                    String cache = getCacheComment(mContent.getTrackId(), 0);
                    if (!StringUtils.isEmpty(cache)) {
                        mCommentView.setText(cache);
                    }
                } else {
                    AndroidUtils.showToast(this, R.string.txt_already_deleted_by);
                }
            }
        } else if (v.getId() == R.id.btn_delete) {
            // When the lover already deleted the entry or its content is gone, deletion starts at
            // once without a confirmation dialog.
            if (mContent.isLoverDelete() || mContent.isContentDelete()) {
                showBlockLoading(getString(R.string.txt_hint_deleting));
                mPresenter.deleteLoveTrack(mContent.getTrackId(), mContent.getTrackType(), mContent.getDataType());
            } else {
                showDeleteTrackDialog();
            }
        } else if (v.getId() == R.id.tv_content) {
            // Only these data types (4, 3, -1, 5) navigate when their text is tapped; the other
            // types ignore content taps.
            if (mContent != null && (mContent.getDataType() == 4
                    || mContent.getDataType() == 3
                    || mContent.getDataType() == -1
                    || mContent.getDataType() == 5)) {
                jumpWithProtocol();
            }
        } else if (v.getId() == R.id.ll_anniversary || v.getId() == R.id.tv_dairy) {
            if (mContent != null) {
                jumpWithProtocol();
            }
        } else if(v.getId() == R.id.ui_topbar_item_left_back){
            back();
        } else if (v instanceof ImageView) {
            // Type 5 entries navigate through their protocol even from an image; other types open
            // the full-screen preview.
            if (mContent.getDataType() == 5) {
                jumpWithProtocol();
            } else {
                onImageClick((ImageView) v);
            }
        }
    }

    private void jumpWithProtocol() {
        // Opens the screen described by the entry's jump protocol URI with "main" as the source.
        // Any exception while building or starting the route is caught and printed, so a bad URI
        // leaves the user on this screen.
        LogUtil.d("love track content jump with protocol -> {}", mContent.getJumpProtocol());
        try {
            Router.createStationWithUri(mContent.getJumpProtocol())
                    .setFrom("main").start(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onImageClick(ImageView v) {
        int position = 0;
        // The index tag is set by renderAlbum; without it the preview starts at the first image.
        if (v.getTag(R.id.tag_image_index) instanceof Integer) {
            position = (Integer) v.getTag(R.id.tag_image_index);
        }
        // Does nothing when the entry has no image list.
        List<LoveTrackEntity.DataBean.ImageListBean> images = mContent.getData().getImageList();
        if (images != null) {
            List<String> photos = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                photos.add(images.get(i).getUrl());
            }
            // 事件消费者
            EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(photos);

            Intent intent = new Intent(this, SavePreviewPager.class);
            intent.putExtra("position", position);
            // The index dots show only for two or more photos.
            intent.putExtra("show_index_dot", photos.size() > 1);
            intent.putExtra("key_int_item_layout_type", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.activity_open_enter_faster, R.anim.activity_open_exit_faster);
        }
    }

    /**
     * Asks for confirmation before deleting an entry, with a message chosen by data type.
     */
    private void showDeleteTrackDialog() {
        if (mContent != null) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.hasCancelButton();
            dialog.setConfirmText(R.string.delete);
            String[] messages = getResources().getStringArray(R.array.txt_home_dialog_confirm);
            // Mapping into the message array: type 0 uses messages[0], type 2 uses messages[1],
            // type 1 uses messages[2], and any other type uses messages[3]. The array must
            // therefore hold at least four strings.
            switch (mContent.getDataType()) {
                case 1:
                    dialog.setMessage(messages[2]);
                    break;
                case 2:
                    dialog.setMessage(messages[1]);
                    break;
                case 0:
                    dialog.setMessage(messages[0]);
                    break;
                default:
                    dialog.setMessage(messages[3]);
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
                    // The blocking loader stays until onLoveTrackDeleted hides it.
                    showBlockLoading(getString(R.string.txt_hint_deleting));
                    mPresenter.deleteLoveTrack(mContent.getTrackId(), mContent.getTrackType(), mContent.getDataType());
                }
            });
            dialog.show();
        }
    }


    /**
     * Can run more than once (syncLoveTrack reloads), so every visibility and the comment list are
     * set again from the new data.
     */
    @Override
    public void setLoveTrackData(LoveTrackEntity data) {
        mCommentRv.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mContent = data;
        GlideApp.with(mAvatarIv.getContext())
                .load(new GlideUriBuilder(data.getIconUrl()).build())
                .circleCrop(SizeUtils.dp2px(18))
                .defaultOptions(data.getIconUrl())
                .into(mAvatarIv);
        mNameTv.setText(data.getTitle());
        mTimeTv.setText(TimeUtils.forumUpdateTimestampFormat(data.getCreatedTs() * 1000L));
        mFromTv.setText(data.getSource());
        // A missing body or a deletion hides all content views. A lover deletion shows its own
        // notice and takes precedence over a content deletion; with only a missing body, no notice
        // is shown.
        if (data.getData() == null || mContent.isLoverDelete() || mContent.isContentDelete()) {
            mAlbumGl.setVisibility(View.GONE);
            mDairyTv.setVisibility(View.GONE);
            mAnniversaryView.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the text's space in the header layout.
            mContentTv.setVisibility(View.INVISIBLE);
            if (mContent.isLoverDelete()) {
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_deleted);
            } else if (mContent.isContentDelete()) {
                mDeletedTv.setVisibility(View.VISIBLE);
                mDeletedTv.setText(R.string.txt_track_content_deleted);
            } else {
                mDeletedTv.setVisibility(View.GONE);
            }
        } else {
            // Types 4, -1 and 3 show the body content; every other type shows the action text, or
            // hides the view when there is none.
            if (data.getDataType() == 4 || data.getDataType() == -1 || data.getDataType() == 3) {
                mContentTv.setText(mContent.getData().getContent());
            } else {
                String action = data.getData().getAction();
                if (StringUtils.isEmpty(action)) {
                    mContentTv.setVisibility(View.GONE);
                } else {
                    mContentTv.setVisibility(View.VISIBLE);
                    mContentTv.setText(action);
                }
            }
            // 0 shows the album, 1 the diary, and 2 the anniversary card. 5 shows the album only
            // when it has images; other types show none of the three.
            switch (data.getDataType()) {
                case 0:
                    mAlbumGl.setVisibility(View.VISIBLE);
                    mDairyView.setVisibility(View.GONE);
                    mAnniversaryView.setVisibility(View.GONE);
                    renderAlbum();
                    break;
                case 1:
                    mAlbumGl.setVisibility(View.GONE);
                    mDairyView.setVisibility(View.VISIBLE);
                    mAnniversaryView.setVisibility(View.GONE);
                    renderDairy();
                    break;
                case 2:
                    mAlbumGl.setVisibility(View.GONE);
                    mDairyView.setVisibility(View.GONE);
                    mAnniversaryView.setVisibility(View.VISIBLE);
                    renderAnniversary();
                    break;
                case 5:
                    List<LoveTrackEntity.DataBean.ImageListBean> images = mContent.getData().getImageList();
                    if (images != null && images.size() > 0){
                        mAlbumGl.setVisibility(View.VISIBLE);
                        mDairyView.setVisibility(View.GONE);
                        mAnniversaryView.setVisibility(View.GONE);
                        renderAlbum();
                    } else {
                        mAlbumGl.setVisibility(View.GONE);
                        mDairyView.setVisibility(View.GONE);
                        mAnniversaryView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    mAlbumGl.setVisibility(View.GONE);
                    mDairyView.setVisibility(View.GONE);
                    mAnniversaryView.setVisibility(View.GONE);
                    break;
            }
        }
        // For a live entry the comment list is replaced with the server's replies, and the tip
        // view shows only when there is at least one comment.
        if (!mContent.isContentDelete() && !mContent.isLoverDelete()) {
            mComments.clear();
            mComments.addAll(mContent.getTrackReplyDataList());
            mCommentRv.getAdapter().notifyDataSetChanged();

            if (mComments.isEmpty()) {
                mTipView.setVisibility(View.GONE);
            } else {
                mTipView.setVisibility(View.VISIBLE);
            }
        } else {
            // A deleted entry cannot be commented on, so the comment button is hidden and the list
            // emptied.
            mCommentBtn.setVisibility(View.GONE);
            mTipView.setVisibility(View.GONE);

            mComments.clear();
            mCommentRv.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onLoveTrackNotFound() {
        // Replaces the whole list, header included, with the empty view.
        mCommentRv.setVisibility(View.GONE);
        mEmptyView.setVisibility(View.VISIBLE);
    }

    private void renderAlbum() {
        // Cleared first so a reload does not add a second set of images.
        mAlbumGl.removeAllViews();
        final List<LoveTrackEntity.DataBean.ImageListBean> images = mContent.getData().getImageList();
        int itemSize, itemMargin, screenWidth, minItemSize, maxItemSize;

        // A single image is sized from its own pixel dimensions, kept between 60dp and 180dp. Two
        // or more images use a uniform grid.
        if (images.size() == 1) {
            itemMargin = ScreenUtils.dip2px(2.5f);
            maxItemSize = ScreenUtils.dip2px(180f);
            minItemSize = ScreenUtils.dip2px(60f);
            LoveTrackEntity.DataBean.ImageListBean imageInfo = images.get(0);
            final ImageView iv = new ImageView(this);
            iv.setBackgroundResource(R.color.color_bg_grey);
            GridLayout.LayoutParams params = (GridLayout.LayoutParams) iv.getLayoutParams();
            if (params == null) {
                params = new GridLayout.LayoutParams();
            }
            params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
            // GridLayout.spec(Integer.MIN_VALUE) is an undefined position, so the grid places the
            // view in the next free cell.
            params.columnSpec = GridLayout.spec(Integer.MIN_VALUE);

            // With unknown dimensions, the view wraps its content and is held between the min and
            // max sizes by the ImageView bounds.
            if (imageInfo.getWidth() == 0 || imageInfo.getHeight() == 0) {
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                iv.setMaxWidth(maxItemSize);
                iv.setMaxHeight(maxItemSize);
                iv.setMinimumWidth(minItemSize);
                iv.setMinimumHeight(minItemSize);
                iv.setAdjustViewBounds(true);
                iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                // Images wider than tall are handled here; a square image falls to the tall
                // branch.
                if (imageInfo.getWidth() > imageInfo.getHeight()) {
                    params.width = imageInfo.getWidth();
                    params.height = imageInfo.getHeight();
                    // Shifting left by 2 multiplies by 4, so this catches images more than four
                    // times wider than tall. For example, 1000x200 gives 800 < 1000 and becomes a
                    // cropped 180dp by 60dp strip.
                    if (imageInfo.getHeight() << 2 < imageInfo.getWidth()) {
                        params.width = maxItemSize;
                        params.height = minItemSize;
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        // Too wide: the width is capped at max and the height scaled by the same
                        // ratio. With max 540px, a 1080x720 image becomes 540x360. Too short: the
                        // height is raised to min and the width scaled. Otherwise the raw pixel
                        // size is kept.
                        if (imageInfo.getWidth() > maxItemSize) {
                            params.width = maxItemSize;
                            params.height = maxItemSize * imageInfo.getHeight() / imageInfo.getWidth();
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if (imageInfo.getHeight() < minItemSize) {
                            params.width = minItemSize * imageInfo.getWidth() / imageInfo.getHeight();
                            params.height = minItemSize;
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                } else {
                    params.width = imageInfo.getWidth();
                    params.height = imageInfo.getHeight();
                    // Mirror of the wide case for tall or square images: beyond 1:4, a fixed 60dp
                    // by 180dp crop; otherwise the height is capped at max or the width raised to
                    // min, keeping the aspect ratio.
                    if (imageInfo.getWidth() << 2 < imageInfo.getHeight()) {
                        params.width = minItemSize;
                        params.height = maxItemSize;
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    } else {
                        if (imageInfo.getHeight() > maxItemSize) {
                            params.width = maxItemSize * imageInfo.getWidth() / imageInfo.getHeight();
                            params.height = maxItemSize;
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        } else if (imageInfo.getWidth() < minItemSize) {
                            params.width = minItemSize;
                            params.height = minItemSize * imageInfo.getHeight() / imageInfo.getWidth();
                            iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                    }
                }
            }
            iv.setLayoutParams(params);
            mAlbumGl.addView(iv);
            // Index 0 tells onImageClick to start the preview at this image.
            iv.setTag(R.id.tag_image_index, 0);
            iv.setOnClickListener(customClickListener);

            // The URL asks for an image at the view's layout size, so the download matches what is
            // shown.
            String url = ImageTools.getImageUrl(imageInfo.getUrl(), params.width, params.height);
            GlideApp.with(iv.getContext())
                    .load(new GlideUriBuilder(url).build())
                    .placeholder(R.drawable.bg_loading_placeholder)
                    .defaultOptions(url)
                    .into(iv);
        } else {
            // Four images form a 2x2 grid; any other count uses three columns.
            mAlbumGl.setColumnCount(images.size() == 4 ? 2 : 3);
            itemMargin = ScreenUtils.dip2px(2.5f);
            itemSize = ScreenUtils.dip2px(86f);
            screenWidth = ScreenUtils.getScreenWidth();
            // On screens narrower than 355dp, cells shrink to fit three per row. For example, a
            // 640px screen at density 2 is below 710px, so cells become (640 - 176) / 3 = 154px.
            if (screenWidth < ScreenUtils.dip2px(355f)) {
                itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dip2px(88f)) / 3;
            }
            for (int i = 0; i < images.size(); i++) {
                final ImageView iv = new ImageView(this);
                iv.setBackgroundResource(R.color.color_bg_grey);
                GridLayout.LayoutParams params = (GridLayout.LayoutParams) iv.getLayoutParams();
                if (params == null) {
                    params = new GridLayout.LayoutParams();
                }
                params.width = itemSize;
                params.height = itemSize;
                params.columnSpec = GridLayout.spec(Integer.MIN_VALUE);
                params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
                iv.setLayoutParams(params);
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                mAlbumGl.addView(iv);
                // The position in the list lets onImageClick open the preview at the tapped image.
                iv.setTag(R.id.tag_image_index, i);
                iv.setOnClickListener(customClickListener);

                String url = ImageTools.getImageUrl(images.get(i).getUrl(), itemSize, itemSize);
                GlideApp.with(iv.getContext())
                        .load(new GlideUriBuilder(url).build())
                        .placeholder(R.drawable.bg_loading_placeholder)
                        .defaultOptions(url)
                        .into(iv);
            }
        }
    }

    private void renderDairy() {
        if (mContent.getData() != null) {
            // The diary image is hidden when there is no image or its URL is empty; the text is
            // set either way.
            if (mContent.getData().getImage() == null || StringUtils.isEmpty(mContent.getData().getImage().getUrl())) {
                mDairyIv.setVisibility(View.GONE);
            } else {
                mDairyIv.setVisibility(View.VISIBLE);
                // The image is requested at the size given by the view's layout params.
                String url = ImageTools.getImageUrl(mContent.getData().getImage().getUrl(),
                        mDairyIv.getLayoutParams().width, mDairyIv.getLayoutParams().height);
                GlideApp.with(mDairyIv.getContext())
                        .load(new GlideUriBuilder(url).build())
                        .defaultOptions(url)
                        .into(mDairyIv);
            }
            mDairyTv.setText(mContent.getData().getContent());
        }
    }

    private void renderAnniversary() {
        long anniversaryTime = mContent.getData().getRemindTs();
        long currentTime = TimeTools.getAdjustCurrentSeconds();
        // Days are counted from the remind timestamp with the repeat and calendar type, using the
        // adjusted current time in seconds; 0 means the day is today.
        long count = AnniversaryUtils.getDays(anniversaryTime, mContent.getData().getRepeatType(), mContent.getData().getCalendarType(), 0, currentTime);
        String days;
        if (count == 0) {
            days = getResources().getString(R.string.anniversary_today);
        } else {
            days = String.valueOf(count);
        }
        boolean isPast = false;
        // Only a non-repeating anniversary can be in the past. The remind time is in seconds,
        // hence the multiplication by 1000 before comparing with the millisecond clock.
        if (mContent.getData().getRepeatType() == 0 && count > 0) {
            isPast = anniversaryTime * 1000 < System.currentTimeMillis();
        }

        String daysText = isPast ? getString(R.string.txt_love_track_title_past, mContent.getData().getContent()) : getString(R.string.txt_love_track_title_forward, mContent.getData().getContent());
        // On the day itself the title is just the content. Otherwise the past or upcoming format
        // wraps the content.
        mAnniversaryTitleTv.setText(count == 0 ? mContent.getData().getContent() : daysText);
        // Four or more characters, such as "1000", drop the count to 18sp so it fits; shorter text
        // uses 22sp.
        if (days.length() >= 4) {
            mAnniversaryCountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        } else {
            mAnniversaryCountTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        }
        mAnniversaryCountTv.setText(days);
        // The selected state on the count and unit views is set only for past anniversaries,
        // letting them be styled differently.
        mAnniversaryCountTv.setSelected(isPast);
        mAnniversaryUnitTv.setSelected(isPast);
    }

    @Override
    public void onLoveTrackDeleted() {
        // Hides the loader shown when the delete began, shows a one-second tip, and closes the
        // screen.
        hideBlockLoading();
        TipDialogTools.showOk(this, R.string.txt_love_track_delete_succeed, 1000);
        finish();
    }

    @Override
    public void onCommentDeleted(LoveTrackReplyEntity comment, boolean succeed) {
        // A failed delete changes nothing. On success, the first comment with the same reply id is
        // removed and the tip view follows whether any comments remain.
        if (succeed) {
            TipDialogTools.showOk(this, R.string.txt_love_track_delete_succeed, 1000);
            for (int i = 0; i < mComments.size(); i++) {
                LoveTrackReplyEntity entity = mComments.get(i);
                if (entity.getReplyId() == comment.getReplyId()) {
                    mComments.remove(entity);
                    mCommentRv.getAdapter().notifyDataSetChanged();
                    break;
                }
            }
            if (mComments.isEmpty()) {
                mTipView.setVisibility(View.GONE);
            } else {
                mTipView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCommentSend(LoveTrackReplyEntity comment) {
        // The returned comment is appended only when it has a sender name and content; otherwise
        // the list is left unchanged.
        if (comment != null && !StringUtils.isEmpty(comment.getSenderName()) && !StringUtils.isEmpty(comment.getContent())) {
            mComments.add(comment);
            mCommentRv.getAdapter().notifyDataSetChanged();
            mTipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void syncLoveTrack() {
        // Called through the LoveTrackEvent interface registered in onCreate, and reloads the
        // entry so setLoveTrackData redraws it.
        getData();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRetry() {

    }

    @Override
    public void hideRetry() {

    }

    @Override
    public void showError(String message) {

    }

    @Override
    public Context context() {
        // The activity itself serves as the context the presenter asks for.
        return this;
    }
}
