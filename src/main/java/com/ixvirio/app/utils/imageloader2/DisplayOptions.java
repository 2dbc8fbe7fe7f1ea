/*
 * Gathers the settings for showing one image in a view. A Builder collects raw values and build
 * passes it to the private constructor. That constructor turns the uri source into an android Uri
 * and resolves a progress drawable id against the target view's Context. The getters then hand the
 * settled values to the loader, and there are no setters. newBuilder(DisplayOptions) copies an
 * existing set back into a Builder so it can be changed and rebuilt. BlurParams holds the blur
 * settings as a small value object.
 */
package com.ixvirio.app.utils.imageloader2;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.request.Postprocessor;
import com.ixvirio.app.utils.imageloader.assist.ImageSize;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Options for ImageLoader
 */
public class DisplayOptions {

    /**
     * Scale type codes: FIT_START is 1 and FIT_CENTER is 2 even though FIT_CENTER is declared
     * first, and the chain after them gives FIT_END 3, CENTER 4, CENTER_INSIDE 5, CENTER_CROP 6
     * and FOCUS_CROP 7, so the eight values are distinct and cover 0 to 7.
     */
    public static final int FIT_XY = 0;
    public static final int FIT_CENTER = FIT_XY + 2;
    public static final int FIT_START = FIT_XY + 1;
    public static final int FIT_END = FIT_CENTER + 1;
    public static final int CENTER = FIT_END + 1;
    public static final int CENTER_INSIDE = CENTER + 1;
    public static final int CENTER_CROP = CENTER_INSIDE + 1;
    public static final int FOCUS_CROP = CENTER_CROP + 1;

    /**
     * Limits annotated ints to these eight codes at source level only; with SOURCE retention
     * nothing is checked at run time, so any int can still reach scaleType.
     */
    @IntDef({FIT_XY, FIT_CENTER, FIT_START, FIT_END, CENTER, CENTER_INSIDE, CENTER_CROP, FOCUS_CROP})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScaleType {
    }

    /**
     * The view the image is shown in; its Context is also what resolves a progressDrawableId in
     * the constructor.
     */
    @NonNull
    private View targetView;
    /**
     * Normalised form of whatever was passed to Builder.uri; it stays null for an empty string or
     * for an object that is not a Uri, String or Integer.
     */
    private Uri uri;
    private int placeHolderId;
    private int failureImageId;
    private ImageSize imageSize;
    private int scaleType;
    private PointF focusCropPonitF;
    private Drawable progressDrawable;
    private boolean roundAsCircle;
    private int cornersRadius;
    private int borderWidth;
    private int borderColor;
    private BlurParams blurParams;
    private boolean asGif;
    private Postprocessor postprocessor;
    private int fadeDuration;
    private boolean onlyUseLocalCache;
    private Bitmap.Config bitmapConfig;
    private boolean autoRotate;

    private DisplayOptions(Builder builder) {
        targetView = builder.targetView;
        // Picks the conversion by runtime type: a Uri is kept as is, a String is parsed, and an
        // Integer is taken as a resource id and turned into a resource uri.
        if (builder.uri instanceof Uri) {
            uri = (Uri) builder.uri;
        } else if (builder.uri instanceof String) {
            uri = parseUriOrNull((String) builder.uri);
        } else if (builder.uri instanceof Integer) {
            uri = UriUtil.getUriForResourceId((Integer) builder.uri);
        }
        placeHolderId = builder.placeHolderId;
        failureImageId = builder.failureImageId;
        imageSize = builder.imageSize;
        scaleType = builder.scaleType;
        focusCropPonitF = builder.focusCropPonitF;
        progressDrawable = builder.progressDrawable;
        // A positive id wins over a Drawable set directly because it overwrites the value copied
        // just above; resolving it needs targetView to be set, since its Context loads the
        // drawable.
        if (builder.progressDrawableId > 0) {
            progressDrawable = ContextCompat.getDrawable(targetView.getContext(),
                    builder.progressDrawableId);
        }
        roundAsCircle = builder.roundAsCircle;
        cornersRadius = builder.cornersRadius;
        borderWidth = builder.borderWidth;
        borderColor = builder.borderColor;
        autoRotate = builder.autoRotate;
        onlyUseLocalCache = builder.onlyUseLocalCache;
        blurParams = builder.blurParams;
        asGif = builder.asGif;
        postprocessor = builder.postprocessor;
        fadeDuration = builder.fadeDuration;
        bitmapConfig = builder.bitmapConfig;
    }

    /**
     * Returns null for a null or empty string. Otherwise a string with no scheme is treated as a
     * local file path, so "/sdcard/a.jpg" becomes a file-scheme uri with that path, while a string
     * with a scheme such as https is kept as parsed.
     */
    private Uri parseUriOrNull(String uriString) {
        if (!TextUtils.isEmpty(uriString)) {
            Uri uri = Uri.parse(uriString);

            // A scheme that begins with a slash is handled like a missing one, and the uri is
            // rebuilt from the whole original string used as the path.
            if (uri.getScheme() == null || uri.getScheme().startsWith("/")) {
                uri = new Uri.Builder().scheme(UriUtil.LOCAL_FILE_SCHEME).path(uriString).build();
            }

            return uri;
        }

        return null;
    }

    @NonNull
    public View getTargetView() {
        return targetView;
    }

    public Uri getUri() {
        return uri;
    }

    public int getPlaceHolderId() {
        return placeHolderId;
    }

    public int getFailureImageId() {
        return failureImageId;
    }

    public ImageSize getImageSize() {
        return imageSize;
    }

    @ScaleType
    public int getScaleType() {
        return scaleType;
    }

    public PointF getFocusCropPonitF() {
        return focusCropPonitF;
    }

    public Drawable getProgressDrawable() {
        return progressDrawable;
    }

    public boolean isRoundAsCircle() {
        return roundAsCircle;
    }

    public int getCornersRadius() {
        return cornersRadius;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    public int getBorderColor() {
        return borderColor;
    }

    public boolean isAutoRotate() {
        return autoRotate;
    }

    public boolean isOnlyUseLocalCache() {
        return onlyUseLocalCache;
    }

    public BlurParams getBlurParams() {
        return blurParams;
    }

    public boolean asGif() {
        return asGif;
    }

    public Postprocessor getPostprocessor() {
        return postprocessor;
    }

    public int getFadeDuration() {
        return fadeDuration;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public static Builder newBuilder(View targetView) {
        return new Builder(targetView);
    }

    /**
     * Starts a builder with no view; targetView must be supplied before build if
     * progressDrawableId is used, since the constructor reads the view's Context.
     */
    public static Builder newBuilder() {
        return new Builder(null);
    }

    /**
     * Copies every settled value into a fresh builder so a variant can be built. The uri is copied
     * as a Uri, so the constructor keeps it unchanged. The already resolved progress drawable is
     * copied while progressDrawableId stays 0, so the drawable is not looked up again.
     */
    public static Builder newBuilder(@NonNull DisplayOptions displayOptions) {
        Builder builder = new Builder(displayOptions.targetView);
        builder.targetView = displayOptions.targetView;
        builder.uri = displayOptions.uri;
        builder.placeHolderId = displayOptions.placeHolderId;
        builder.failureImageId = displayOptions.failureImageId;
        builder.imageSize = displayOptions.imageSize;
        builder.scaleType = displayOptions.scaleType;
        builder.focusCropPonitF = displayOptions.focusCropPonitF;
        builder.progressDrawable = displayOptions.progressDrawable;
        builder.roundAsCircle = displayOptions.roundAsCircle;
        builder.cornersRadius = displayOptions.cornersRadius;
        builder.borderWidth = displayOptions.borderWidth;
        builder.borderColor = displayOptions.borderColor;
        builder.autoRotate = displayOptions.autoRotate;
        builder.onlyUseLocalCache = displayOptions.onlyUseLocalCache;
        builder.blurParams = displayOptions.blurParams;
        builder.asGif = displayOptions.asGif;
        builder.postprocessor = displayOptions.postprocessor;
        builder.fadeDuration = displayOptions.fadeDuration;
        builder.bitmapConfig = displayOptions.bitmapConfig;
        return builder;
    }

    /**
     * Collects options through chained setters, each returning this; nothing is checked or
     * converted until build.
     */
    public static final class Builder {
        private @NonNull
        View targetView;
        private Object uri;
        private int placeHolderId;
        private int failureImageId;
        private ImageSize imageSize;
        /**
         * Defaults unless overridden: CENTER_CROP scaling, circle rounding off, border colour 0, a
         * fade duration of 300 and RGB_565 bitmaps; fields without an initialiser start at Java's
         * 0, false or null.
         */
        private
        @ScaleType
        int scaleType = CENTER_CROP;
        private PointF focusCropPonitF;
        private Drawable progressDrawable;
        @DrawableRes
        private int progressDrawableId;
        private boolean roundAsCircle = false;
        private int cornersRadius;
        private int borderWidth;
        @ColorInt
        private int borderColor = 0;
        private boolean autoRotate;
        private boolean onlyUseLocalCache;
        private BlurParams blurParams;
        private boolean asGif;
        private Postprocessor postprocessor;
        private int fadeDuration = 300;
        private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

        private Builder(@NonNull View targetView) {
            this.targetView = targetView;
        }

        @NonNull
        public Builder targetView(@NonNull View targetView) {
            this.targetView = targetView;
            return this;
        }

        @NonNull
        public Builder uri(@NonNull Object object) {
            this.uri = object;
            return this;
        }

        @NonNull
        public Builder placeHolderId(int placeHolderId) {
            this.placeHolderId = placeHolderId;
            return this;
        }

        @NonNull
        public Builder failureImageId(int failureImageId) {
            this.failureImageId = failureImageId;
            return this;
        }

        @NonNull
        public Builder imageSize(@NonNull ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        @NonNull
        public Builder scaleType(@ScaleType int scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        @NonNull
        public Builder focusCropPointF(@NonNull PointF pointF) {
            this.focusCropPonitF = pointF;
            return this;
        }

        @NonNull
        public Builder progressDrawable(@NonNull Drawable progressDrawable) {
            this.progressDrawable = progressDrawable;
            return this;
        }

        @NonNull
        public Builder progressDrawableId(@DrawableRes int progressDrawableId) {
            this.progressDrawableId = progressDrawableId;
            return this;
        }

        @NonNull
        public Builder roundAsCircle(boolean roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
            return this;
        }

        @NonNull
        public Builder cornersRadius(int px) {
            this.cornersRadius = px;
            return this;
        }

        @NonNull
        public Builder borderWidth(int px) {
            this.borderWidth = px;
            return this;
        }

        @NonNull
        public Builder borderColor(@ColorInt int color) {
            this.borderColor = color;
            return this;
        }

        @NonNull
        public Builder autoRotate(boolean autoRotate) {
            this.autoRotate = autoRotate;
            return this;
        }

        public Builder onlyUseLocalCache(boolean onlyUseLocalCache) {
            this.onlyUseLocalCache = onlyUseLocalCache;
            return this;
        }

        public Builder blurParams(@NonNull BlurParams blurParams) {
            this.blurParams = blurParams;
            return this;
        }

        public Builder asGif(boolean asGif) {
            this.asGif = asGif;
            return this;
        }

        public Builder postprocessor(Postprocessor postprocessor) {
            this.postprocessor = postprocessor;
            return this;
        }

        public Builder fadeDuration(int fadeDuration) {
            this.fadeDuration = fadeDuration;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        @NonNull
        public DisplayOptions build() {
            return new DisplayOptions(this);
        }
    }

    /**
     * Blur settings read as plain public fields; the two-argument constructor leaves scaleRatio at
     * its default of 4, while both constructors overwrite the defaults of 3 for radius and
     * iterations.
     */
    public static class BlurParams {
        public int blurRadius = 3;
        public int blurIterations = 3;
        public int scaleRatio = 4;

        public BlurParams(int radius, int iterations) {
            this.blurRadius = radius;
            this.blurIterations = iterations;
        }

        public BlurParams(int radius, int iterations, int scaleRatio) {
            this.blurRadius = radius;
            this.blurIterations = iterations;
            this.scaleRatio = scaleRatio;
        }
    }
}
