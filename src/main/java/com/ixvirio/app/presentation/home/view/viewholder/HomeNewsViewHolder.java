/*
 * Shows one love track reply in a RecyclerView row and reports taps on the row to the adapter's
 * ReplyItemListener. render fills the avatar, name, time and source, plus either the reply text or
 * a deleted label. It keeps the entity so the click and long-click handlers, registered on the
 * whole row, pass that same entity to the listener.
 */
package com.ixvirio.app.presentation.home.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.utils.SizeUtils;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.input.faces.ClassicFaceFactory;
import com.ixvirio.app.domain.model.loveTrack.LoveTrackReplyEntity;
import com.ixvirio.app.presentation.home.view.adapter.HomeNewsAdapter;
import com.ixvirio.app.utils.TimeUtils;

public class HomeNewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private TextView mTvDeleteLabel;
    private TextView mTvReplyContent;
    private TextView mTvReplyTime;
    private TextView mTvFrom;
    private HomeNewsAdapter.ReplyItemListener mListener;
    /**
     * This is the last entity passed to render, and it stays null until a non-null entity arrives,
     * so an early tap hands null to the listener.
     */
    private LoveTrackReplyEntity mReplyData;

    public HomeNewsViewHolder(@NonNull View itemView, HomeNewsAdapter.ReplyItemListener listener) {
        super(itemView);
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvNickname = itemView.findViewById(R.id.tv_nickname);
        mTvReplyContent = itemView.findViewById(R.id.tv_reply_content);
        mTvDeleteLabel = itemView.findViewById(R.id.tv_delete_label);
        mTvReplyTime = itemView.findViewById(R.id.tv_reply_time);
        mTvFrom = itemView.findViewById(R.id.tv_from);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        this.mListener = listener;
    }

    public void render(LoveTrackReplyEntity replyData) {
        // A null entity leaves every view and mReplyData unchanged, so a recycled row keeps
        // showing the previous reply.
        if (replyData != null) {
            this.mReplyData = replyData;

            mTvNickname.setText(replyData.getSenderName());
            GlideApp.with(mIvAvatar.getContext())
                    .load(new GlideUriBuilder(replyData.getSenderIconUrl()).build())
                    .circleCrop(SizeUtils.dp2px(17))
                    .defaultOptions(replyData.getSenderIconUrl())
                    .into(mIvAvatar);
            // Exactly one of the deleted label and the reply text is visible, and the text is
            // still set below even while it is hidden.
            mTvDeleteLabel.setVisibility(replyData.isDelete() ? View.VISIBLE : View.GONE);
            mTvReplyContent.setVisibility(replyData.isDelete() ? View.GONE : View.VISIBLE);

            mTvReplyContent.setText(ClassicFaceFactory.getInstance().getEmojiSpannableString(itemView.getContext(),
                    replyData.getContent(),
                    (int) mTvReplyContent.getTextSize()));
            // The timestamp is multiplied by 1000 to give milliseconds, and the 1000L literal
            // makes the product long arithmetic so large values cannot overflow an int.
            mTvReplyTime.setText(TimeUtils.forumUpdateTimestampFormat(replyData.getCreatedTs() * 1000L));

            mTvFrom.setText(replyData.getSource());
        }
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onReplyItemClick(mReplyData);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mListener != null) {
            mListener.onReplyItemLongClick(mReplyData);
        }
        // Returning false leaves the long press unconsumed, so the framework may still treat the
        // release as a click and call onReplyItemClick after the long-click callback.
        return false;
    }
}
