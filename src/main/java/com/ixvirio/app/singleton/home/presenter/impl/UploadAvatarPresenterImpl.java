/*
 * Uploads a chosen image as the user's avatar. When the Qiniu upload completes, it rewrites the
 * account's single info so that the uploaded image is the only avatar, marks it as not the default
 * and sends the info to the server. A true result is published to AccountManager and reported as
 * success. An upload error, a server error or a false result each end in onAvatarUploadFailed.
 * setView must come before uploadAvatar, because the callbacks call the view directly.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import android.content.Context;

import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.ImageInfo;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.singleton.home.presenter.UploadAvatarPresenter;
import com.ixvirio.app.singleton.home.view.UploadAvatarView;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.UploadInfo;
import com.ixvirio.uploadservice.manager.QiniuUploadInfo;
import com.ixvirio.uploadservice.manager.QiniuUploadStatusDelegate;
import com.ixvirio.uploadservice.manager.UploadServiceManager;

import java.util.LinkedList;

import javax.inject.Inject;

/**
 * 上传头像 Presenter 实现类
 */

public class UploadAvatarPresenterImpl implements UploadAvatarPresenter {

    private UploadAvatarView mView;
    private final UpdateSingleInfoUseCase mUpdateSingleInfoUseCase;

    @Inject
    public UploadAvatarPresenterImpl(UpdateSingleInfoUseCase updateSingleInfoUseCase) {
        this.mUpdateSingleInfoUseCase = updateSingleInfoUseCase;
    }

    @Override
    public void setView(UploadAvatarView view) {
        mView = view;
    }

    @Override
    public void uploadAvatar(String avatarPath) {
        // Start, progress and cancel are ignored, so a cancelled upload reports nothing to the
        // view.
        UploadServiceManager.getInstance().uploadImageToQiniu(avatarPath, "ant/v1/upload/get_avatar_token", new QiniuUploadStatusDelegate() {
            @Override
            public void onStart(String uploadId) {

            }

            @Override
            public void onProgress(Context context, UploadInfo uploadInfo) {

            }

            @Override
            public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Throwable exception) {
                mView.onAvatarUploadFailed();
            }

            @Override
            public void onCompleted(QiniuUploadInfo qiniuUploadInfo) {

                SingleInfo singleInfo = AccountManager.getAccount().getSingleInfo();
                // The whole avatar list is replaced by one entry: three old avatars become just
                // the new one, whose URL also becomes the main avatar.
                LinkedList<ImageInfo> mAvatarList = new LinkedList<>();
                mAvatarList.add(qiniuUploadInfo.getImageInfo());
                singleInfo.setDefaultAvatar(false);
                singleInfo.setAvatar(qiniuUploadInfo.getImageInfo().getUrl());
                singleInfo.setAvatarList(mAvatarList);
                // The server update is sent before the upload statistics are logged.
                updateSingleInfo(singleInfo);

                LogUtil.d("upload elapsed time = {} ,uploadBytes = {} retry time = {} ,upload speed = {} ",
                        qiniuUploadInfo.getElapsedTimeString(),
                        qiniuUploadInfo.getUploadedBytes(),
                        qiniuUploadInfo.getNumberOfRetries(),
                        qiniuUploadInfo.getUploadRateString());
            }

            @Override
            public void onCancelled(Context context, UploadInfo uploadInfo) {

            }
        });
    }


    private void updateSingleInfo(final SingleInfo singleInfo) {
        mUpdateSingleInfoUseCase.execute(new UpdateSingleInfoSubscriber(singleInfo), singleInfo);
    }

    @Override
    public void start() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {

    }

    /**
     * Remembers the value from onNext and decides in onCompleted; a completion with no onNext
     * leaves mResult false and reports failure.
     */
    private class UpdateSingleInfoSubscriber extends DefaultSubscriber<Boolean> {

        private boolean mResult;
        private SingleInfo mSingleInfo;

        public UpdateSingleInfoSubscriber(SingleInfo singleInfo) {
            this.mSingleInfo = singleInfo;
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onNext(Boolean result) {
            super.onNext(result);
            this.mResult = result;
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
            if (mResult) {
                // The changed info reaches AccountManager only after the server returns true.
                AccountManager.notifySingleInfoChange(mSingleInfo);
                mView.onAvatarUploaded();
            } else {
                mView.onAvatarUploadFailed();
            }
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // Server errors end in the same failure callback as a false result.
            mView.onAvatarUploadFailed();
        }
    }
}
