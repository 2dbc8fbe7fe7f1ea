/*
 * Exposes the layout's content view as a drawee for face messages, so the image is the same view
 * that carries the base tap and long-press handlers.
 */
package com.ixvirio.app.chat.ui.viewholders;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.chat.R;

public abstract class FaceViewHolder extends BaseViewHolder {

    public SimpleDraweeView mIvFaceView;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mIvFaceView = rootView.findViewById(R.id.content);
    }
}
