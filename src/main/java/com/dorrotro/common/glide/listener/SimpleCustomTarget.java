package com.dorrotro.common.glide.listener;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * A target whose callbacks do nothing unless overridden.
 */
public class SimpleCustomTarget<T> extends CustomTarget<T> {

    @Override
    public void onResourceReady(@NonNull T resource, @Nullable Transition<? super T> transition) {
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
    }
}
