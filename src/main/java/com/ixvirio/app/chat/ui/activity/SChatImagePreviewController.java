package com.ixvirio.app.chat.ui.activity;

import android.app.Activity;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixvirio.app.chat.R;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.Photo;
import com.ixvirio.app.ui.component.view.ProgressView;
import com.ixvirio.app.ui.photoview.PhotoView;

import java.io.File;
import java.util.List;

/**
 * Pages of the chat's photo messages, one photo each: the photo taken on this phone when its file is
 * still there, else the sent one, with a button that loads the original of a photo sent as original.
 * A tap or a long press is handed to the OnPhotoClickListener with the shown url.
 */
public class SChatImagePreviewController extends SBaseImageController {
    private final List<MessageObject> photos;
    private OnPhotoClickListener onPhotoClickListener;

    public interface OnPhotoClickListener {
        void onClicked(View v, String url, MessageObject messageObject);

        void onLongClicked(View v, String url, MessageObject messageObject);
    }

    public SChatImagePreviewController(List<MessageObject> photos, Activity context, ViewPager viewPager) {
        super(context, viewPager);
        this.photos = photos;
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    @Override
    public int getCount() {
        return photos == null ? 0 : photos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = getContext().getLayoutInflater().inflate(R.layout.s_chat_image_preview_item, container, false);
        container.addView(page);
        PhotoView photoView = page.findViewById(R.id.image_preview_photo);
        Button originButton = page.findViewById(R.id.image_preview_get_origin);
        ProgressView progressView = page.findViewById(R.id.image_preview_progress);
        getViewHashMap().put(position, photoView);

        MessageObject message = photos.get(position);
        Photo photo = message.getMedia().getPhoto();
        String srcPath = message.getSrcPath();
        final String url;
        if (!TextUtils.isEmpty(srcPath) && new File(srcPath).exists()) {
            url = "file://" + srcPath;
            originButton.setVisibility(View.GONE);
            showImageAlgorithm(photo.getWidth(), photo.getHeight(), false, url, photoView, progressView, getContext());
        } else {
            url = showImageAlgorithm(photo.getWidth(), photo.getHeight(), photo.isOriginal(), photo.getUrl(), photoView, progressView, getContext());
            if (photo.isOriginal() && !TextUtils.isEmpty(photo.getUrl())) {
                originButton.setText(getContext().getString(R.string.chat_get_original_photo, getFileString(photo.getOriginalSize())));
                originButton.setVisibility(View.VISIBLE);
                originButton.setOnClickListener(v -> showOriginImage(photo.getUrl(), photoView, originButton));
            } else {
                originButton.setVisibility(View.GONE);
            }
        }
        photoView.setOnClickListener(v -> {
            if (onPhotoClickListener != null) onPhotoClickListener.onClicked(v, url, message);
        });
        photoView.setOnLongClickListener(v -> {
            if (onPhotoClickListener != null) onPhotoClickListener.onLongClicked(v, url, message);
            return true;
        });
        return page;
    }
}
