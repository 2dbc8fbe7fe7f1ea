/*
 * Base for chat message view holders: it keeps the bound message model and a click listener, and
 * wires avatar taps, message taps and message long presses to that listener. Helper holders look
 * up views that the message layouts share; subclasses call super.initView and then find their own
 * views. Clicks report the current model and adapter position, so setMessageModel must be called
 * on bind for callbacks to carry the right message.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;

import com.ixvirio.app.chat.model.MessageModel;
import com.ixvirio.app.chat.ui.adapter.ChatAdapter;
import com.ixvirio.recycleradapter.AbsViewHolder;

public abstract class BaseViewHolder extends AbsViewHolder {

    /**
     * reuse ViewHolders
     */
    private CommonViewHolder commonViewHolder = new CommonViewHolder();

    private SendViewHolder sendViewHolder = new SendViewHolder();

    private ReceiveViewHolder receiveViewHolder = new ReceiveViewHolder();

    public CommonViewHolder getCommonViewHolder() {
        return commonViewHolder;
    }

    public SendViewHolder getSendViewHolder() {
        return sendViewHolder;
    }

    public MessageModel getMessageModel() {
        return mMessageModel;
    }

    public void setMessageModel(MessageModel messageModel) {
        mMessageModel = messageModel;
    }

    /**
     * The click lambdas read this when a click happens, so binding a new model needs no new
     * listeners.
     */
    private MessageModel mMessageModel;

    private ChatAdapter.OnMsgItemClickListener mMsgItemClickListener;

    public void setMsgItemClickListener(final ChatAdapter.OnMsgItemClickListener msgItemClickListener) {
        mMsgItemClickListener = msgItemClickListener;
    }

    @Override
    protected void initView(View rootView) {
        commonViewHolder.initView(rootView);
        sendViewHolder.initView(rootView);
        receiveViewHolder.initView(rootView);
        // Layouts without an avatar view leave this null, so the avatar listener is wired only
        // when the view is found.
        if (commonViewHolder.iv_avatar != null) {
            commonViewHolder.iv_avatar.setOnClickListener((View v) -> {
                if (mMsgItemClickListener != null) {
                    mMsgItemClickListener.onAvatarClicked(v, mMessageModel, getAdapterPosition());
                }
            });
        }
        // The content view is used without a null check, so every layout must provide it.
        commonViewHolder.content.setOnClickListener((View v) -> {
            if (mMsgItemClickListener != null) {
                mMsgItemClickListener.onMessageClicked(v, mMessageModel, getAdapterPosition());
            }
        });
        // The long press is consumed only when a listener is set; otherwise false lets default
        // handling continue.
        commonViewHolder.content.setOnLongClickListener(v -> {
            boolean result = false;
            if (mMsgItemClickListener != null) {
                mMsgItemClickListener.onMessageLongClicked(v, mMessageModel, getAdapterPosition());
                result = true;
            }
            return result;
        });
    }
}
