/*
 * Finds the photo image, its frame container, the failure icon and the ProgressView after
 * super.initView binds the shared parts and click listeners. Each field is null when the layout
 * lacks that id.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixvirio.app.R;
import com.ixvirio.app.ui.component.view.ProgressView;

/**
 * 照片
 */
public abstract class PhotoViewHolder extends BaseViewHolder {

    public ImageView mIvPhotoView;
    public FrameLayout mPhotoContainer;
    public ImageView mFailView;
    public ProgressView mProgressView;

    @Override
    protected void initView(View view) {
        super.initView(view);
        mIvPhotoView = view.findViewById(R.id.iv_photo);
        mPhotoContainer = view.findViewById(R.id.mfl_content);
        mFailView = view.findViewById(R.id.iv_failed);
        mProgressView = view.findViewById(R.id.progressView);
    }
}
