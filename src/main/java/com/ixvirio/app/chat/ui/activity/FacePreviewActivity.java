/*
 * Shows a single sticker full screen, loading the path that the router station pulls from the
 * launching intent. The loader treats the image as animated when the path ends in .gif, in any
 * letter case. The layout comes from getContentLayout rather than a setContentView call.
 */
package com.ixvirio.app.chat.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixvirio.app.chat.R;
import com.ixvirio.app.common.view.activity.LightTitleBarActivity;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.router.Router;
import com.ixvirio.router.singleton.FacePreviewStation;

/**
 * Des：表情预览页面
 */
public class FacePreviewActivity extends LightTitleBarActivity {
    private SimpleDraweeView mIvSticker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        backAnimType = 0;
        mIvSticker = findViewById(R.id.iv_sticker);
        FacePreviewStation station = Router.Singleton.getFacePreviewStation(getIntent());
        String imagePath = station.getFacePath();
        // An empty or null path leaves the view blank, with no load started.
        if (!TextUtils.isEmpty(imagePath)) {
            // Lower-casing the path before the check makes a path such as FACE.GIF load as a GIF.
            ImageLoader2.getInstance().showImage(DisplayOptions.newBuilder(mIvSticker)
                    .uri(imagePath)
                    .placeHolderId(R.color.color_bg_grey)
                    .progressDrawableId(R.drawable.progress_view_white_anim)
                    .scaleType(2)
                    .asGif(imagePath.toLowerCase().endsWith(".gif"))
                    .build());
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_face_preview;
    }
}
