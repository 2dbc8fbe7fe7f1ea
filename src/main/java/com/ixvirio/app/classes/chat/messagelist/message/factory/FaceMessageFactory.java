/*
 * Fills a face-message view after setting the avatar and status, choosing the drawing path from
 * the face type.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.classes.chat.messagelist.message.model.FaceMessage;
import com.ixvirio.app.classes.chat.messagelist.view.BaseItemView;
import com.ixvirio.app.classes.chat.messagelist.view.FaceMessageView;
import com.ixvirio.app.classes.chat.messagelist.view.GifMessageView;

public class FaceMessageFactory {

    /**
     * 渲染表情消息
     *
     * @param message 表情消息
     * @param view    消息View
     */
    public static void render(FaceMessage message, BaseItemView view, long type) {
        view.setAvatar();
        view.setStatus(message.getStatus());
        if (message.getFaceType().equalsIgnoreCase("gif")) {
            ((GifMessageView) view).setGifImage(message, type);
        } else {
            ((FaceMessageView) view).setImage(message.getUrl(), message.getStatus());
        }
    }

}
