/*
 * Supplies the receive layout to InviteViewHolder's binding.
 */
package com.ixvirio.app.social.chat.viewholders;

import com.ixvirio.app.R;

/**
 * 接收邀请
 */
public class InviteReceiveViewHolder extends InviteViewHolder {

    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_receive_attest;
    }
}
