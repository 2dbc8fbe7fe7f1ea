/*
 * Supplies the send-gift layout to GiftViewHolder's binding.
 */
package com.ixvirio.app.social.chat.viewholders;

import com.ixvirio.app.R;

public class GiftSendViewHolder extends GiftViewHolder {
    @Override
    protected int getLayoutId() {
        return R.layout.social_item_chat_send_gift;
    }
}
