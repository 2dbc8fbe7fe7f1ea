/*
 * Fills a CommMessageView: sets the avatar and status, tags the message body with the message
 * under chat_message_key so long-press handling can find it, then lets the view draw the content.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.CommMessage;
import com.ixvirio.app.classes.chat.messagelist.view.CommMessageView;

public class CommMessageFactory {

    public static void render(final CommMessage message, CommMessageView view) {
        view.setAvatar();
        view.setStatus(message.getStatus());

        //注册长按控件, 刷新消息列表
        view.getMessageBody().setTag(R.id.chat_message_key, message);

        view.render(message);

    }


}
