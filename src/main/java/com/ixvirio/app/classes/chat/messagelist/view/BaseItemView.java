package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.tools.ImageTools;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;

/**
 * One chat row: an optional time line, the sender's avatar, the message body that the subclass
 * fills, the send status (sending or failed) beside it, and a small action button. User type 1 is
 * the own message, drawn on the right; 2 is the partner's, on the left.
 */
public abstract class BaseItemView extends RelativeLayout {

    protected int userType = Message.USERTYPE_USER;
    protected ViewGroup mMessageBody;
    protected RelativeLayout mRlStatus;
    protected ImageView mIvStatusFailed;
    protected ProgressBar mPvStatusSending;
    /** Cancels an upload in progress; shown by rows that upload. */
    protected RelativeLayout mRlCancelStatus;
    /** A status line beside the body; rows that have none hide it. */
    protected TextView mTvMessageStatus;

    protected final TextView mMessageTime;
    private final LinearLayout mAvatarBg;
    private final ImageView mAvatar;
    private final LinearLayout mPickerAvatarBg;
    private final ImageView mPickerAvatar;
    private final View mTextSpace;

    public BaseItemView(Context context) {
        super(context);
        inflate(context, R.layout.chat_item_base, this);
        mMessageTime = findViewById(R.id.messageTime);
        mAvatarBg = findViewById(R.id.avatarBg);
        mAvatar = findViewById(R.id.avatar);
        mPickerAvatarBg = findViewById(R.id.pickerAvatarBg);
        mPickerAvatar = findViewById(R.id.pickerAvatar);
        mMessageBody = findViewById(R.id.messageBody);
        mRlStatus = findViewById(R.id.rl_status);
        mIvStatusFailed = findViewById(R.id.iv_status_failed);
        mPvStatusSending = findViewById(R.id.pv_status_sending);
        mRlCancelStatus = findViewById(R.id.rl_cancel_status);
        mTvMessageStatus = findViewById(R.id.tv_message_status);
        mTextSpace = findViewById(R.id.textSpace);
        View content = getMsgContentView();
        if (content != null) {
            mMessageBody.addView(content);
        }
    }

    /** The view shown inside the message body, or null for none. */
    public abstract View getMsgContentView();

    public abstract void setImageResource(int id);

    /** Puts the avatar, the body and the status on the sender's side. */
    public void setUserType(int userType) {
        this.userType = userType;
        RelativeLayout.LayoutParams avatarLp = (RelativeLayout.LayoutParams) mAvatarBg.getLayoutParams();
        RelativeLayout.LayoutParams pickerLp = (RelativeLayout.LayoutParams) mPickerAvatarBg.getLayoutParams();
        RelativeLayout.LayoutParams bodyLp = (RelativeLayout.LayoutParams) mMessageBody.getLayoutParams();
        RelativeLayout.LayoutParams statusLp = (RelativeLayout.LayoutParams) mRlStatus.getLayoutParams();
        boolean own = userType != Message.USERTYPE_LOVER;
        avatarLp.addRule(ALIGN_PARENT_RIGHT, own ? TRUE : 0);
        avatarLp.addRule(ALIGN_PARENT_LEFT, own ? 0 : TRUE);
        pickerLp.addRule(ALIGN_PARENT_RIGHT, own ? 0 : TRUE);
        pickerLp.addRule(ALIGN_PARENT_LEFT, own ? TRUE : 0);
        bodyLp.addRule(LEFT_OF, own ? R.id.avatarBg : 0);
        bodyLp.addRule(RIGHT_OF, own ? 0 : R.id.avatarBg);
        statusLp.addRule(LEFT_OF, own ? R.id.messageBody : 0);
        statusLp.addRule(RIGHT_OF, own ? 0 : R.id.messageBody);
        mAvatarBg.setLayoutParams(avatarLp);
        mPickerAvatarBg.setLayoutParams(pickerLp);
        mMessageBody.setLayoutParams(bodyLp);
        mRlStatus.setLayoutParams(statusLp);
        mMessageBody.setBackgroundResource(own ? R.drawable.bg_chat_item_right_bg : R.drawable.bg_chat_item_left_bg);
    }

    /** Shows the avatar of the side the row belongs to. */
    public void setAvatar() {
        boolean own = userType != Message.USERTYPE_LOVER;
        String url = own ? ImageTools.getAvatarFormatUrl() : ImageTools.getLoverAvatarFormatUrl();
        String fallback = own ? AccountManager.getAccount().getCoupleInfo().getAvatar()
                : AccountManager.getAccount().getCoupleInfo().getLoverAvatar();
        GlideApp.with(getContext()).load(new GlideUriBuilder(url).build()).defaultOptions(fallback).into(mAvatar);
    }

    /** The time line above the row; null hides it. */
    public void setCreatedAt(String createdAt) {
        if (createdAt == null) {
            mMessageTime.setVisibility(GONE);
        } else {
            mMessageTime.setText(createdAt);
            mMessageTime.setVisibility(VISIBLE);
        }
    }

    /**
     * -1 sending shows the spinner, -2 failed shows the warning, anything else (sent, read, or -3
     * for history rows) shows neither. Only own rows show a status.
     */
    public void setStatus(int status) {
        boolean own = userType != Message.USERTYPE_LOVER;
        mPvStatusSending.setVisibility(own && status == Message.STATUS_SENDING ? VISIBLE : GONE);
        mIvStatusFailed.setVisibility(own && status == Message.STATUS_FAILED ? VISIBLE : GONE);
    }

    public View getMessageTimeView() {
        return mMessageTime;
    }

    public View getMessageBody() {
        return mMessageBody;
    }

    public ImageView getAvatar() {
        return mAvatar;
    }

    public LinearLayout getAvatarBg() {
        return mAvatarBg;
    }

    public ImageView getPickerAvatar() {
        return mPickerAvatar;
    }

    public LinearLayout getPickerAvatarBg() {
        return mPickerAvatarBg;
    }

    public View getTextSpace() {
        return mTextSpace;
    }

    public void sendTextSpaceClickListener(OnClickListener listener) {
        mTextSpace.setOnClickListener(listener);
    }

    public ImageView getSendFailedImageView() {
        return mIvStatusFailed;
    }

    public void setSendFailedClickListener(OnClickListener listener) {
        mIvStatusFailed.setOnClickListener(listener);
    }
}
