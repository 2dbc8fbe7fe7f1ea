/*
 * Downloads a guide video from the URL in a GuideVideo and relays progress, success and failure to
 * the attached GuideVideoView. setView must be called before downloadVideo, because every download
 * callback dereferences the stored view. The lifecycle methods have no body.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import com.dorrotro.lib.downloader.DownloadRequest;
import com.dorrotro.lib.downloader.DownloaderManager;
import com.dorrotro.lib.downloader.listener.SimpleDownloadListener;
import com.ixvirio.app.domain.model.single.GuideVideo;
import com.ixvirio.app.singleton.home.presenter.GuideVideoPresenter;
import com.ixvirio.app.singleton.home.view.GuideVideoView;

import java.io.File;

import javax.inject.Inject;

public class GuideVideoPresenterImpl implements GuideVideoPresenter {

    /**
     * Receives all download callbacks and is set only through setView.
     */
    private GuideVideoView view;

    @Inject
    public GuideVideoPresenterImpl() {

    }

    @Override
    public void setView(GuideVideoView view) {
        this.view = view;
    }

    @Override
    public void downloadVideo(GuideVideo content) {
        // The request carries only the URL. The manager reports the outcome through the listener
        // and each progress step through the lambda, of whose four values only progress reaches
        // the view.
        DownloadRequest request = new DownloadRequest();
        request.setUrl(content.getVideoUrl());
        DownloaderManager.getInstance().download(request, new SimpleDownloadListener() {
            @Override
            public void onSuccess(String url, File file) {
                super.onSuccess(url, file);
                view.onDownloadSuccess(file);
            }

            @Override
            public void onError(String url, Exception e) {
                super.onError(url, e);
                view.onDownloadFailed();
            }
        }, (url, downloaded, total, progress) -> view.onDownloadProgress(progress));
    }


    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }
}
