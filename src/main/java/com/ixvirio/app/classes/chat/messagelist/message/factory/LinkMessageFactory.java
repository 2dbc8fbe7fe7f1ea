/*
 * Fills a LinkMessageView and picks the bubble background by side before setting status, tagging
 * the body for long-press handling and rendering.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.LinkMessage;
import com.ixvirio.app.classes.chat.messagelist.view.LinkMessageView;

public class LinkMessageFactory {

    public static void render(final LinkMessage message, LinkMessageView view) {
        view.setAvatar();
        int res;
        // The user's own links use the link-specific right bubble, while the lover's use the
        // generic left chat bubble.
        if (message.getUserType() == Message.USERTYPE_USER) {
            res = R.drawable.bg_chat_item_link_right;
        } else {
            res = R.drawable.bg_chat_item_left;
        }
        view.getMessageBody().setBackgroundResource(res);

        view.setStatus(message.getStatus());

        //注册长按控件, 刷新消息列表
        view.getMessageBody().setTag(R.id.chat_message_key, message);

        view.render(message);
    }

}
