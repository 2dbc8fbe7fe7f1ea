/*
 * Shows one reply in a row of the reply list, with the same layout ids and binding steps as
 * HomeNewsViewHolder but reporting to HomeReplyListAdapter's listener. render fills the avatar,
 * name, time and source and swaps the reply text for a deleted label. It keeps the rendered entity
 * for the row's click and long-click handlers.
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
import com.ixvirio.app.presentation.home.view.adapter.HomeReplyListAdapter;
import com.ixvirio.app.utils.TimeUtils;

public class HomeReplyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private TextView mTvDeleteLabel;
    private TextView mTvReplyContent;
    private TextView mTvReplyTime;
    private TextView mTvFrom;
    private HomeReplyListAdapter.ReplyItemListener mListener;
    /**
     * This holds the entity from the last non-null render, and it is null before that, so a tap on
     * an unbound row passes null to the listener.
     */
    private LoveTrackReplyEntity mReplyData;

    public HomeReplyViewHolder(@NonNull View itemView, HomeReplyListAdapter.ReplyItemListener listener) {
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
        // A null entity is ignored entirely, so the row keeps whatever a previous bind left in its
        // views.
        if (replyData != null) {
            this.mReplyData = replyData;

            mTvNickname.setText(replyData.getSenderName());
            GlideApp.with(mIvAvatar.getContext())
                    .load(new GlideUriBuilder(replyData.getSenderIconUrl()).build())
                    .circleCrop(SizeUtils.dp2px(17))
                    .defaultOptions(replyData.getSenderIconUrl())
                    .into(mIvAvatar);
            // Visibility of the deleted label and of the reply text is always opposite, driven by
            // the single isDelete flag.
            mTvDeleteLabel.setVisibility(replyData.isDelete() ? View.VISIBLE : View.GONE);
            mTvReplyContent.setVisibility(replyData.isDelete() ? View.GONE : View.VISIBLE);

            // The current text size in pixels is passed so the emoji images inserted into the
            // content match the font height.
            mTvReplyContent.setText(ClassicFaceFactory.getInstance().getEmojiSpannableString(itemView.getContext(),
                    replyData.getContent(),
                    (int) mTvReplyContent.getTextSize()));
            // The multiplication by 1000L converts the seconds value to milliseconds in long
            // arithmetic, avoiding int overflow.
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
        // The long press is reported as unhandled, so a click may follow it once the finger lifts.
        return false;
    }
}
