/*
 * Base for chat message rows. It composes a CommonViewHolder, a SendViewHolder and a
 * ReceiveViewHolder, binds all three to the same item view, and routes avatar and bubble clicks to
 * a ChatAdapter.OnMsgItemClickListener. The listeners read the current model, listener and adapter
 * position at click time. So setMessageModel and setMsgItemClickListener can be called after
 * initView, except for the message-type check, which sees only the model present during initView.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;

import com.ixvirio.app.social.chat.model.MessageModel;
import com.ixvirio.app.social.chat.ui.adapter.ChatAdapter;
import com.ixvirio.recycleradapter.AbsViewHolder;

public abstract class BaseViewHolder extends AbsViewHolder {

    private CommonViewHolder commonViewHolder;
    private SendViewHolder sendViewHolder;
    private ReceiveViewHolder receiveViewHolder;
    private MessageModel mMessageModel;
    private ChatAdapter.OnMsgItemClickListener mMsgItemClickListener;

    /**
     * All three parts are created here, so the getters never return null. Their views are filled
     * only when initView runs.
     */
    public BaseViewHolder() {
        commonViewHolder = new CommonViewHolder();
        sendViewHolder = new SendViewHolder();
        receiveViewHolder = new ReceiveViewHolder();
    }

    public CommonViewHolder getCommonViewHolder() {
        return commonViewHolder;
    }

    public SendViewHolder getSendViewHolder() {
        return sendViewHolder;
    }

    public ReceiveViewHolder getReceiveViewHolder() {
        return receiveViewHolder;
    }

    public MessageModel getMessageModel() {
        return mMessageModel;
    }

    public void setMessageModel(MessageModel messageModel) {
        this.mMessageModel = messageModel;
    }

    public void setMsgItemClickListener(ChatAdapter.OnMsgItemClickListener msgItemClickListener) {
        this.mMsgItemClickListener = msgItemClickListener;
    }

    @Override
    protected void initView(View view) {
        commonViewHolder.initView(view);
        sendViewHolder.initView(view);
        receiveViewHolder.initView(view);
        // A layout may have no avatar, so its click is wired only when the view is found.
        if (commonViewHolder.iv_avatar != null) {
            commonViewHolder.iv_avatar.setOnClickListener(v -> {

                if (mMsgItemClickListener != null) {
                    mMsgItemClickListener.onAvatarClicked(v, mMessageModel, getAdapterPosition());
                }
            });
        }
        // With no model or no message object, the bubble gets a click listener. Otherwise message
        // types 10 and 11 get none.
        if (mMessageModel==null||mMessageModel.getMessageObject() == null) {
            // content is used without a null check, so every layout bound here needs a view with
            // id content.
            commonViewHolder.content.setOnClickListener(v->{
                if (mMsgItemClickListener != null) {
                    mMsgItemClickListener.onMessageClicked(v, mMessageModel, getAdapterPosition());
                }
            });
        } else {
            if (mMessageModel.getMessageObject().getMsgType() != 11 && mMessageModel.getMessageObject().getMsgType() != 10) {
                commonViewHolder.content.setOnClickListener(v -> {

                    if (mMsgItemClickListener != null) {
                        mMsgItemClickListener.onMessageClicked(v, mMessageModel, getAdapterPosition());
                    }
                });
            }
        }

        // Returning true consumes the long press only when a listener exists. Otherwise the view's
        // default handling goes on.
        commonViewHolder.content.setOnLongClickListener(v -> {
            if (mMsgItemClickListener != null) {
                mMsgItemClickListener.onMessageLongClicked(v, mMessageModel, getAdapterPosition());
                return true;
            } else {
                return false;
            }
        });
    }
}
