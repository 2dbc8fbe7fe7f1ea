package com.dorrotro.lib.downloader.listener;

import java.io.File;

/**
 * A download listener that ignores what it doesn't override.
 */
public abstract class SimpleDownloadListener implements DownloadListener {
    @Override
    public void onStart(String url) {
    }

    @Override
    public void onSuccess(String url, File file) {
    }

    @Override
    public void onError(String url, Exception e) {
    }

    @Override
    public void onCancel(String url) {
    }
}
