/*
 * Fills a DisposablePhotoView with a placeholder image rather than the photo itself. After setting
 * the avatar and status and tagging the body with the message, it picks one of four drawables. Two
 * choices decide which one: whether the message is destroyed, and which side it sits on.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.DisposablePhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.view.DisposablePhotoView;

public class DisposablePhotoMessageFactory {

    public static void render(DisposablePhotoMessage message, DisposablePhotoView view) {
        view.setAvatar();
        view.setStatus(message.getStatus());

        //注册长按控件, 刷新消息列表
        view.getMessageBody().setTag(R.id.chat_message_key, message);

        // A destroyed image takes priority over side; for example, a destroyed message from the
        // lover gets chat_disposable_photo_destroy_left.
        if (message.isDestroyed()) {
            if (message.getUserType() == Message.USERTYPE_USER) {
                view.setImageResource(R.drawable.chat_disposable_photo_destroy_right);
            } else {
                view.setImageResource(R.drawable.chat_disposable_photo_destroy_left);
            }
        } else if (message.getUserType() == Message.USERTYPE_USER) {
            view.setImageResource(R.drawable.chat_disposable_photo_normal_right);
        } else {
            view.setImageResource(R.drawable.chat_disposable_photo_normal_left);
        }

    }

}
