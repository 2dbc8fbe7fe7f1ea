package com.github.piasy.biv.loader;

import android.net.Uri;
import android.view.View;

import com.github.piasy.biv.view.BigImageView;
import com.ixvirio.app.utils.imageloader2.ImageLoaderDelegate;

import java.io.File;

/**
 * @ClassName: BigImageLoader
 */
public interface BigImageLoader {
    /**
     * Should be used to show a placeholder or thumbnail.
     *
     * @param parent    parent container of this thumbnail.
     * @param thumbnail thumbnail url
     * @param scaleType initial scale type of the thumbnail
     * @return thumbnail view
     */
    View showThumbnail(BigImageView parent, Uri thumbnail, int scaleType);
    /**
     * download image from giving uri to giving File.
     *
     * @param uri      image uri
     * @param callback callback for success/progress/fail
     */
    void downloadImage(Uri uri, ImageLoaderDelegate.Callback<File> callback);
}
