/*
 * Renders one existing friend as a list row: avatar, name, a second text line and an unread badge.
 * The second line shows the last message when there is one, colored by its send state. Otherwise
 * it shows how and when the friend was added, built from the creation time and the "from" code.
 * Single and long clicks both pass the stored model to the adapter's listener.
 */
package com.ixvirio.app.singleton.home.view.viewholder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.application.BaseApplication;
import com.ixvirio.app.common.utils.BadgeUtils;
import com.ixvirio.app.common.view.ClassicFaceFactory;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.adapter.ContactListAdapter;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class FriendsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Cached from the row view and used to resolve the avatar size and the strings of the "added
     * via" line.
     */
    private Context mContext;
    private ContactsModel mData;
    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private TextView mTvLastMessage;
    private TextView mRedPointView;
    private ImageView mIvSendFailed;

    private ContactListAdapter.OnFriendItemListener mOnFriendItemListener;
    private ImageSize mAvatarSize;

    public FriendsViewHolder(View itemView, ContactListAdapter.OnFriendItemListener onFriendItemListener) {
        super(itemView);
        this.mContext = itemView.getContext();
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvNickname = itemView.findViewById(R.id.tv_nickname);
        mTvLastMessage = itemView.findViewById(R.id.tv_last_message);
        mRedPointView = itemView.findViewById(R.id.tv_msg);
        mIvSendFailed = itemView.findViewById(R.id.iv_msg_send_failed);
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        mOnFriendItemListener = onFriendItemListener;
        int size = ScreenUtils.dip2px(mContext, 43);
        mAvatarSize = new ImageSize(size, size);
    }

    public void render(ContactsModel data) {
        mData = data;
        ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mIvAvatar)
                .uri(AccountUtils.getAvatarUri(itemView.getContext(), data)).imageSize(mAvatarSize)
                .placeHolderId(R.color.single_image_placeholder_color).build());
        mTvNickname.setText(data.getName());
        // Each branch sets the text color, the failed-icon visibility and the text. A recycled row
        // therefore never keeps the styling of a previous friend.
        if (data.isHasLastMsg()) {
            // send state 2: sending failed
            if (data.getLastMessage().getSendState() == 2) {
                // A failed send shows the warning icon and switches the preview to the failure
                // color.
                mIvSendFailed.setVisibility(View.VISIBLE);
                mTvLastMessage.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.friend_msg_text_failed_color));
            } else {
                mTvLastMessage.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.friend_msg_text_color));
                mIvSendFailed.setVisibility(View.GONE);
            }
            mTvLastMessage.setText(data.getContent());
            ClassicFaceFactory.render(mTvLastMessage);
        } else {
            mTvLastMessage.setTextColor(BaseApplication.getApplication().getResources().getColor(R.color.friend_msg_text_color));
            mIvSendFailed.setVisibility(View.GONE);
            // No last message: the line falls back to the "added via, on date" summary.
            mTvLastMessage.setText(getFriendFromAndTime(data));
        }
        int unReadCount = data.getUnReadCount();
        BadgeUtils.showNumBadger(mRedPointView, unReadCount);

    }

    private String getFriendFromAndTime(ContactsModel data) {
        String result;
        // Dates are formatted as month/day with the default locale; a new formatter is created on
        // each call.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd", Locale.getDefault());
        // format reads a Long as epoch milliseconds, so createTime is divided by one million
        // first; for example, 1,700,000,000,000,000,000 becomes 1,700,000,000,000 ms.
        String date = sdf.format(data.getCreateTime() / 1000000L);
        // Codes 0, 1 and 2 choose a template that includes the date. Any other code shows the
        // no-message prompt without a date.
        switch (data.getFrom()) {
            case 0:
                result = mContext.getString(R.string.format_from_match_add, date);
                break;
            case 1:
                result = mContext.getString(R.string.format_from_search_add, date);
                break;
            case 2:
                result = mContext.getString(R.string.format_from_game_add, date);
                break;
            default:
                result = mContext.getString(R.string.prompt_no_message_tips);
                break;
        }
        return result;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // With no listener the click does nothing.
        if (mOnFriendItemListener != null) {
            mOnFriendItemListener.onItemClick(v, mData);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (mOnFriendItemListener != null) {
            mOnFriendItemListener.onItemLongClick(v, mData);
            // Returning true consumes the long press, so no ordinary click is delivered after it.
            // false lets the system handle it when there is no listener.
            return true;
        }
        return false;
    }
}
