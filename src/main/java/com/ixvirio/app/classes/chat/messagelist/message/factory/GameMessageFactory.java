/*
 * Fills a GameMessageView; the body background is removed first, so game content is drawn without
 * the usual bubble.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.GameMessage;
import com.ixvirio.app.classes.chat.messagelist.view.GameMessageView;

public class GameMessageFactory {

    public static void render(final GameMessage message, GameMessageView view) {

        view.getMessageBody().setBackground(null);

        view.setAvatar();

        view.setStatus(message.getStatus());

        //注册长按控件, 刷新消息列表
        view.getMessageBody().setTag(R.id.chat_message_key, message);
        view.render(message);

    }

}
