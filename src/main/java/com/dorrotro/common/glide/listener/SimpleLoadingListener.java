package com.dorrotro.common.glide.listener;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A request listener told in plain terms: the load started, completed with its resource, or failed.
 * It is made where the load is started, so onLoadingStarted runs then. Glide goes on as usual after
 * each callback.
 */
public class SimpleLoadingListener<T> implements RequestListener<T> {

    public SimpleLoadingListener() {
        onLoadingStarted();
    }

    public void onLoadingStarted() {
    }

    public void onLoadingComplete(T resource) {
    }

    public void onLoadingFailed(Exception e) {
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        onLoadingFailed(e);
        return false;
    }

    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        onLoadingComplete(resource);
        return false;
    }
}
