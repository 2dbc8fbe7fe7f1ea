/*
 * Presenter for the anniversary background screen: it loads the list of background images, uploads
 * an image from a path and saves the anniversary, each through its own injected use case and each
 * answering the view with showLoading, hideLoading and a render call. Before the list is rendered,
 * each image is flagged with whether its URL is already present in the Glide disk cache as a WebP
 * file. setView must come before any action, and destroy disposes all three use cases.
 */
package com.ixvirio.app.feature.anniversary.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.glide.GlideAppTools;
import com.ixvirio.app.domain.ImageResult;
import com.ixvirio.app.domain.interactor.UploadPrivacyImageUseCase;
import com.ixvirio.app.domain.interactor.anniversary.GetAnniversaryBackgroundUseCase;
import com.ixvirio.app.domain.interactor.anniversary.UpdateAnniversaryUseCase;
import com.ixvirio.app.domain.model.ImageData;
import com.ixvirio.app.domain.model.anniversary.AnniversaryData;
import com.ixvirio.app.feature.anniversary.presenter.AnniversaryBackgroundPresenter;
import com.ixvirio.app.feature.anniversary.view.AnniversaryBackgroundView;

import java.util.List;

import javax.inject.Inject;

public class AnniversaryBackgroundPresenterImpl implements AnniversaryBackgroundPresenter {

    @Inject
    protected GetAnniversaryBackgroundUseCase mGetAnniversaryBackgroundUseCase;
    @Inject
    protected UpdateAnniversaryUseCase mUpdateAnniversaryUseCase;
    @Inject
    protected UploadPrivacyImageUseCase mUploadPrivacyImageUseCase;

    /**
     * Set by setView; every callback below reads it without a null check.
     */
    private AnniversaryBackgroundView mView;

    @Inject
    public AnniversaryBackgroundPresenterImpl(){

    }

    @Override
    public void setView(AnniversaryBackgroundView view) {
        mView = view;
    }

    @Override
    public void destroy() {
        mGetAnniversaryBackgroundUseCase.dispose();
        mUpdateAnniversaryUseCase.dispose();
        mUploadPrivacyImageUseCase.dispose();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void getBackgroundList() {
        mGetAnniversaryBackgroundUseCase.execute(new DefaultSubscriber<List<ImageData>>(){

            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(List<ImageData> imageDatas) {
                super.onNext(imageDatas);
                // hideLoading is called here and again in onCompleted or onError, so the view
                // receives it more than once per request and must tolerate repeated calls.
                mView.hideLoading();
                // The flags are set on the same objects before rendering, so the view already sees
                // them; an empty list is rendered empty with no cache lookups.
                setDownloadStatus(imageDatas);
                mView.renderBackgroundList(imageDatas);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
            }
        });
    }

    @Override
    public void updateAnniversary(AnniversaryData anniversaryData) {
        mUpdateAnniversaryUseCase.execute(new DefaultSubscriber<Boolean>(){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                mView.hideLoading();
                // The view gets the use case's own Boolean here and false from onError, so this
                // one callback covers both success and failure.
                mView.renderUpdateResult(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                mView.renderUpdateResult(false);
            }
        }, UpdateAnniversaryUseCase.Params.forAnniversary(anniversaryData));
    }

    @Override
    public void uploadBackground(String backgroundPath) {
        mUploadPrivacyImageUseCase.execute(new DefaultSubscriber<ImageResult>(){
            @Override
            public void onStart() {
                super.onStart();
                mView.showLoading();
            }

            @Override
            public void onNext(ImageResult imageResult) {
                super.onNext(imageResult);

                // The upload can emit several progress items; only one whose progress equals 100
                // is rendered, so for 30, 70, 100 only the last reaches the view, and null items
                // are skipped. Loading stays visible through partial progress.
                if(imageResult != null && imageResult.getProgress() == 100){
                    mView.hideLoading();
                    mView.renderUploadResult(imageResult);
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                mView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mView.hideLoading();
                // Null tells the view the upload failed, so renderUploadResult has to accept null.
                mView.renderUploadResult(null);
            }
        }, backgroundPath);
    }

    /**
     * Mutates each ImageData in place, setting its downloaded flag from
     * GlideAppTools.hasDiskCacheWebpFile for that image's URL.
     */
    private void setDownloadStatus(List<ImageData> imageDatas) {

        for(ImageData imageData : imageDatas) {
            imageData.setDownloaded(GlideAppTools.hasDiskCacheWebpFile(imageData.getUrl()));
        }
    }
}
