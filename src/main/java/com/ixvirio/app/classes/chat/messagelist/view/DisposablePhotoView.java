/*
 * Shows a one-time photo message inside a masked frame and opens its preview when tapped.
 * setImageResource attaches the click listener to the message body, so taps do nothing until it
 * has been called. onClick reads the message from the tapped view's tag and opens the preview only
 * while the message is not destroyed. setUserType chooses the bubble background and the matching
 * mask by sender side, and for the user side it places the status area to the left of the body.
 */
package com.ixvirio.app.classes.chat.messagelist.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotro.common.router.Router;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.DisposablePhotoMessage;
import com.ixvirio.app.ui.component.view.MaskableFrameLayout;

public class DisposablePhotoView extends BaseItemView implements View.OnClickListener {

    private ImageView mImageView;
    private MaskableFrameLayout mFrameLayout;

    public DisposablePhotoView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), R.layout.chat_item_disposable_photo_message, null);
        mImageView = view.findViewById(R.id.photoMessageImage);
        mFrameLayout = view.findViewById(R.id.photoMessageLayout);
        return view;
    }

    @Override
    public void setImageResource(int res) {
        mImageView.setImageResource(res);
        // The click listener is registered here rather than in getMsgContentView, so a body that
        // never received an image resource stays unclickable.
        getMessageBody().setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        LogUtil.d("{}", view.getContext());

        // The chat input is hidden before the preview opens.
        if (view.getContext() instanceof ChatActivity) {
            ((ChatActivity) view.getContext()).hideInputView();
        }

        // The message must be stored as a tag under R.id.chat_message_key on the clicked view;
        // without it the tap returns silently.
        Message message = (Message) view.getTag(R.id.chat_message_key);
        if (message == null) {
            return;
        }
        if (message instanceof DisposablePhotoMessage) {
            DisposablePhotoMessage photoMessage = (DisposablePhotoMessage) message;
            // A destroyed one-time photo is never reopened, so the tap has no effect for it.
            if (!photoMessage.isDestroyed()) {
                Router.Chat.createDisposablePhotoPreviewStation()
                        .setDisposableMessage(photoMessage)
                        .setAnimal(5, 6)
                        .start(view.getContext());
            }
        }
    }

    @Override
    public void setUserType(int userType) {
        super.setUserType(userType);

        // Every user type other than lover is drawn as the user's own right-side bubble with the
        // right-side mask, so the photo's corners match the bubble.
        if (userType != Message.USERTYPE_LOVER) {
            mMessageBody.setBackgroundResource(R.drawable.bg_chat_item_right_bg);
            mFrameLayout.setMask(R.drawable.bg_chat_item_right);
            RelativeLayout.LayoutParams statusLayoutParams = (RelativeLayout.LayoutParams) mRlStatus.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mIvStatusFailed.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) mPvStatusSending.getLayoutParams();
            statusLayoutParams.addRule(RelativeLayout.RIGHT_OF, RelativeLayout.TRUE);
            // The status area sits left of the message body, and its failed and sending indicators
            // align to its bottom so they line up with the bubble's lower edge.
            statusLayoutParams.addRule(RelativeLayout.LEFT_OF, mMessageBody.getId());
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            mIvStatusFailed.setLayoutParams(layoutParams2);
            mPvStatusSending.setLayoutParams(layoutParams3);
            mRlStatus.setGravity(Gravity.BOTTOM);
            mRlStatus.setLayoutParams(statusLayoutParams);
            mRlStatus.setVisibility(View.VISIBLE);
        } else {
            mMessageBody.setBackgroundResource(R.drawable.bg_chat_item_left_bg);
            mFrameLayout.setMask(R.drawable.bg_chat_item_left);
            // Messages from the lover side show no send status at all.
            mRlStatus.setVisibility(View.GONE);
        }
    }

}
