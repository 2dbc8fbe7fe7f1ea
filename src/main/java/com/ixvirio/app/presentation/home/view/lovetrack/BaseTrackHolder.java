/*
 * Base RecyclerView holder for love-track rows; subclasses supply render for their own body.
 * setData stores the entity, tags the item view with it, then draws comments, the unread dot and
 * finally render. Every layout view here is optional and null-checked, so layouts without comments
 * or a dot still work. Clicks on the body, content, comment button and option or delete button,
 * plus long presses, are forwarded to TrackItemListener along with the current mContent. Comment
 * rows come from a CommentItemProvider. refreshItem redraws only part of the row and then calls
 * refresh.
 */
package com.ixvirio.app.presentation.home.view.lovetrack;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackEntity;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.activity.HomeActivity;
import com.ixvirio.app.presentation.home.view.widget.CommentItemView;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseTrackHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener, View.OnLongClickListener {

    private View mUnreadDot;
    private ViewGroup mCommentContainer;
    private View mCommentTip;
    private View mCommentBtn;
    protected View mOptionBtn;
    private LinkedList<CommentItemView> mCommentItems = new LinkedList<>();
    private CommentItemProvider mCommentItemProvider;
    /**
     * The entity currently bound; every listener reads it at click time rather than capturing it.
     */
    protected LoveTrackEntity mContent;
    private View.OnClickListener mCommentClickListener;
    /**
     * Only stored and returned here.
     */
    private boolean mIsSpecial;

    protected TrackItemListener mListener;


    public BaseTrackHolder(View itemView, TrackItemListener listener, CommentItemProvider commentItemProvider) {
        super(itemView);
        mListener = listener;
        mCommentItemProvider = commentItemProvider;
        mUnreadDot = itemView.findViewById(R.id.v_love_track_unread_dot);
        mCommentContainer = itemView.findViewById(R.id.container_love_track_comment);
        mCommentTip = itemView.findViewById(R.id.iv_love_track_comment_tip);
        mCommentBtn = itemView.findViewById(R.id.btn_love_track_comment);
        mOptionBtn = itemView.findViewById(R.id.btn_love_track_option);
        View deleteBtn = itemView.findViewById(R.id.btn_love_track_delete);
        View contentView = itemView.findViewById(R.id.v_love_track_content);
        // The body uses its own listener rather than this, so it reaches onBodyClick instead of
        // the id switch in onClick.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onBodyClick(mContent, view);
            }
        });
        itemView.setOnLongClickListener(this);

        if (contentView != null) {
            contentView.setOnClickListener(this);
        }

        if (mCommentBtn != null) {
            mCommentBtn.setOnClickListener(this);
        }

        // Inside HomeActivity the delete button is hidden and the option button shown and wired;
        // in other contexts both keep their layout visibility and the option button gets no
        // listener here.
        if (getContext() instanceof HomeActivity) {
            if (deleteBtn != null) {
                deleteBtn.setVisibility(View.GONE);
            }

            if (mOptionBtn != null) {
                mOptionBtn.setOnClickListener(this);
                mOptionBtn.setVisibility(View.VISIBLE);
            }
        }

        // The clicked row's tag is the reply set in renderComments. The parent entity's data type
        // is copied onto it before it is forwarded.
        mCommentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LoveTrackReplyEntity) view.getTag()).setDataType(mContent.getDataType());
                mListener.onCommentClick(mContent, (LoveTrackReplyEntity) view.getTag(), itemView, view);
            }
        };
    }

    public boolean isSpecial() {
        return mIsSpecial;
    }

    public void setSpecial(boolean special) {
        this.mIsSpecial = special;
    }


    protected Context getContext() {
        return itemView.getContext();
    }


    /**
     * renderComments only adds rows and does not clear the container, so recycleCommentItem is
     * what empties it between binds. The subclass render runs last.
     */
    public void setData(LoveTrackEntity content) {
        mContent = content;
        itemView.setTag(mContent);
        renderComments();
        renderUnread();
        render();
    }


    private void renderUnread() {
        if (mUnreadDot == null) return;
        // The dot shows only for entries flagged new.
        if (mContent.isNew()) {
            mUnreadDot.setVisibility(View.VISIBLE);
        } else {
            mUnreadDot.setVisibility(View.GONE);
        }
    }


    private void renderComments() {
        if (mCommentTip == null || mCommentBtn == null || mCommentContainer == null) return;
        // Comments are hidden entirely when not allowed or when the entry or lover is deleted.
        // With an empty or null list, the button stays and only the tip and container hide.
        if (!mContent.isAllowComment() || mContent.isContentDelete() || mContent.isLoverDelete()) {
            mCommentTip.setVisibility(View.GONE);
            mCommentBtn.setVisibility(View.GONE);
            mCommentContainer.setVisibility(View.GONE);
        } else {
            mCommentBtn.setVisibility(View.VISIBLE);
            List<LoveTrackReplyEntity> comments = mContent.getTrackReplyDataList();
            if (comments == null || comments.isEmpty()) {
                mCommentTip.setVisibility(View.GONE);
                mCommentContainer.setVisibility(View.GONE);
            } else {
                mCommentTip.setVisibility(View.VISIBLE);
                mCommentContainer.setVisibility(View.VISIBLE);
                for (LoveTrackReplyEntity comment : comments) {
                    CommentItemView template = mCommentItemProvider.getCommentItemView();
                    // A provided view's existing params must be LinearLayout params or null; null
                    // gets full width and wrapped height.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) template.getLayoutParams();
                    if (params == null) {
                        params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    }
                    template.setLayoutParams(params);

                    // Only replies addressed to the lover show a receiver name.
                    if (comment.isReplyToLover()) {
                        template.setComment(comment.getSenderName(), comment.getReceiverName(), comment.getContent());
                    } else {
                        template.setComment(comment.getSenderName(), null, comment.getContent());
                    }
                    // The tag carries the reply to mCommentClickListener.
                    template.setTag(comment);
                    template.setOnClickListener(mCommentClickListener);
                    mCommentContainer.addView(template);
                }
            }
        }
    }


    protected abstract void render();


    /**
     * Default refresh redraws the whole body; subclasses may override it.
     */
    protected void refresh(int type) {
        render();
    }


    /**
     * Type 1 rebuilds comments, type 2 redraws the unread dot, and any other type only reaches
     * refresh, which runs in every case.
     */
    public void refreshItem(int type) {
        switch (type) {
            case 1:
                recycleCommentItem();
                renderComments();
                break;
            case 2:
                renderUnread();
                break;
        }
        refresh(type);
    }

    /**
     * Tracked comment views have their text cleared before going back to the provider, so a reused
     * view starts blank.
     */
    public void recycleCommentItem() {
        if (mCommentContainer == null) return;
        mCommentContainer.removeAllViews();
        for (CommentItemView commentItemView : mCommentItems) {
            commentItemView.setText("");
            mCommentItemProvider.recycleCommentItem(commentItemView);
        }
        mCommentItems.clear();
    }


    /**
     * Nothing happens when no listener is set; otherwise the view id picks the callback, and the
     * option and delete buttons share one.
     */
    @Override
    public void onClick(View view) {
        if (mListener != null) {
            int id = view.getId();
            if (id == R.id.v_love_track_content) {
                mListener.onContentClick(mContent, itemView);
            } else if (id == R.id.btn_love_track_comment) {
                mListener.onCommentBtnClick(mContent, itemView, view);
            } else if (id == R.id.btn_love_track_option || id == R.id.btn_love_track_delete) {
                mListener.onOptionClick(mContent, itemView, view);
            }
        }
    }

    /**
     * Returning true consumes the long press, so no click also fires.
     */
    @Override
    public boolean onLongClick(View v) {
        mListener.onLongClick(mContent, v);
        return true;
    }


    /**
     * Pool of comment row views borrowed by renderComments and returned by recycleCommentItem.
     */
    public interface CommentItemProvider {
        CommentItemView getCommentItemView();

        void recycleCommentItem(CommentItemView commentItemView);
    }


    /**
     * Every callback receives the entity bound at the time of the click; itemView is the whole row
     * and view is the view that was clicked.
     */
    public interface TrackItemListener {
        void onLongClick(LoveTrackEntity data, View view);

        void onBodyClick(LoveTrackEntity data, View view);

        void onContentClick(LoveTrackEntity data, View view);

        void onCommentBtnClick(LoveTrackEntity data, View itemView, View view);

        void onCommentClick(LoveTrackEntity data, LoveTrackReplyEntity comment, View itemView, View view);

        void onOptionClick(LoveTrackEntity data, View itemView, View view);
    }
}
