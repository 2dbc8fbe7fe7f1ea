/*
 * Implements BigImageLoader with Fresco. Downloads are passed straight to the shared ImageLoader2
 * instance. Each thumbnail is a new SimpleDraweeView that fills its parent and loads the thumbnail
 * uri through a fresh Drawee controller. The caller adds the returned view, since nothing here
 * attaches it.
 */
package com.github.piasy.biv.loader;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.piasy.biv.view.BigImageView;
import com.ixvirio.app.utils.imageloader2.ImageLoader2;
import com.ixvirio.app.utils.imageloader2.ImageLoaderDelegate;

import java.io.File;

/**
 * @ClassName: BigFrescoImageLoader
 * @Description: 封装成BigImageLoader需要的回调
 */
public final class BigFrescoImageLoader implements BigImageLoader {

    @Override
    public void downloadImage(Uri uri, ImageLoaderDelegate.Callback<File> callback) {
        // The callback is passed through unchanged, so progress, success and failure are all
        // reported by ImageLoader2.
        ImageLoader2.getInstance().downloadImage(uri, callback);
    }

    @Override
    public View showThumbnail(BigImageView parent, Uri thumbnail, int scaleType) {
        SimpleDraweeView thumbnailView = new SimpleDraweeView(parent.getContext());
        // Match-parent FrameLayout params make the thumbnail fill the parent once it is added.
        FrameLayout.LayoutParams lp =  new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        thumbnailView.setLayoutParams(lp);
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(thumbnail)
                .build();
        // 1: center inside, 2: center crop
        switch (scaleType){
            case 1:
                thumbnailView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
                break;
            case 2:
                thumbnailView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                break;
        }
        // Reached for every scaleType; values other than 1 and 2, such as 0, keep the Drawee
        // hierarchy's default scale type.
        thumbnailView.setController(controller);
        return thumbnailView;
    }
}
