/*
 * Renders one background image cell and handles taps on it. render stores the bound ImageData,
 * loads a thumbnail through Glide, and sets the selected mark, download badge and camera badge
 * from the item's flags. A tap on a downloaded image reports selection. A tap on one not yet
 * downloaded fetches its URL through Glide and reports start, completion or failure to the
 * listener. Badges change only when render runs again.
 */
package com.ixvirio.app.feature.anniversary.view.viewholder;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotro.common.glide.GlideApp;
import com.dorrotro.common.glide.GlideUriBuilder;
import com.dorrotro.common.glide.listener.SimpleLoadingListener;
import com.dorrotro.common.tools.ImageTools;
import com.dorrotro.lib.utils.SizeUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.feature.anniversary.R;
import com.ixvirio.app.feature.anniversary.view.listener.AnniversaryBackgroundItemListener;
import com.ixvirio.app.ui.component.view.ProgressView;

public class AnniversaryBackgroundItemViewHolder extends RecyclerView.ViewHolder {

    private ImageView mIvBackground;
    private ImageView mIvSelected;
    private ProgressView mPvLoading;
    private RelativeLayout mRlDownload;
    private ImageView mIvCamera;
    /**
     * The item bound last. The click handler reads it, and the thumbnail callback compares against
     * it.
     */
    private ImageData mImageData;

    private AnniversaryBackgroundItemListener mListener;

    public AnniversaryBackgroundItemViewHolder(@NonNull View itemView, AnniversaryBackgroundItemListener listener) {
        super(itemView);
        mIvBackground = itemView.findViewById(R.id.iv_background);
        mIvSelected = itemView.findViewById(R.id.iv_selected);
        mPvLoading = itemView.findViewById(R.id.pv_loading);
        mRlDownload = itemView.findViewById(R.id.rl_download);
        mIvCamera = itemView.findViewById(R.id.iv_camera);

        mListener = listener;
        itemView.setOnClickListener(v -> {
            // Taps do nothing until a listener exists and render has bound a non-null item.
            if (mListener != null && mImageData != null) {
                if (mImageData.isDownloaded()) {
                    mListener.onSelected(mImageData);
                } else {
                    downloadImage(mImageData.getUrl());
                }
            }
        });
    }

    public void render(ImageData imageData) {
        if (imageData != null) {
            mImageData = imageData;
            if (!StringUtils.isEmpty(imageData.getUrl())) {
                String url = mImageData.getUrl();
                // Only URLs starting with "http" are rewritten to a 65 × 75 dp sized URL. Any
                // other non-empty string is loaded as given.
                if (url.startsWith("http")) {
                    url = ImageTools.getImageUrl(url, SizeUtils.dp2px(65), SizeUtils.dp2px(75));
                }

                // CENTER applies while the placeholder shows. The listener switches to CENTER_CROP
                // once the bitmap arrives.
                mIvBackground.setScaleType(ImageView.ScaleType.CENTER);
                // The request is submitted instead of loaded into the view, so the bitmap reaches
                // mIvBackground only through the listener below.
                GlideApp.with(mIvBackground.getContext())
                        .asBitmap()
                        .load(new GlideUriBuilder(url).build())
                        .addListener(new SimpleLoadingListener<Bitmap>() {
                            @Override
                            public void onLoadingComplete(Bitmap resource) {
                                super.onLoadingComplete(resource);
                                // Holders are recycled. If render has bound another item (compared
                                // by reference) before this load finishes, the late bitmap is
                                // dropped so it cannot overwrite the newer image.
                                if (mImageData != imageData) {
                                    return;
                                }
                                mIvBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                mIvBackground.setImageBitmap(resource);
                            }
                        })
                        .placeholder(R.drawable.forum_image_loading)
                        .defaultOptions(url)
                        .override(1080, 1920)
                        .submit();
            } else {
                // A null or empty URL shows a bundled drawable with no network load.
                mIvBackground.setImageResource(R.drawable.background_001);
                mIvBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            if (mImageData.isSelected()) {
                mIvSelected.setVisibility(View.VISIBLE);
            } else {
                mIvSelected.setVisibility(View.GONE);
            }

            // Hidden on every bind, so a recycled holder does not keep showing another item's
            // progress.
            if (mPvLoading != null) {
                mPvLoading.setVisibility(View.INVISIBLE);
            }

            // Not downloaded shows the download badge and never the camera badge. Downloaded hides
            // the download badge.
            if (!mImageData.isDownloaded()) {
                mRlDownload.setVisibility(View.VISIBLE);
                mIvCamera.setVisibility(View.GONE);
            } else {
                mRlDownload.setVisibility(View.GONE);

                // The camera badge is shown only for downloaded custom images.
                if (mImageData.isCustom()) {
                    mIvCamera.setVisibility(View.VISIBLE);
                } else {
                    mIvCamera.setVisibility(View.GONE);
                }
            }

        }
    }

    private void downloadImage(String url) {
        final ImageData imageData = mImageData;
        // No target view or size override: the bitmap is fetched but not shown here, and only the
        // listener learns the outcome.
        GlideApp.with(mIvBackground.getContext())
                .asBitmap()
                .load(new GlideUriBuilder(url).build())
                .addListener(new SimpleLoadingListener<Bitmap>() {
                    @Override
                    public void onLoadingStarted() {
                        super.onLoadingStarted();
                        if (mPvLoading != null) {
                            mPvLoading.setVisibility(View.VISIBLE);
                        }

                        // mListener needs no null check here: the click handler required it, and
                        // it is assigned only in the constructor. The callbacks pass the image
                        // that was bound when the download began.
                        mListener.onDownloadStart(imageData);
                    }

                    @Override
                    public void onLoadingFailed(Exception e) {
                        // On failure the progress view is hidden, but the download badge stays
                        // visible because render is not rerun here.
                        super.onLoadingFailed(e);
                        if (mPvLoading != null) {
                            mPvLoading.setVisibility(View.INVISIBLE);
                        }

                        mListener.onDownloadFailed(imageData);
                    }

                    @Override
                    public void onLoadingComplete(Bitmap resource) {
                        super.onLoadingComplete(resource);
                        if (mPvLoading != null) {
                            mPvLoading.setVisibility(View.INVISIBLE);
                        }

                        mListener.onDownloadCompleted(imageData);
                    }
                })
                .submit();
    }
}
