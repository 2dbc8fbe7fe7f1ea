/*
 * Carries immutable per-request display settings: caching flags, bitmap format, placeholders for
 * loading, empty URI and failure, scale type, rounding, circle stroke, fade-in and a bitmap
 * preprocessor. A Builder collects values through chained setters, and build copies them into a
 * new instance whose package-private fields the loaders in this package can read.
 */
package com.ixvirio.app.utils.imageloader.imageloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ixvirio.app.utils.imageloader.BitmapProcessor;
import com.ixvirio.app.utils.imageloader.assist.ImageScaleType;

public class ImageDisplayOptions {

    /**
     * Builder defaults: no view reset, memory and disk caching on, EXIF data ignored.
     */
    final boolean resetViewBeforeLoading;
    final boolean cacheInMemory;
    final boolean cacheOnDisk;
    final boolean considerExifParams;

    /**
     * Defaults to RGB_565, two bytes per pixel, so a 100 by 100 bitmap takes 20,000 bytes instead
     * of the 40,000 that ARGB_8888 would need.
     */
    final Bitmap.Config bitmapConfig;

    /**
     * Any value set through extraForImageloader, stored unchanged; nothing in this class reads it.
     */
    final Object extra;

    /**
     * Placeholders given as drawables; each stays null unless its setter was called.
     */
    final Drawable imageOnLoading;
    final Drawable imageForEmptyUri;
    final Drawable imageOnFail;

    /**
     * The same three placeholders as resource ids, with 0 as the unset value; the drawable and id
     * forms are stored side by side and setting one does not clear the other.
     */
    final int imageResOnLoading;
    final int imageResForEmptyUri;
    final int imageResOnFail;

    final ImageScaleType imageScaleType;

    /**
     * Both default to 0; showImageForRounded sets the radius alone or together with the margin.
     */
    final int cornerRadiusPixels;
    final int marginPixels;

    /**
     * An Integer, so null can stand for no stroke color chosen; the width defaults to 0.
     */
    final Integer strokeColor;
    final float strokeWidth;

    final int fadeInDurationMillis;

    final BitmapProcessor preProcessor;

    /**
     * Copies every builder field, so later builder changes do not alter this instance, though
     * drawables, the extra object and the preprocessor are the same objects the builder refers to.
     */
    public ImageDisplayOptions(Builder builder) {
        this.resetViewBeforeLoading = builder.resetViewBeforeLoading;
        this.cacheInMemory = builder.cacheInMemory;
        this.cacheOnDisk = builder.cacheOnDisk;
        this.considerExifParams = builder.considerExifParams;
        this.bitmapConfig = builder.bitmapConfig;
        this.extra = builder.extra;

        this.imageOnLoading = builder.imageOnLoading;
        this.imageForEmptyUri = builder.imageForEmptyUri;
        this.imageOnFail = builder.imageOnFail;

        this.imageResOnLoading = builder.imageResOnLoading;
        this.imageResForEmptyUri = builder.imageResForEmptyUri;
        this.imageResOnFail = builder.imageResOnFail;

        this.imageScaleType = builder.imageScaleType;

        this.cornerRadiusPixels = builder.cornerRadiusPixels;
        this.marginPixels = builder.marginPixels;

        this.strokeColor = builder.strokeColor;
        this.strokeWidth = builder.strokeWidth;

        this.fadeInDurationMillis = builder.fadeInDurationMillis;

        this.preProcessor = builder.preProcessor;
    }

    /**
     * All builder defaults; ImageLoaderOptions uses it when no default display options were given.
     */
    static ImageDisplayOptions createSimple() {
        return new Builder().build();
    }

    /**
     * Every setter returns this same builder for chaining, and setting a value twice keeps the
     * last one.
     */
    public static class Builder {

        private boolean resetViewBeforeLoading = false;
        private boolean cacheInMemory = true;
        private boolean cacheOnDisk = true;
        private boolean considerExifParams = false;

        private Bitmap.Config bitmapConfig = Bitmap.Config.RGB_565;

        private Object extra = null;

        private Drawable imageOnLoading = null;
        private Drawable imageForEmptyUri = null;
        private Drawable imageOnFail = null;

        private int imageResOnLoading = 0;
        private int imageResForEmptyUri = 0;
        private int imageResOnFail = 0;

        private ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;

        private int cornerRadiusPixels = 0;
        private int marginPixels = 0;

        private Integer strokeColor = null;
        private float strokeWidth = 0;

        private int fadeInDurationMillis = 0;

        private BitmapProcessor preProcessor = null;

        public Builder() {
        }

        /**
         * Leaves marginPixels at whatever it already holds, 0 unless set earlier.
         */
        public Builder showImageForRounded(int cornerRadiusPixels) {
            this.cornerRadiusPixels = cornerRadiusPixels;
            return this;
        }

        public Builder showImageForRounded(int cornerRadiusPixels, int marginPixels) {
            this.cornerRadiusPixels = cornerRadiusPixels;
            this.marginPixels = marginPixels;
            return this;
        }

        public Builder resetViewBeforeLoading(boolean resetViewBeforeLoading) {
            this.resetViewBeforeLoading = resetViewBeforeLoading;
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder cacheOnDisk(boolean cacheOnDisk) {
            this.cacheOnDisk = cacheOnDisk;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            this.bitmapConfig = bitmapConfig;
            return this;
        }

        public Builder extraForImageloader(Object extra) {
            this.extra = extra;
            return this;
        }

        public Builder showImageOnLoading(int imageRes) {
            this.imageResOnLoading = imageRes;
            return this;
        }

        public Builder showImageOnLoading(Drawable drawable) {
            this.imageOnLoading = drawable;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            this.imageResForEmptyUri = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(Drawable drawable) {
            this.imageForEmptyUri = drawable;
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            this.imageResOnFail = imageRes;
            return this;
        }

        public Builder showImageOnFail(Drawable drawable) {
            this.imageOnFail = drawable;
            return this;
        }

        public Builder imageScaleType(ImageScaleType imageScaleType) {
            this.imageScaleType = imageScaleType;
            return this;
        }

        /**
         * A plain int argument such as a color constant resolves to the float overload below,
         * because Java prefers widening int to float over boxing to Integer; pass an Integer
         * object to set the color.
         */
        public Builder showImageForCircle(Integer color) {
            this.strokeColor = color;
            return this;
        }

        public Builder showImageForCircle(float widthPx) {
            this.strokeWidth = widthPx;
            return this;
        }

        public Builder showImageForCircle(Integer color, float widthPx) {
            this.strokeColor = color;
            this.strokeWidth = widthPx;
            return this;
        }

        public Builder ShowImageForFadeIn(int durationMillis) {
            this.fadeInDurationMillis = durationMillis;
            return this;
        }

        public Builder preProcessor(BitmapProcessor preProcessor) {
            this.preProcessor = preProcessor;
            return this;
        }

        public Builder considerExifParams(boolean considerExifParams) {
            this.considerExifParams = considerExifParams;
            return this;
        }

        /**
         * Each call makes a new instance from the current builder values, so one builder can
         * produce several option sets.
         */
        public ImageDisplayOptions build() {
            return new ImageDisplayOptions(this);
        }
    }
}
