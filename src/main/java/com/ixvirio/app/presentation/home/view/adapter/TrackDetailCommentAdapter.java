/*
 * Shows love-track replies between a header and a footer, so the item count is the reply count
 * plus two and adapter position p shows reply p - 1. getItemViewType returns header for position
 * 0, footer for the last position and comment for everything between. onCreateViewHolder wraps the
 * header or footer view given through the setters, or an empty Space if none was set, and inflates
 * a CommentHolder for comments. Taps on a comment reach the CommentListener with the reply and its
 * row view.
 */
package com.ixvirio.app.presentation.home.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirio.app.R;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.widget.CommentItemView;

import java.util.LinkedList;

public class TrackDetailCommentAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed in, not copied. Positions are computed from its current size on every call.
     */
    private LinkedList<LoveTrackReplyEntity> mContents;
    private CommentListener mListener;
    private View mHeaderView;
    private View mFooterView;

    public TrackDetailCommentAdapter(LinkedList<LoveTrackReplyEntity> contents, CommentListener listener) {
        mContents = contents;
        mListener = listener;
    }

    /**
     * Read only when a header holder is created; a view set after that is used only if a new
     * header holder is built.
     */
    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
    }

    public void setFooterView(View footerView) {
        mFooterView = footerView;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case ViewType.header:
                if (mHeaderView == null){
                    // The Space is stored in the field, so the same placeholder view is reused if
                    // the header holder is created again.
                    mHeaderView = new Space(parent.getContext());
                }
                viewHolder = new RecyclerView.ViewHolder(mHeaderView){};
                break;
            case ViewType.footer:
                if (mFooterView == null){
                    mFooterView = new Space(parent.getContext());
                }
                viewHolder = new RecyclerView.ViewHolder(mFooterView){};
                break;
            case ViewType.comment:
                viewHolder = new CommentHolder(parent);
                break;
            default:
                // Fallback for any other view type, so a holder is still returned, holding an
                // empty Space.
                viewHolder = new RecyclerView.ViewHolder(new Space(parent.getContext())){};
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only comment holders take data; header and footer show their views as they are. The
        // minus one skips the header: position 1 shows the first reply, and with three replies
        // position 4 is the footer and never reaches this line.
        if (holder instanceof CommentHolder){
            LoveTrackReplyEntity content = mContents.get(position - 1);
            ((CommentHolder) holder).setData(content);
        }
    }

    @Override
    public int getItemCount() {
        return mContents.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0){
            type = ViewType.header;
        } else if (position == mContents.size() + 1){
            type = ViewType.footer;
        } else if (position > 0){
            type = ViewType.comment;
        } else {
            type = ViewType.def;
        }

        return type;
    }

    /**
     * Receives the tapped reply and the whole row view, not the inner comment view that was
     * clicked.
     */
    public interface CommentListener{
        void onCommentClick(LoveTrackReplyEntity content, View view);
    }

    private class CommentHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {
        private LoveTrackReplyEntity mContent;
        private CommentItemView mCommentView;

        CommentHolder(ViewGroup container) {
            super(LayoutInflater.from(container.getContext()).inflate(R.layout.item_love_track_detail_comment, container, false));
            mCommentView = itemView.findViewById(R.id.comment_item);
            mCommentView.setOnClickListener(this);
        }

        public void setData(LoveTrackReplyEntity content) {
            mContent = content;
            // For replies to the lover the receiver name is passed as well; otherwise null is
            // passed in its place.
            if (content.isReplyToLover()){
                mCommentView.setComment(content.getSenderName(), content.getReceiverName(), content.getContent());
            } else {
                mCommentView.setComment(content.getSenderName(), null, content.getContent());
            }
        }

        @Override
        public void onClick(View v) {
            // mContent is the reply bound last, so after recycling a click reports the row's
            // current reply. mListener is the adapter's field, reachable because CommentHolder is
            // an inner class.
            mListener.onCommentClick(mContent, itemView);
        }
    }

    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private interface ViewType{
        int def = 0;
        int header = 1;
        int footer = 2;
        int comment = 3;
    }
}
