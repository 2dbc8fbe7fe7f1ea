/*
 * Adds the face image, found by the same content id that BaseViewHolder wires, so taps and long
 * presses on the image reach the message listener.
 */
package com.ixvirio.app.social.chat.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.R;

/**
 * 表情
 */
public abstract class FaceViewHolder extends BaseViewHolder {

    public ImageView mIvFaceView;


    @Override
    protected void initView(View view) {
        super.initView(view);
        mIvFaceView = view.findViewById(R.id.content);
    }
}
