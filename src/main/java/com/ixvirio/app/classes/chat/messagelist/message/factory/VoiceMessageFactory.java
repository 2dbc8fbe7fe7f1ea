/*
 * Binds a VoiceMessage to its VoiceMessageView: avatar, then the message itself, then send status,
 * with refresh called last after both have been set.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.classes.chat.messagelist.message.model.VoiceMessage;
import com.ixvirio.app.classes.chat.messagelist.view.VoiceMessageView;

public class VoiceMessageFactory {
    public static void render(VoiceMessage message, VoiceMessageView view) {
        //设置头像
        view.setAvatar();

        view.setVoiceMessage(message);
        // 设置消息状态(发送中,失败,重发)
        view.setStatus(message.getStatus());
        view.refresh();
    }
}
