/*
 * Adds a photo drawee and its frame container to the base holder; the container is the content
 * view, so it is the view that carries the base tap and long-press handlers.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.chat.R;

public abstract class PhotoViewHolder extends BaseViewHolder {

    public SimpleDraweeView mIvPhotoView;

    public FrameLayout mPhotoContainer;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mIvPhotoView = rootView.findViewById(R.id.iv_photo);
        mPhotoContainer = rootView.findViewById(R.id.content);
    }
}
