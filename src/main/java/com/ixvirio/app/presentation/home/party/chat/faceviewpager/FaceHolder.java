/*
 * Caches a face cell's container and icon views, looked up once per inflated cell so recycled
 * cells skip findViewById.
 */
package com.ixvirio.app.presentation.home.party.chat.faceviewpager;

import android.view.View;
import android.widget.ImageView;

import com.ixvirio.app.R;

public class FaceHolder {

    public View ll_parent = null;
    public ImageView iv_icon = null;

    public FaceHolder(View view) {
        this.ll_parent = view.findViewById(R.id.ll_faceParent);
        this.iv_icon = view.findViewById(R.id.face_image_imageView);
    }
}
