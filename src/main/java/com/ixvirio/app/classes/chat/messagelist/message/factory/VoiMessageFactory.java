/*
 * Prepares a VoiMessageView by setting avatar and send status, tags the message body view with the
 * message under chat_message_key, then hands the message to the view's own render; getMessageBody
 * is expected to return a view.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.model.VoiMessage;
import com.ixvirio.app.classes.chat.messagelist.view.VoiMessageView;

/**
 * 语音信息 View 工厂
 */
public class VoiMessageFactory {

    public static void render(final VoiMessage message, VoiMessageView view) {
        //设置头像
        view.setAvatar();
        // 设置消息状态(发送中,失败,重发)
        view.setStatus(message.getStatus());

        view.getMessageBody().setTag(R.id.chat_message_key, message);

        view.render(message);
    }
}
