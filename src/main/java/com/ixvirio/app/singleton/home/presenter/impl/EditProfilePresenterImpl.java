/*
 * Drives a profile-editing screen: it loads and saves the user's profile info through two use
 * cases, uploads photos, and finds the device location, sending each result to the view given to
 * setView. setView has to come first, because most callbacks call mView without a null check. A
 * location fix goes to the view and, when the account already has profile info, to AccountManager
 * as the active location. Upload ids stay listed from start to completion, so destroy can stop any
 * upload still running.
 */
package com.ixvirio.app.singleton.home.presenter.impl;

import android.Manifest;
import android.content.Context;

import com.baidu.location.BDLocation;
import com.ixvirio.app.data.repository.AccountManager;
import com.ixvirio.app.domain.interactor.DefaultSubscriber;
import com.ixvirio.app.domain.interactor.single.GetSingleInfoUseCase;
import com.ixvirio.app.domain.interactor.single.UpdateSingleInfoUseCase;
import com.ixvirio.app.domain.model.account.SingleInfo;
import com.ixvirio.app.sdk.baidu.BDLocationDataListener;
import com.ixvirio.app.sdk.baidu.LocationService;
import com.ixvirio.app.singleton.home.presenter.EditProfilePresenter;
import com.ixvirio.app.singleton.home.view.EditProfileView;
import com.ixvirio.app.utils.extras.AndroidUtils;
import com.ixvirio.app.utils.log.LogUtil;
import com.ixvirio.uploadservice.ServerResponse;
import com.ixvirio.uploadservice.UploadInfo;
import com.ixvirio.uploadservice.manager.QiniuUploadInfo;
import com.ixvirio.uploadservice.manager.QiniuUploadStatusDelegate;
import com.ixvirio.uploadservice.manager.UploadServiceManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EditProfilePresenterImpl implements EditProfilePresenter {

    private EditProfileView mView;
    /**
     * Created on the first getLocation call and reused, so later calls register this same object
     * again instead of a new one.
     */
    private BDLocationDataListener mBdLocationDataListener;

    /**
     * Set by the members injector after the no-arg constructor runs, so it is null until injection
     * finishes.
     */
    @Inject
    protected UpdateSingleInfoUseCase mUpdateSingleInfoUseCase;

    @Inject
    protected GetSingleInfoUseCase mGetSingleInfoUseCase;

    /**
     * Ids are added in onStart and removed only in onCompleted, so an upload that errors or is
     * cancelled stays listed until destroy.
     */
    private List<String> mUnCompletedUploadIds = new ArrayList<>();

    /**
     * Index most recently passed to uploadPhoto. Each upload's callbacks report to the index that
     * upload was started with.
     */
    private int mCurrentIndex;

    /**
     * Remembers the info from the latest saveProfile so the update subscriber can send it to the
     * view along with the result. A second save started before the first one finishes replaces it.
     */
    private SingleInfo mUpdateSingleInfo;

    @Inject
    public EditProfilePresenterImpl() {
    }

    @Override
    public void setView(EditProfileView view) {
        mView = view;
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
        // Stops the pending save, the pending load and every upload still listed.
        mUpdateSingleInfoUseCase.dispose();
        mGetSingleInfoUseCase.dispose();
        UploadServiceManager.stopUploads(mUnCompletedUploadIds);
    }

    @Override
    public void getLocation() {
        // Location is requested if either fine or coarse permission is granted. The screen is told
        // locating is banned only when both are missing.
        if (!AndroidUtils.checkPermission(mView.context(), Manifest.permission.ACCESS_FINE_LOCATION)
                && !AndroidUtils.checkPermission(mView.context(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            mView.onLocatingBanned();
            return;
        }

        if (mBdLocationDataListener == null) {
            mBdLocationDataListener = new BDLocationDataListener() {

                @Override
                public void onLocationSucceed(BDLocation locationData) {
                    if (mView != null) {
                        mView.onLocatingSuccess(locationData.getLongitude(),
                                locationData.getLatitude(), locationData.getProvince(), locationData.getCity());
                    }

                    // The view gets the coordinates even when the account has no profile info yet.
                    // Only the account notification is skipped in that case.
                    SingleInfo singleInfo = AccountManager.getAccount().getSingleInfo();
                    if (singleInfo != null) {
                        SingleInfo.ActiveLocation activeLocation = new SingleInfo.ActiveLocation(locationData.getLongitude(),
                                locationData.getLatitude());
                        AccountManager.notifyActiveLocationChanged(activeLocation);
                    }

                }

                @Override
                public void onLocationFailed(int errorCode, String errorInfo) {
                    if (mView != null) {
                        mView.onLocatingFailed();
                    }
                }
            };
        }
        // The listener is registered before the service starts, so the first fix cannot be missed.
        // Each call registers the listener again.
        LocationService.getInstance(mView.context()).registerListener(mBdLocationDataListener).start();
    }

    @Override
    public void uploadPhoto(String filePath, final int index) {
        mCurrentIndex = index;
        UploadServiceManager.getInstance().uploadImageToQiniu(filePath,
                "ant/v1/upload/get_avatar_token", new QiniuUploadStatusDelegate() {

                    @Override
                    public void onStart(String uploadId) {
                        mView.showLoading();
                        // The id is recorded as soon as the upload begins, so destroy can stop it
                        // even before any progress is reported.
                        mUnCompletedUploadIds.add(uploadId);
                    }

                    @Override
                    public void onProgress(Context context, UploadInfo uploadInfo) {
                        mView.updateUploadProgress(index, uploadInfo.getProgressPercent());
                    }

                    @Override
                    public void onError(Context context, UploadInfo uploadInfo, ServerResponse serverResponse, Throwable exception) {
                        mView.hideLoading();
                        mView.uploadError(index);
                    }

                    @Override
                    public void onCompleted(QiniuUploadInfo uploadInfo) {
                        // Progress is set to 100 before success is reported, so the slot shows
                        // full even if the last progress callback reported less.
                        mView.updateUploadProgress(index, 100);
                        mView.uploadSuccess(index, uploadInfo.getImageInfo());
                        mView.hideLoading();
                        LogUtil.d("upload elapsed time = {} ,uploadBytes = {} retry time = {} ,upload speed = {} ",
                                uploadInfo.getElapsedTimeString(),
                                uploadInfo.getUploadedBytes(),
                                uploadInfo.getNumberOfRetries(),
                                uploadInfo.getUploadRateString()
                        );
                        mUnCompletedUploadIds.remove(uploadInfo.getUploadId());
                    }

                    @Override
                    public void onCancelled(Context context, UploadInfo uploadInfo) {

                    }
                });
    }

    @Override
    public void loadSingleInfo() {
        // Loads the profile for the id AccountManager currently holds.
        mGetSingleInfoUseCase.execute(new LoadSingleInfoSubscriber(), AccountManager.getUserId());
    }

    @Override
    public int getSex() {
        return AccountManager.getAccount().getSex();
    }

    @Override
    public String getUsername() {
        return AccountManager.getAccount().getUsername();
    }

    @Override
    public void saveProfile(SingleInfo singleInfo) {
        this.mUpdateSingleInfo = singleInfo;
        mUpdateSingleInfoUseCase.execute(new UpdateSingleInfoSubscriber(), singleInfo);
    }

    private class UpdateSingleInfoSubscriber extends DefaultSubscriber<Boolean> {

        @Override
        public void onStart() {
            super.onStart();
            mView.showLoading();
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

        @Override
        public void onNext(Boolean aBoolean) {
            super.onNext(aBoolean);
            // The view gets the server's flag together with the info that was sent, not a copy
            // returned by the server. Loading is hidden here and again in onCompleted.
            mView.updateSingleInfoResult(aBoolean, mUpdateSingleInfo);
            mView.hideLoading();
        }
    }
    private class LoadSingleInfoSubscriber extends DefaultSubscriber<SingleInfo> {

        @Override
        public void onStart() {
            super.onStart();
        }

        @Override
        public void onCompleted() {
            super.onCompleted();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mView.onSingleInfoLoadFail();
        }

        @Override
        public void onNext(SingleInfo singleInfo) {
            super.onNext(singleInfo);
            // The account is updated before the view, so anything the view reads from
            // AccountManager is already current.
            AccountManager.notifyProfileLoadSuccess(singleInfo);
            mView.onSingleInfoLoadSuccess(singleInfo);
        }
    }

}
