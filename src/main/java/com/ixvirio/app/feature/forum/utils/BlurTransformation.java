package com.ixvirio.app.feature.forum.utils;

import android.content.Context;

/**
 * Glide's blur for the college page's backdrop: glide-transformations' blur with the given radius
 * and sampling.
 */
public class BlurTransformation extends jp.wasabeef.glide.transformations.BlurTransformation {
    public BlurTransformation(Context context, int radius, int sampling) {
        super(radius, sampling);
    }
}
