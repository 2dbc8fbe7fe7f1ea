package com.dorrotro.common.glide;

import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;
import com.dorrotro.common.executor.net.http.listener.ProgressListener;
import com.dorrotro.common.glide.listener.ImageProgressListener;
import com.dorrotro.common.tools.ImageTools;

import java.io.File;

/**
 * Builds what GlideApp loads for an image address: a local path loads as its file, a content URI
 * through the resolver, a web address as its full URL. Unless the original is asked for, an
 * original already in the disk cache is loaded from there. A progress listener hears the download's progress.
 */
public class GlideUriBuilder {

    private final String url;
    private final boolean origin;
    private final ImageProgressListener progressListener;

    public GlideUriBuilder(String url) {
        this(url, false, null);
    }

    public GlideUriBuilder(String url, boolean origin) {
        this(url, origin, null);
    }

    public GlideUriBuilder(String url, ImageProgressListener progressListener) {
        this(url, false, progressListener);
    }

    public GlideUriBuilder(String url, boolean origin, ImageProgressListener progressListener) {
        this.url = url;
        this.origin = origin;
        this.progressListener = progressListener;
    }

    public Object build() {
        if (url == null || url.isEmpty()) {
            return url;
        }
        if (url.startsWith("/")) {
            return new File(url);
        }
        if (url.startsWith("file://")) {
            return new File(url.substring("file://".length()));
        }
        if (url.startsWith("content://")) {
            return Uri.parse(url);
        }
        String fullUrl = ImageTools.getImageUrl(url);
        if (!origin && progressListener == null) {
            File cached = GlideAppTools.getDiskCacheFile(fullUrl);
            if (cached != null && cached.exists()) {
                return cached;
            }
        }
        return new ProgressGlideUrl(fullUrl, progressListener);
    }

    /**
     * A GlideUrl that holds its progress listener for as long as the load needs it (the progress
     * manager keeps only a weak reference).
     */
    private static final class ProgressGlideUrl extends GlideUrl {
        private final ProgressListener listener;

        ProgressGlideUrl(String url, final ImageProgressListener progressListener) {
            super(url);
            if (progressListener == null) {
                listener = null;
            } else {
                listener = (httpUrl, bytesRead, contentLength, done) -> progressListener.onProgress(contentLength,
                        bytesRead, contentLength > 0 ? (int) (bytesRead * 100 / contentLength) : 0);
                GlideDispatchProgressManager.getInstance().addListener(url, listener);
            }
        }
    }
}
