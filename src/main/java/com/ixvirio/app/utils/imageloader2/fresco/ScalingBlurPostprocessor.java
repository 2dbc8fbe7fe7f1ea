package com.ixvirio.app.utils.imageloader2.fresco;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.filter.IterativeBoxBlurFilter;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.ixvirio.app.utils.imageloader2.DisplayOptions;

/**
 * Blurs an image cheaply: it is first scaled down by the params' ratio, then blurred in place by
 * Fresco's box blur (the params' radius and iterations). The result is that smaller bitmap, which
 * the view stretches back.
 */
public class ScalingBlurPostprocessor extends BasePostprocessor {

    private final DisplayOptions.BlurParams mParams;

    public ScalingBlurPostprocessor(DisplayOptions.BlurParams params) {
        mParams = params;
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, PlatformBitmapFactory bitmapFactory) {
        int ratio = Math.max(1, mParams.scaleRatio);
        int width = Math.max(1, source.getWidth() / ratio);
        int height = Math.max(1, source.getHeight() / ratio);
        CloseableReference<Bitmap> scaled = bitmapFactory.createScaledBitmap(source, width, height, true);
        IterativeBoxBlurFilter.boxBlurBitmapInPlace(scaled.get(), mParams.blurIterations, mParams.blurRadius);
        return scaled;
    }

    @Override
    public String getName() {
        return "ScalingBlurPostprocessor";
    }

    @Override
    public CacheKey getPostprocessorCacheKey() {
        return new SimpleCacheKey("scaling-blur:" + mParams.scaleRatio + ":" + mParams.blurIterations + ":" + mParams.blurRadius);
    }
}
