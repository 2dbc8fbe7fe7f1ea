package com.ixvirio.app.classes.chat.messagelist.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotro.common.event.ImagePreviewEvent;
import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.lib.eventbus.EventBus;
import com.ixvirio.app.R;
import com.ixvirio.app.classes.chat.ChatActivity;
import com.ixvirio.app.classes.chat.ChatPreviewManager;
import com.ixvirio.app.classes.chat.event.PhotoMessageEvent;
import com.ixvirio.app.classes.chat.messagelist.MessageList;
import com.ixvirio.app.classes.chat.messagelist.message.basic.Message;
import com.ixvirio.app.classes.chat.messagelist.message.model.PhotoMessage;
import com.ixvirio.app.ui.component.view.MaskableFrameLayout;
import com.ixvirio.app.utils.ScreenUtils;
import com.ixvirio.localalbum.view.activity.ImagePreviewActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Bubble of a photo message. In the chat and its history a tap opens the chat's photos at this
 * one.
 */
public class PhotoMessageView extends BaseItemView implements View.OnClickListener {

    protected ImageView mImageView;
    protected MaskableFrameLayout mFrameLayout;

    public PhotoMessageView(Context context) {
        super(context);
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), R.layout.chat_item_photo_message, null);
        mImageView = view.findViewById(R.id.photoMessageImage);
        mFrameLayout = view.findViewById(R.id.photoMessageLayout);
        return view;
    }

    @Override
    public void setImageResource(int res) {
        mImageView.setImageResource(res);
    }

    @Override
    public void setUserType(int userType) {
        super.setUserType(userType);
        mFrameLayout.setMask(userType == Message.USERTYPE_LOVER ? R.drawable.bg_chat_item_left : R.drawable.bg_chat_item_right);
    }

    /** Photos are at most 40% of the screen wide. */
    public int getImageViewMaxWidth() {
        return (int) (ScreenUtils.getScreenWidth() * 0.4);
    }

    /** Scales the longer side down to the maximum width, keeping the ratio. */
    public void setImageSize(int width, int height) {
        int maxWidth = getImageViewMaxWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mFrameLayout.getLayoutParams();
        if (width <= 0 || height <= 0) {
            layoutParams.width = maxWidth;
            layoutParams.height = maxWidth;
        } else if (width >= height) {
            layoutParams.width = Math.min(width, maxWidth);
            layoutParams.height = height * layoutParams.width / width;
        } else {
            layoutParams.height = Math.min(height, maxWidth);
            layoutParams.width = width * layoutParams.height / height;
        }
        mFrameLayout.setLayoutParams(layoutParams);
    }

    public void setImage(String uri) {
        GlideApp.with(getContext()).load(new GlideUriBuilder(uri).build()).defaultOptions(uri).into(mImageView);
    }

    /** Where the row is shown (see PhotoMessageFactory.FROM_*); chat and history rows open the preview. */
    public void setFrom(int from) {
        if (from == 1 || from == 2) {
            getMessageBody().setOnClickListener(this);
        }
    }

    /** Opens the chat's photos in the preview at the tapped one, as the feed rows do. */
    @Override
    public void onClick(View view) {
        if (view.getContext() instanceof ChatActivity) {
            ((ChatActivity) view.getContext()).hideInputView();
        }
        Message message = (Message) view.getTag(R.id.chat_message_key);
        ArrayList<PhotoMessage> photos = new ArrayList<>();
        List<String> urls = new LinkedList<>();
        for (Message photo : MessageList.getInstance().getAllPhoto()) {
            photos.add((PhotoMessage) photo);
            urls.add(((PhotoMessage) photo).getUrl());
        }
        if (photos.isEmpty()) {
            return;
        }
        EventBus.postSticky(PhotoMessageEvent.class).onRecvPhoto(photos);
        EventBus.postSticky(ImagePreviewEvent.class).onRecvImages(urls);
        Intent intent = new Intent(view.getContext(), ImagePreviewActivity.class);
        intent.putExtra("current_index", Math.max(photos.indexOf(message), 0));
        intent.putExtra("manager", ChatPreviewManager.class);
        view.getContext().startActivity(intent);
        if (view.getContext() instanceof Activity) {
            ((Activity) view.getContext()).overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
        }
    }
}
