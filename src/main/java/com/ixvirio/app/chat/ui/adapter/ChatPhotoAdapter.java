/*
 * Shows chat photos one message per item in BigImageViews. Non-original photos load the local file
 * if it exists, else the photo URL. Original photos load the local file or an original already in
 * the disk cache. Failing both, a scaled remote version is shown and a button offers the full
 * original, with loading progress written into that button. Click and long click pass the view,
 * the currently displayed file and the message to an optional listener.
 */
package com.ixvirio.app.chat.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.facebook.common.util.UriUtil;
import com.github.piasy.biv.indicator.ProgressIndicator;
import com.github.piasy.biv.view.BigImageView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.domain.model.chat.MessageObject;
import com.ixvirio.app.domain.model.chat.media.Photo;
import com.ixvirio.app.utils.imageloader.ImageUtils;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.log.LogUtil;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ChatPhotoAdapter extends RecyclerView.Adapter<ChatPhotoAdapter.BigImageViewHolder> {

    /**
     * Never null: a null argument becomes an immutable empty list.
     */
    private List<MessageObject> mData;
    /**
     * Cap in pixels on the longer side requested for the scaled preview of an original photo.
     */
    private int mMaxSize = 1280;
    private OnPhotoClickListener mOnPhotoClickListener;

    public ChatPhotoAdapter(@NonNull List<MessageObject> data) {
        mData = data == null ? Collections.<MessageObject>emptyList() : data;
    }

    @Override
    public BigImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caht_photo_prview, parent, false);
        return new BigImageViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(final BigImageViewHolder holder, int position) {
        final Context context = holder.itemView.getContext();
        final MessageObject messageObject = mData.get(position);
        String srcPath = messageObject.getSrcPath();
        final Photo photo = messageObject.getMedia().getPhoto();
        // For an original photo, an existing local file comes first, then the original URL, but
        // only if ImageLoader2 already has it in its disk cache.
        if(photo.isOriginal()) {
            Uri imageUri = null;
            File localImageFile = getExistLocalFile(srcPath);
            if(localImageFile != null) {
                imageUri = Uri.fromFile(localImageFile);
            } else {
                Uri originImageUri = Uri.parse(photo.getUrl());
                if(ImageLoader2.getInstance().isInDiskCache(originImageUri)) {
                    imageUri = originImageUri;
                }
            }
            // Neither source is available, so the button shows the original size as formatted by
            // Formatter while a scaled preview loads.
            if(imageUri == null) {
                holder.mBtnGetOriginImage.setVisibility(View.VISIBLE);
                String fileSize = Formatter.formatFileSize(context, photo.getOriginalSize());
                String content = context.getString(R.string.format_original_image_size, fileSize);
                holder.mBtnGetOriginImage.setText(content);
                holder.mBtnGetOriginImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // This indicator holds the button, so progress replaces the button text
                        // and finishing hides the button.
                        holder.mBigImageView.setProgressIndicator(new ChatPhotoAdapter.MyProgressIndicator(holder.mBtnGetOriginImage));
                        holder.mBigImageView.showImage(Uri.parse(photo.getUrl()));
                    }
                });
                // The longer side is capped at mMaxSize: 3000x2000 gives 1280, 800x600 gives 800.
                int maxSize;
                if(photo.getWidth() > mMaxSize || photo.getHeight() > mMaxSize) {
                    maxSize = mMaxSize;
                } else {
                    maxSize = Math.max(photo.getWidth(), photo.getHeight());
                }
                String qiniuUrl = ImageUtils.getScaleAndSharpenImageUrl(photo.getUrl(), maxSize);
                LogUtil.d("qiniu scale url = {}", qiniuUrl);
                // parseUriOrNull returns null for a URL it cannot parse, and then nothing is
                // shown.
                imageUri = UriUtil.parseUriOrNull(qiniuUrl);
                if (imageUri != null) {
                    holder.mBigImageView.setProgressIndicator(new ChatPhotoAdapter.MyProgressIndicator());
                    holder.mBigImageView.showImage(imageUri);
                }
            } else {
                holder.mBtnGetOriginImage.setVisibility(View.GONE);
                holder.mBigImageView.showImage(imageUri);
                LogUtil.d("show local or cached original image, uri = {} ", imageUri.toString());
            }
        } else {
            holder.mBtnGetOriginImage.setVisibility(View.GONE);
            showNormalImage(holder.mBigImageView, srcPath, photo);
        }
        // The adapter position and the listener are both read at click time, so the message
        // reported is the one currently at that position, and the listener can be set after
        // binding.
        holder.mBigImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onClicked(v, holder.mBigImageView.getCurrentImageFile(), mData.get(holder.getAdapterPosition()));
                }
            }
        });
        holder.mBigImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long click counts as consumed only when a listener is set.
                boolean result = false;
                if(mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onLongClicked(v, holder.mBigImageView.getCurrentImageFile(), mData.get(holder.getAdapterPosition()));
                    result = true;
                }
                return result;
            }
        });
    }

    /**
     * Uses the local file if present, else the photo URL; nothing is shown when the URL cannot be
     * parsed.
     */
    private void showNormalImage(BigImageView holder, String srcPath, Photo photo) {
        File imageFile = getExistLocalFile(srcPath);
        Uri imageUri;
        if(imageFile != null) {
            imageUri = Uri.fromFile(imageFile);
        } else {
            imageUri = UriUtil.parseUriOrNull(photo.getUrl());
        }
        if (imageUri != null) {
            holder.setProgressIndicator(new ChatPhotoAdapter.MyProgressIndicator());
            holder.showImage(imageUri);
            LogUtil.d("show normal image uri = {} ", imageUri.toString());
        }
    }

    /**
     * Returns null for a null or empty path, or for a path that does not exist on disk.
     */
    @Nullable
    private File getExistLocalFile(String srcPath) {
        File file = null;
        if(!TextUtils.isEmpty(srcPath)) {
            file = new File(srcPath);
            if(!file.exists()) {
                file = null;
            }
        }
        return file;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Without a button it only supplies the inflated progress layout. With a button, values from 0
     * to 100 are written as percent text, and the button is hidden on finish.
     */
    private static class MyProgressIndicator implements ProgressIndicator {

        private Button mBtnProgress;

        public MyProgressIndicator(Button btnProgress) {
            mBtnProgress = btnProgress;
        }

        public MyProgressIndicator() {
        }

        @Override
        public View getView(BigImageView parent) {
            return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.white_progress_view, parent, false);
        }

        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress) {
            // Values outside 0 to 100 are ignored.
            if(mBtnProgress != null && progress >= 0 && progress <= 100) {
                mBtnProgress.setText(String.format(Locale.getDefault(),"%d%%", progress));
            }
        }

        @Override
        public void onFinish() {
            if(mBtnProgress != null) {
                mBtnProgress.setVisibility(View.GONE);
            }
        }
    }


    static class BigImageViewHolder extends RecyclerView.ViewHolder {
        public BigImageView mBigImageView;
        public Button mBtnGetOriginImage;

        public BigImageViewHolder(View itemView) {
            super(itemView);
            mBigImageView = itemView.findViewById(R.id.biv_photo);
            mBtnGetOriginImage = itemView.findViewById(R.id.btn_get_origin_image);
        }
    }

    public interface OnPhotoClickListener {

        void onClicked(View view, File cacheFile, MessageObject messageObject);

        void onLongClicked(View view, File cacheFile, MessageObject messageObject);
    }

    public void setmOnPhotoClickListener(OnPhotoClickListener lis) {
        this.mOnPhotoClickListener = lis;
    }
}
