/*
 * Chat row that shows a photo message inside the base item frame. The base constructor inflates
 * the photo content and wires its tap to onPhotoClick. bindPhotoMessage then lays out and binds
 * the shared parts, masks the image with the bubble shape for its direction, and loads either the
 * local file or the server image.
 */
package com.ixvirio.app.feature.feedback.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.feature.feedback.FeedbackResources;
import com.ixvirio.app.feature.feedback.model.FeedbackMessage;
import com.ixvirio.app.feature.feedback.model.PhotoMessage;
import com.ixvirio.app.ui.component.view.ChatImageView;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.utils.image.ImageLoader;
import com.ixvirio.app.utils.image.option.ImageOptions;

/**
 * 图片消息单元格
 */
public class PhotoItemView extends BaseItemView {
    /**
     * Assigned in getMsgContentView during the superclass constructor. These fields have no
     * initializers, so the assignments survive once the subclass fields are initialized.
     */
    private ChatImageView ivPhoto;
    ProgressView progressView;
    ImageView ivFailed;

    public PhotoItemView(Context context, ItemActionListener l) {
        super(context, l);
    }

    @Override
    public View getMsgContentView() {
        View view = inflate(getContext(), FeedbackResources.LayoutRes.view_item_photo, null);
        ivPhoto = (ChatImageView) view.findViewById(FeedbackResources.IdRes.photoMessageImage);
        progressView = (ProgressView) view.findViewById(FeedbackResources.IdRes.progressView);
        ivFailed = (ImageView) view.findViewById(FeedbackResources.IdRes.iv_failed);
        // Tapping the image reports the server URL of the bound photo, not the local path.
        ivPhoto.setOnClickListener(this::onImageClick);
        return view;
    }

    void onImageClick(View v) {
        if (listener != null) {
            // Casts the bound message to PhotoMessage, so only photo messages may be bound to this
            // view.
            listener.onPhotoClick(((PhotoMessage)message).getImage().getUrl());
        }
    }

    public void bindPhotoMessage(FeedbackMessage msg, boolean isFirst) {
        updateLayout(msg.getDirection(), isFirst);
        bindMessage(msg);
        // Direction 1 gets the left bubble mask and any other value gets the right one, matching
        // updateLayout, which puts direction 0 on the right.
        int res = msg.getDirection() == 1 ?
                FeedbackResources.DrawableRes.bg_chat_item_left :
                FeedbackResources.DrawableRes.bg_chat_item_right;
        ivPhoto.setMaskResource(res);
        PhotoMessage photoMessage = (PhotoMessage) msg;
        String url = photoMessage.getLocalPath();
        String uriStr = TextUtils.isEmpty(url) ? photoMessage.getImage().getUrl() :"file://" + url;//图片url可能为本地文件或服务端url
        // Clears the previous image so a reused row does not show an old photo while the new one
        // loads.
        ivPhoto.setImageDrawable(null);
        // Uses a grey placeholder while loading. The callback receives this view.
        ImageLoader.displayImage(ivPhoto, uriStr, new ImageOptions.Builder().setPlaceholder(FeedbackResources.ColorRes.color_bg_grey).build(), new PhotoImageCallback(this), null);
    }
}
