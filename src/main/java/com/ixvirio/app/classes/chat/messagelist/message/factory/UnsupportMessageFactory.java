/*
 * Renders a message whose type has no dedicated view as a TextMessageView showing a fixed
 * localized placeholder string instead of the message content. Avatar and send status are still
 * set, and the message is tagged under chat_message_key with the long-click listener attached, but
 * no click or link handling is installed.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import android.view.View;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.view.TextMessageView;

/**
 * 不支持信息 View 工厂
 */
public class UnsupportMessageFactory {

    public static void render(Message message, TextMessageView view, View.OnLongClickListener messageViewOnLongClickListener) {
        //设置头像
        view.setAvatar();
        //设置文字
        view.setContentText(Ixvirio.getInstance().getString(R.string.chat_message_unsupport));
        //设置消息状态(发送中,失败,重发)
        view.setStatus(message.getStatus());
        if (view.getContentTextView() != null) {
            view.getContentTextView().setTag(R.id.chat_message_key, message);
            view.getContentTextView().setOnLongClickListener(messageViewOnLongClickListener);
        }
    }

}
