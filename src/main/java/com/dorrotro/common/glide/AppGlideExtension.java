package com.dorrotro.common.glide;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.bumptech.glide.annotation.GlideExtension;
import com.bumptech.glide.annotation.GlideOption;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;

/**
 * The app's own request options in GlideApp: the default look of an image, a circle of a given
 * size, preloading, and decoding in full colour.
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
        BaseRequestOptions<?> result = options.placeholder(new ColorDrawable(Color.LTGRAY))
                .error(new ColorDrawable(Color.LTGRAY));
        if (url != null && url.endsWith(".gif")) {
            result = result.diskCacheStrategy(DiskCacheStrategy.DATA);
        }
        return result;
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
}
