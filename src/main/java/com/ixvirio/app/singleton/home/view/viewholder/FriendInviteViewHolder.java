/*
 * Renders one incoming friend request as a list row: avatar, name, request message, how the
 * request was made, and an unread badge. render stores the model so later clicks can hand it back.
 * The accept button, the reject button and the whole row all send their clicks to one onClick,
 * which routes them to separate callbacks on the adapter's listener.
 */
package com.ixvirio.app.singleton.home.view.viewholder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.common.utils.BadgeUtils;
import com.ixvirio.app.domain.model.single.ContactsModel;
import com.ixvirio.app.singleton.home.R;
import com.ixvirio.app.singleton.home.view.adapter.ContactListAdapter;
import com.ixvirio.app.utils.AccountUtils;
import com.ixvirio.app.utils.extras.ScreenUtils;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;

/**
 * 好友邀请
 */
public class FriendInviteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set only by render; the click callbacks receive null if the row is tapped before the first
     * render.
     */
    private ContactsModel mData;
    private ContactListAdapter.OnFriendItemListener mOnFriendItemListener;
    private ImageView mIvAvatar;
    private TextView mTvNickname;
    private TextView mTvContent;
    private TextView mTvFrom;
    private TextView mBtnAccept;
    private TextView mBtnReject;
    private TextView mRedPointView;

    /**
     * The avatar is 43dp converted to pixels once per holder, and the same size is used for every
     * image load.
     */
    private ImageSize mAvatarSize;

    public FriendInviteViewHolder(View itemView, ContactListAdapter.OnFriendItemListener onFriendItemListener) {
        super(itemView);
        mOnFriendItemListener = onFriendItemListener;
        mIvAvatar = itemView.findViewById(R.id.iv_avatar);
        mTvNickname = itemView.findViewById(R.id.tv_nickname);
        mTvContent = itemView.findViewById(R.id.tv_content);
        mTvFrom = itemView.findViewById(R.id.tv_from);
        mBtnAccept = itemView.findViewById(R.id.btn_accept);
        mBtnReject = itemView.findViewById(R.id.btn_reject);
        mRedPointView = itemView.findViewById(R.id.tv_msg);
        itemView.setOnClickListener(this);
        mBtnAccept.setOnClickListener(this);
        mBtnReject.setOnClickListener(this);
        int size = ScreenUtils.dip2px(itemView.getContext(), 43);
        mAvatarSize = new ImageSize(size, size);
    }

    public void render(ContactsModel data) {
        mData = data;
        ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mIvAvatar)
                .uri(AccountUtils.getAvatarUri(itemView.getContext(), data)).imageSize(mAvatarSize)
                .placeHolderId(R.color.single_image_placeholder_color).build());
        mTvNickname.setText(data.getName());
        // A null or empty request message is replaced by the default invite-reason string, so the
        // line is never left blank.
        if (!TextUtils.isEmpty(data.getContent())) {
            mTvContent.setText(data.getContent());
        } else {
            mTvContent.setText(itemView.getResources().getString(R.string.default_invite_friend_reason));
        }
        // The "from" code is an index into the friend_from string array.
        mTvFrom.setText(formatFrom(data.getFrom()));
        int unReadCount = data.getUnReadCount();
        // The unread count is passed to the badge helper unchanged, including zero.
        BadgeUtils.showNumBadger(mRedPointView, unReadCount);
    }


    /**
     * 返回邀请方式
     */
    private String formatFrom(int from) {
        String result = "";
        String[] fromArray = itemView.getResources().getStringArray(R.array.friend_from);
        // Out-of-range codes give an empty label; for example, -1, or 3 with a three-entry array,
        // leaves mTvFrom blank.
        if ((from >= 0 && from < fromArray.length)) {
            result = fromArray[from];
        }
        return result;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // When no listener was supplied, every click is ignored.
        if (mOnFriendItemListener != null) {
            int id = v.getId();
            if (id == R.id.btn_accept) {
                mOnFriendItemListener.onAcceptRequest(mData);
            } else if (id == R.id.btn_reject) {
                mOnFriendItemListener.onRejectRequest(mData);
            } else if (v == itemView) {
                mOnFriendItemListener.onItemClick(v, mData);
            }
        }
    }
}
