/*
 * Fills photo message views, either for the chat list or for a street feed entry. Both paths size
 * the image from the message's width and height. Both use a local file when its path exists and
 * otherwise build a remote URL from the message's url. The feed path also attaches a click handler
 * that loads every image of the same street entry from the feed database, passes them to the
 * preview screen through sticky events and opens that screen at the tapped image.
 */
package com.ixvirio.app.classes.chat.messagelist.message.factory;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.common.util.FileUtil;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.Ixvirio;
import com.ixvirio.app.classes.chat.ChatPreviewManager;
import com.ixvirio.app.classes.chat.event.PhotoMessageEvent;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.classes.chat.messagelist.view.PhotoMessageView;
import com.ixvirio.app.db.FeedDB;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片消息工厂类
 */

public class PhotoMessageFactory {

    /**
     * These values come in through render's from argument and are passed on unchanged to the view
     * with setFrom.
     */
    public static final int FROM_CHAT = 1;
    public static final int FROM_HISTORY = 2;
    public static final int FROM_FEED = 3;

    public static void render(final PhotoMessage photoMessage, PhotoMessageView photoMessageView, final int from) {
        photoMessageView.setAvatar();
        photoMessageView.setImageSize(photoMessage.getWidth(), photoMessage.getHeight());
        photoMessageView.setStatus(photoMessage.getStatus());
        // A stored local path is used only if the file still exists. Otherwise, for example after
        // the file was deleted, the image loads from the remote full URL.
        if (photoMessage.getImagePath() != null && new File(photoMessage.getImagePath()).exists()) {
            photoMessageView.setImage(FileUtil.getUriFromFilePath(photoMessageView.getContext(), photoMessage.getImagePath()).toString());
        } else {
            photoMessageView.setImage(Ixvirio.getImgFullUrl(photoMessage.getUrl()));
        }
        // The message is stored on the body view under chat_message_key, so code that holds only
        // the body view can get back the message.
        photoMessageView.getMessageBody().setTag(R.id.chat_message_key, photoMessage);
        photoMessageView.setFrom(from);
    }

    /**
     * 渲染街道 动态
     */
    public static void renderStreetFeed(final PhotoMessage photoMessage, PhotoMessageView photoMessageView, final long orderId) {

        // Unlike render, this path sets no avatar and no from value.
        photoMessageView.setImageSize(photoMessage.getWidth(), photoMessage.getHeight());
        photoMessageView.setStatus(photoMessage.getStatus());
        if (photoMessage.getImagePath() != null && new File(photoMessage.getImagePath()).exists()) {
            photoMessageView.setImage("file://" + photoMessage.getImagePath());
        } else {
            String url = Ixvirio.getImgFullUrl(photoMessage.getUrl());
            // Portrait images, where height is greater than width, ask for a URL bounded by the
            // view's maximum width on both sides. Other images are bounded by width only. For
            // example, 600x900 takes the two-bound call and 900x600 the width-only call.
            if (photoMessage.getHeight() > photoMessage.getWidth()) {
                photoMessageView.setImage(ImageTools.getImageUrl(url, photoMessageView.getImageViewMaxWidth(), photoMessageView.getImageViewMaxWidth()));
            } else {
                photoMessageView.setImage(ImageTools.getImageUrl(url, photoMessageView.getImageViewMaxWidth()));
            }
        }

        photoMessageView.getMessageBody().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<PhotoMessage> messages = new ArrayList<PhotoMessage>();
                // The database is queried on each tap, not at render time, so the preview shows
                // the entry's images as stored at the moment of the click.
                List<Message> messageList = new FeedDB().queryAllofStreet(orderId);
                for (Message msg : messageList) {
                    if (msg.getType().equals("image")) {
                        messages.add((PhotoMessage) msg);
                    }
                }
                // When the entry has no "image" messages, a tap does nothing.
                if (messages.size() > 0) {
                    List<String> imageUrls = new LinkedList<String>();
                    for (int i = 0; i < messages.size(); i++) {
                        imageUrls.add(messages.get(i).getUrl());
                    }
                    // Both lists are posted as sticky events before the activity starts. The URL
                    // list keeps the same order as the message list, so one index points to the
                    // same picture in both.
                    EventBus.postSticky(PhotoMessageEvent.class).onRecvPhoto(messages);
                    EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(imageUrls);
                    Intent i = new Intent(view.getContext(), ImagePreviewActivity.class);
                    for (int m = 0; m < messages.size(); m++) {
                        //将当前图片的位置传过去
                        if (photoMessage.getId() == messages.get(m).getId()) {
                            i.putExtra("current_index", m);
                            break;
                        }
                    }
                    i.putExtra("manager", ChatPreviewManager.class);
                    // The transition call that follows casts the view's context to Activity, so
                    // this view must be hosted directly in an Activity context.
                    view.getContext().startActivity(i);
                    ((Activity) view.getContext()).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
                }
            }
        });
    }
}
