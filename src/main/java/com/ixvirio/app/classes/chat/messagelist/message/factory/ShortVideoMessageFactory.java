/*
 * Fills a short video item view from its message: size, send status, duration, thumbnail, upload
 * progress and tag. It also wires the view itself as both the cancel handler and the body click
 * handler.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.messagelist.message.model.ShortVideoMessage;
import com.ixvirio.app.classes.chat.messagelist.view.ShortVideoItemView;

import java.io.File;

/**
 * 短视频工厂
 */

public class ShortVideoMessageFactory {

    public static void render(ShortVideoMessage shortVideoMessage, ShortVideoItemView shortVideoMessageView) {
        shortVideoMessageView.setVideoSize(shortVideoMessage.getWidth(), shortVideoMessage.getHeight());
        shortVideoMessageView.setStatus(shortVideoMessage.getStatus());
        shortVideoMessageView.setDuration(shortVideoMessage.getVideoDuration());
        if (shortVideoMessage.getShortVideoPngPath() != null && new File(shortVideoMessage.getShortVideoPngPath()).exists()) {
            shortVideoMessageView.setImage("file://" + shortVideoMessage.getShortVideoPngPath());
        } else {
            shortVideoMessageView.setImage(Ixvirio.getShortVideoFullUrl(shortVideoMessage.getUrl()));
        }
        shortVideoMessageView.setUploadProgress(shortVideoMessage.getUploadProgress());
        // The message is tagged on the body, and the view is registered as its click listener, so
        // a tap on the body reaches the view, which can read back the message.
        shortVideoMessageView.getMessageBody().setTag(R.id.chat_message_key, shortVideoMessage);
        shortVideoMessageView.setSendCancelListener(shortVideoMessage, shortVideoMessageView);
        shortVideoMessageView.getMessageBody().setOnClickListener(shortVideoMessageView);
    }

}
