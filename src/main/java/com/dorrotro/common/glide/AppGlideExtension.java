package com.dorrotro.common.glide;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.Rotate;
import com.bumptech.glide.request.BaseRequestOptions;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * The app's own request options in GlideApp: the default look of an image, a circle of a given
 * size, rounded corners, an upright turn, preloading, and decoding in full colour.
 */
@GlideExtension
public final class AppGlideExtension {

    private AppGlideExtension() {
    }

    /**
     * A light grey placeholder and error image; an animated gif keeps its source data only.
     */
    @GlideOption
    public static BaseRequestOptions<?> defaultOptions(BaseRequestOptions<?> options, String url) {
        BaseRequestOptions<?> result = options.placeholder(grey()).error(grey());
        if (url != null && url.endsWith(".gif")) {
            result = result.diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        return result;
    }

    /** Light grey with a size, so that views which draw their image into a bitmap of its own size can draw it. */
    private static Drawable grey() {
        GradientDrawable grey = new GradientDrawable();
        grey.setColor(Color.LTGRAY);
        grey.setSize(1, 1);
        return grey;
    }

    /**
     * A circle of size × size pixels.
     */
    @GlideOption
    public static BaseRequestOptions<?> circleCrop(BaseRequestOptions<?> options, int size) {
        return options.override(size).circleCrop();
    }

    /**
     * Fetches the source into the disk cache at low priority.
     */
    @GlideOption
    public static BaseRequestOptions<?> preloadOptions(BaseRequestOptions<?> options) {
        return options.diskCacheStrategy(DiskCacheStrategy.DATA).priority(Priority.LOW);
    }

    /**
     * Decodes in full colour, not the app's default RGB_565.
     */
    @GlideOption
    public static BaseRequestOptions<?> decodeDefault(BaseRequestOptions<?> options) {
        return options.format(DecodeFormat.DEFAULT);
    }

    /**
     * Cropped to fill, with rounded corners of the radius (px).
     */
    @GlideOption
    public static BaseRequestOptions<?> roundedCrop(BaseRequestOptions<?> options, int radius) {
        return options.transform(new CenterCrop(), new RoundedCorners(radius));
    }

    /**
     * Cropped to fill, with rounded corners of the radius, inset by the margin (px).
     */
    @GlideOption
    public static BaseRequestOptions<?> roundedCrop(BaseRequestOptions<?> options, int radius, int margin) {
        return options.transform(new CenterCrop(), new RoundedCornersTransformation(radius, margin));
    }

    /**
     * Turned by the degrees (a picture's EXIF turn), then cropped to fill.
     */
    @GlideOption
    public static BaseRequestOptions<?> rotateCrop(BaseRequestOptions<?> options, int degrees) {
        return options.transform(new Rotate(degrees), new CenterCrop());
    }
}
