/*
 * Adds the photo image view to the base message holder, found after the base click wiring;
 * subclasses supply the layout.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.chat.R;

public abstract class DisposablePhotoViewHolder extends BaseViewHolder {

    public ImageView mIvPhotoView;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mIvPhotoView = rootView.findViewById(R.id.iv_photo);
    }
}
