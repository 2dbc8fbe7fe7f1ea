/*
 * Downloads a short video for preview and reports progress and the outcome to a
 * ShortVideoPreviewView. downloadShortVideo puts the URL, a cache path and the account's key into
 * UseCaseParams and runs the injected download use case with an inner subscriber. That subscriber
 * passes each DownloadResult to showResultInView and reports failure on error. setView must come
 * before a download because every callback uses mView, and destroy unsubscribes the use case.
 */
package com.ixvirio.app.classes.chat.persenter.impl;

import com.dorrotro.common.account.AccountManager;
import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.lib.log.LogUtil;
import com.ixvirio.app.classes.chat.persenter.ShortVideoPreviewPresenter;
import com.ixvirio.app.classes.chat.view.ShortVideoPreviewView;
import com.ixvirio.app.data.exception.BaseApiException;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.DownloadResult;
import com.ixvirio.app.domain.net.http.HttpError;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class ShortVideoPreviewPresenterImpl implements ShortVideoPreviewPresenter {

    private final UseCase mPrivacyDownloadUseCase;
    private ShortVideoPreviewView mView;

    @Inject
    public ShortVideoPreviewPresenterImpl(@Named("privacy_download")UseCase privacyDownloadUseCase) {
        this.mPrivacyDownloadUseCase = privacyDownloadUseCase;
    }

    @Override
    public void setView(ShortVideoPreviewView view) {
        this.mView = view;
    }

    @Override
    public void start() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        mPrivacyDownloadUseCase.unsubscribe();
    }

    @Override
    public void downloadShortVideo(String videoUrl) {
        UseCaseParams params = new UseCaseParams();
        // The use case gets its inputs only through these three string keys.
        params.setString("download_url", videoUrl);
        params.setString("download_file_path", AppTools.getFileCachePath());
        params.setString("download_privacy_key", AccountManager.getAccount().getVidKey());
        mPrivacyDownloadUseCase.execute(new DownloadShortVideoSubscriber(), params);
    }

    /**
     * A null result is ignored. At 40 percent only progress is updated. At 100 percent progress is
     * updated, then success is reported with the file's absolute path if the file exists;
     * otherwise only a log is written, so the view gets neither success nor failure. Values above
     * 100 change nothing.
     */
    private void showResultInView(DownloadResult result) {
        if (result != null) {
            if (result.getPercent() < 100) {
                mView.updateProgress(result.getPercent(), result.getDownloadSize(), result.getTotalSize());
            } else if (result.getPercent() == 100) {
                mView.updateProgress(result.getPercent(), result.getDownloadSize(), result.getTotalSize());
                File resultFile = result.getResultFile();
                if (resultFile != null && resultFile.exists()) {
                    mView.downloadSuccess(resultFile.getAbsolutePath());
                } else {
                    LogUtil.d("resultFile not exists");
                }
            }
        }
    }

    private class DownloadShortVideoSubscriber extends DefaultSubscriber<DownloadResult> {
        @Override
        public void onCompleted() {
            super.onCompleted();

        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Only a BaseApiException carries an HttpError to log; the view is told of failure for
            // every error.
            if(e instanceof BaseApiException){
                HttpError error = ((BaseApiException) e).getHttpError();
                LogUtil.d("error code = {} , message = {}", error.getCode(), error.getMessage());
            }

            mView.downloadFailed();
        }

        @Override
        public void onNext(DownloadResult result) {
            super.onNext(result);
            showResultInView(result);
        }
    }
}
