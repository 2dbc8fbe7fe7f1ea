/*
 * Downloads a sticker pack as a zip and unpacks it, using two chained use cases. download
 * remembers the model and requests the zip URL by sticker id. The URL subscriber then starts the
 * zip download into mZipFile. The download subscriber reports progress until 100 percent, then
 * unpacks the file under the pack's name and reports success or failure to the view. cancelAction
 * removes the cached zip and the unpacked folder of the current pack. The zip path is fixed once
 * per presenter instance, so every download through one instance writes to the same file.
 */
package com.ixvirio.app.presentation.store.presenter.impl;

import com.dorrotro.common.executor.net.DefaultSubscriber;
import com.dorrotro.common.tools.AppTools;
import com.dorrotro.common.tools.TimeTools;
import com.dorrotro.lib.utils.FileUtils;
import com.dorrotro.lib.utils.StringUtils;
import com.ixvirio.app.chatcommon.face.BigFaceUtils;
import com.ixvirio.app.domain.interactor.UseCase;
import com.ixvirio.app.domain.interactor.UseCaseParams;
import com.ixvirio.app.domain.internal.di.PerActivity;
import com.ixvirio.app.domain.model.DownloadResult;
import com.ixvirio.app.domain.repository.StoreStickerRepository;
import com.ixvirio.app.presentation.store.model.StickerModel;
import com.ixvirio.app.presentation.store.model.mapper.StickerModelMapper;
import com.ixvirio.app.presentation.store.presenter.StickerDownloadPresenter;
import com.ixvirio.app.presentation.store.view.StickerDownloadView;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

@PerActivity
public class StickerDownloadPresenterImpl implements StickerDownloadPresenter {

    private final UseCase mGetFaceZipUrlUseCase;

    private final UseCase mDownloadZipUseCase;

    private final StoreStickerRepository mRepository;

    private final StickerModelMapper mMapper;

    private StickerDownloadView mView;

    /**
     * Kept from the url request.
     */
    private String mZipUrl;

    /**
     * Set by download and read when unpacking and cancelling, so download must run before
     * cancelAction.
     */
    private StickerModel mStickerModel;

    /**
     * The file name is the adjusted current time in milliseconds when the presenter is created,
     * inside the app's file cache directory.
     */
    protected File mZipFile = new File(AppTools.getFileCachePath() + File.separator + TimeTools.getAdjustCurrentMills());

    @Inject
    public StickerDownloadPresenterImpl(@Named("get_face_zip_url") UseCase useCase, @Named("download_face_zip") UseCase downloadUc, StoreStickerRepository repository, StickerModelMapper mapper) {
        mGetFaceZipUrlUseCase = useCase;
        mDownloadZipUseCase = downloadUc;
        mRepository = repository;
        mMapper = mapper;
    }

    @Override
    public void setView(StickerDownloadView view) {
        mView = view;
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
    public void destroy() {
        // Both use cases are unsubscribed because either the URL request or the download may still
        // be running when the screen goes away.
        mGetFaceZipUrlUseCase.unsubscribe();
        mDownloadZipUseCase.unsubscribe();
    }

    @Override
    public void download(StickerModel stickerModel) {
        mStickerModel = stickerModel;
        getFaceZipUrl(stickerModel.getId());
    }

    @Override
    public void updateSticker(StickerModel stickerModel) {
        if (stickerModel != null) {
            mRepository.updateSticker(mMapper.transformItem(stickerModel));
        }
    }

    @Override
    public void cancelAction() {
        // Deleting the zip and then the unpacked folder removes both a partial download and a
        // partial extraction.
        if(mZipFile.exists()){
            mZipFile.delete();
        }

        // The folder is found by pack name, the same name that unZip is given on success.
        File file = BigFaceUtils.getFile(mStickerModel.getName());
        if(file.exists()){
            FileUtils.deleteDir(file);
        }

    }

    private class GetFaceZipUrlSubscriber extends DefaultSubscriber<String> {
        public GetFaceZipUrlSubscriber() {
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            // An empty url ends the flow and is reported as a failure.
            if (!StringUtils.isEmpty(s)) {
                mZipUrl = s;
                downloadZip(s);
            } else {
                mView.downloadFailed();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            // A failed URL request and a failed download both end in downloadFailed, so the view
            // gets one kind of failure signal.
            mView.downloadFailed();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    private class DownloadZipSubscriber extends DefaultSubscriber<DownloadResult> {

        @Override
        public void onNext(DownloadResult downloadResult) {
            super.onNext(downloadResult);
            // Each progress emission from the download use case lands here, so onNext can run many
            // times for one download.
            showResultInView(downloadResult);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);

            mView.downloadFailed();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }
    }

    private void getFaceZipUrl(int stickerId) {
        UseCaseParams params = new UseCaseParams();
        params.setInt("sticker_id", stickerId);
        mGetFaceZipUrlUseCase.execute(new GetFaceZipUrlSubscriber(), params);
    }

    private void downloadZip(String url) {
        UseCaseParams params = new UseCaseParams();
        params.setString("sticker_zip_url", url);
        params.setString("sticker_zip_file_path", mZipFile.getAbsolutePath());
        mDownloadZipUseCase.execute(new DownloadZipSubscriber(), params);
    }

    private void showResultInView(DownloadResult result) {
        if (result != null) {
            // Example: a result at 42 percent updates the progress and returns. At exactly 100 it
            // also unpacks. A percent above 100 matches neither branch and is ignored, and so is a
            // null result.
            if (result.getPercent() < 100) {
                mView.updateProgress(result.getPercent(), result.getDownloadSize(), result.getTotalSize());
                return;
            } else if (result.getPercent() == 100) {
                mView.updateProgress(result.getPercent(), result.getDownloadSize(), result.getTotalSize());
                File file = result.getResultFile();

                // no result file given: fall back to the path the zip was downloaded to
                if (file == null) {
                    file = mZipFile;
                }
                // Success needs the file to exist and unZip to return true. If either fails, the
                // view gets downloadFailed.
                if (file.exists() && BigFaceUtils.unZip(file.getAbsolutePath(), mStickerModel.getName())) {
                    mView.downloadSuccess();
                } else {
                    mView.downloadFailed();
                }
            }
        }
    }


}
